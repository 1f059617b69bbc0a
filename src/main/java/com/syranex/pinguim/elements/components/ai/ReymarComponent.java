/*
 * Runs a boss cycle around a linked shield object. In the default state it counts 6 seconds;
 * during the last 3 it slides the shield left at 280 per second. It then attacks for 3 seconds,
 * firing one shot after the first second, and snaps the shield back to where the slide began. Once
 * lives reach zero it stops colliding and is hidden when lifted to height 300.
 */
package com.syranex.pinguim.elements.components.ai;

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

public class ReymarComponent implements GameComponent {

	float idleTime = 6;
	float attackTime = 3;
	boolean shot = true;
	float shieldPositionX = 0;
	float waitingTime = .16f;

	@Override
	public void update(Stage world, GameObject reymar, float delta) {

		if (reymar.lives <= 0) {
			reymar.collidable = false;
			// A boss at or below 300 is raised to exactly 300 and hidden; one above 300 stays
			// visible.
			reymar.bounds.y = Math.max(reymar.bounds.y, 300);
			if (reymar.bounds.y == 300) {
				reymar.visible = false;
			}
		}

		switch (reymar.state) {
		case ATTACKING:
			if (reymar.lives > 0) {
				attackTime -= delta;

				// The flag limits each attack to one shot, fired once attackTime drops below 2,
				// that is 1 second into the attack.
				if (shot && attackTime < 2) {
					shot = false;
					GameObject shot = createShot(reymar);
					world.objects.add(shot);
				}

				if (attackTime < 0) {
					reymar.state = State.STAND;
					idleTime = 6;

					// The shield must be the first linked object, or get(0) throws.
					GameObject piranhaShield = reymar.linkedObjects.get(0);
					piranhaShield.bounds.x = shieldPositionX;
				}
			} else {
				reymar.collidable = false;
			}

			break;
		case WAITING:
			waitingTime -= delta;

			if (waitingTime < 0) {
				reymar.state = State.STAND;
			}

			break;
		default:
			idleTime -= delta;

			GameObject piranhaShield = reymar.linkedObjects.get(0);
			if (idleTime < 3) {
				piranhaShield.bounds.x -= 280 * delta;
			} else {
				// Keeps updating while idleTime is 3 or more, so it holds the shield's position
				// from just before the slide starts.
				shieldPositionX = piranhaShield.bounds.x;
			}

			if (idleTime < 0) {
				reymar.state = State.ATTACKING;
				attackTime = 3;
				shot = true;
			}

			break;

		}
	}

	public GameObject createShot(GameObject reymar) {
		// The 60 by 60 shot spawns at the boss's right edge, a quarter of its height up, and
		// travels left at 700.
		GameObject shot = ObjectFactory.getObject(ObjectType.SHOT, reymar.bounds.x
				+ reymar.bounds.width, reymar.bounds.y + reymar.bounds.height / 4, 60, 60);
		shot.velocity.x = -(20 * 35);
		shot.componentList.add(new EnemyPlayerCollisionComponent());
		shot.componentList.add(new DisableMapCollisionComponent());
		shot.componentList.add(new PositionComponent());
		shot.componentList.add(new TiroPeixeBolaAnimationComponent());
		shot.defaultDirection = Direction.RIGHT;

		return shot;
	}

}
