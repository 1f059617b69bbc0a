/*
 * Runs a boss cycle driven by the object's own state. WAITING counts down 0.18 s while input is
 * enabled, then other states idle for 6 s before a 3 s ATTACKING phase, which returns to STAND.
 * During the last 3 s of idling one piranha wave spawns, and during the last second the first
 * linked object, a shield, moves 300 units left each update. The shield x saved earlier restores
 * it during the attack's last half second. At zero lives the boss becomes non-collidable.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.TiroPeixeBolaAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.DisableMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.InputController;

public class NewNewReymarComponent implements GameComponent {

	float idleTime = 6f;
	float attackTime = 3f;
	boolean shot = true;
	float shieldPositionX = 0;
	float waitingTime = 0.18f;
	boolean piranhaAttack = true;
	boolean racketSound = true;

	@Override
	public void update(Stage world, GameObject reymar, float delta) {
		// y is raised to at least 300, so the boss is hidden only if it was at or below 300.
		if (reymar.lives <= 0) {
			reymar.collidable = false;
			reymar.bounds.y = Math.max(reymar.bounds.y, 300);
			if(reymar.bounds.y == 300){
				reymar.visible = false;
			}
		}
		switch (reymar.state) {
		case ATTACKING:
			if (reymar.lives > 0) {
				attackTime -= delta;
				// The shot fires once per attack, 1 s in, when the timer passes 2 s. The racket
				// sound plays once at 2.3 s, just before it.
				if (shot && attackTime < 2f) {
					shot = false;
					GameObject shot = this.createShot(reymar);
					world.objects.add(shot);
					SoundManager.playSound("realSoccerBallSound", 1);
				}
				if (racketSound && attackTime < 2.3f) {
					racketSound = false;
					SoundManager.playSound("racketSound", 0.9f);
				}
				if (attackTime < 0.5f) {
					GameObject piranhaShield = reymar.linkedObjects.get(0);
					piranhaShield.bounds.x = shieldPositionX;
				}
				// Ending the attack restores the shield, refills idleTime and re-arms the piranha
				// wave for the next idle phase.
				if (attackTime < 0) {
					reymar.state = State.STAND;
					idleTime = 6f;
					GameObject piranhaShield = reymar.linkedObjects.get(0);
					piranhaShield.bounds.x = shieldPositionX;
					piranhaAttack = true;
				}
			} else {
				reymar.collidable = false;
			}
			break;

		case WAITING:
			if(InputController.enableKeys){
				waitingTime -= delta;
			}
			if(waitingTime < 0){
				reymar.state = State.STAND;
			}
			break;
		default:
			idleTime -= delta;
			// The boss needs at least one linked object; index 0 is used as the shield.
			GameObject piranhaShield = reymar.linkedObjects.get(0);
			if (idleTime < 3f) {
				if (idleTime < 1f) {
					piranhaShield.bounds.x -= 300;
				}
				if (piranhaAttack && idleTime < 3f) {
					piranhaAttack = false;
					// The wave is armed once per idle phase but spawns only if the boss is
					// collidable then.
					if (reymar.collidable) {
						createPiranhaAttack(world, reymar);
					}
				}
			} else {
				// While more than 3 s of idling remain, the shield x is recorded so the attack can
				// put it back.
				shieldPositionX = piranhaShield.bounds.x;
			}
			if (idleTime < 0) {
				reymar.state = State.ATTACKING;
				attackTime = 3f;
				shot = true;
				racketSound = true;
			}
			break;
		}
	}

	public GameObject createShot(GameObject reymar) {
		// The 60 by 60 shot starts at the boss's right edge, a quarter up its height, and travels
		// left at 700.
		GameObject shot = ObjectFactory.getObject(ObjectType.SHOT,
				reymar.bounds.x + reymar.bounds.width, reymar.bounds.y	+ reymar.bounds.height / 4, 60, 60);
		shot.velocity.x = -700;
		shot.componentList.add(new EnemyPlayerCollisionComponent());
		shot.componentList.add(new DisableMapCollisionComponent());
		shot.componentList.add(new PositionComponent());
		shot.componentList.add(new TiroPeixeBolaAnimationComponent());
		shot.defaultDirection = Direction.RIGHT;
		return shot;
	}

	public void createPiranhaAttack(Stage world, GameObject reymar){
		// Piranhas drop in six lanes at x = boss x - lane * 100 - 200, e.g. lane 2 gives boss x -
		// 400, and 500 below the boss y. MathUtils.random(5) picks a lane from 0 to 5 inclusive.
		if(reymar.lives > 1){
			int posA = MathUtils.random(5);
			int posB = MathUtils.random(5);
			int tries = 3;
			// Redraws posB at most three times; if it still equals posA, both piranhas share a
			// lane.
			while(posB == posA){
				posB = MathUtils.random(5);
				if(--tries <= 0){
					break;
				}
			}
			world.objects.add(ObjectFactory.getPiranhaSlow(reymar.bounds.x - posA*100-200, reymar.bounds.y-500));
			world.objects.add(ObjectFactory.getPiranhaSlow(reymar.bounds.x - posB*100-200, reymar.bounds.y-500));
			if(reymar.lives == 2){
				int posC = MathUtils.random(5);
				int triesC = 4;
				while(posC == posA || posC == posB){
					posC = MathUtils.random(5);
					if(--triesC <= 0){
						break;
					}
				}
				// A third piranha is added only when a distinct lane turns up within four draws,
				// and only at exactly two lives.
				if(posC != posA && posC != posB){
					world.objects.add(ObjectFactory.getPiranhaSlow(reymar.bounds.x - posC*100-200, reymar.bounds.y-500));
				}
			}
		}else{
			// On the last life every lane except posA and posB gets a piranha. That is four
			// piranhas, or five if the two picks match.
			int posA = MathUtils.random(5);
			int posB = MathUtils.random(5);
			int tries = 3;
			while(posB == posA){
				posB = MathUtils.random(5);
				if(--tries <= 0){
					break;
				}
			}
			for(int i=0;i<6;i++){
				if(i != posA && i != posB){
					world.objects.add(ObjectFactory.getPiranhaSlow(reymar.bounds.x - i*100-200, reymar.bounds.y-500));
				}
			}
		}
	}
}
