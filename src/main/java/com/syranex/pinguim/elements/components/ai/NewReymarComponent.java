/*
 * Drives a boss enemy through a timed cycle. It idles while its first linked object, the shield,
 * slides left, then attacks and spawns one leftward projectile, then returns to STAND with the
 * shield put back. Losing a life switches it to ANGRY, where it cannot collide until its y drops
 * below the starting y minus 400. Its y is then set to the starting y plus 400 and it stands
 * again. The first update records the starting y, and all timers live in this instance, so each
 * instance should drive only one object.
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

public class NewReymarComponent implements GameComponent{		
	/**
	 * Counts down in any state not handled below: below 3 the shield slides at 250 units per
	 * second, and below 0 an attack starts, so about 750 units of shield travel per 5-second idle.
	 */
	float idleTime=5f;
	float attackTime=3f;
	boolean shot=true;
	float shieldPositionX=0;
	float waitingTime=0.16f;
	/**
	 * Compared against lives every frame, so each life lost triggers ANGRY once.
	 */
	int prevLives=3;
	boolean firstTime=true;
	float initialY=0;

	@Override
	public void update(Stage world, GameObject reymar, float delta) {
		if(firstTime){
			firstTime=false;
			initialY= reymar.bounds.y;
		}	
		if(reymar.lives<=0){
			reymar.collidable=false;
			// While dead, y is raised to at least 300, and the object is hidden only when y ends
			// up exactly 300.
			reymar.bounds.y =Math.max(reymar.bounds.y, 300);
			if(reymar.bounds.y==300)
				reymar.visible=false;
		}
		
		if(prevLives>reymar.lives){
			reymar.state=State.ANGRY;
			prevLives=reymar.lives;
		}
		
		switch(reymar.state){
			case ATTACKING:				
				if(reymar.lives>0){
					attackTime-=delta;
					// With attackTime reset to 3, this fires once, a little over one second into
					// the attack; the flag blocks further shots until the next attack.
					if(shot && attackTime< 2f){
						shot=false;						
						GameObject shot = createShot(reymar);
						world.objects.add(shot);
					}					
					if(attackTime<0){
						goToStateStand(reymar);
					}	
					break;	
				}else{
					reymar.collidable=false;
				}
				
				break;
			case ANGRY:
				reymar.collidable=false;				
				if(reymar.bounds.y<initialY - 400){
					reymar.bounds.y=initialY + 400;
					goToStateStand(reymar);
					reymar.collidable=true;
				}
				break;
			case WAITING:
				waitingTime-=delta;
				if(waitingTime<0){
					reymar.state=State.STAND;
				}
				break;
			default:
				idleTime-=delta;
				
				// Assumes linkedObjects holds the shield at index 0.
				GameObject piranhaShield = reymar.linkedObjects.get(0);
				
				//hide shield
				if(idleTime<3f){
					piranhaShield.bounds.x -= 250f*delta;
				}else{
					// Until the slide starts, the shield x is saved so goToStateStand can return
					// it there.
					shieldPositionX=piranhaShield.bounds.x;
				}				
				if(idleTime<0){
					reymar.state=State.ATTACKING;
					attackTime=3f;
					shot=true;
				}
				
				break;
		}		
	}	

	/**
	 * Shared exit from ATTACKING and ANGRY: restarts the 5-second idle timer and snaps the shield
	 * back to its saved x.
	 */
	protected void goToStateStand(GameObject reymar) {
		reymar.state=State.STAND;
		idleTime=5f;
		
		GameObject piranhaShield = reymar.linkedObjects.get(0);
		piranhaShield.bounds.x=shieldPositionX;
		
	}

	public GameObject createShot(GameObject reymar) {		
		// Spawns a 60x60 shot at the right edge, a quarter of the height in, moving left at 700
		// units per second.
		GameObject shot=ObjectFactory.getObject(ObjectType.SHOT, reymar.bounds.x+reymar.bounds.width, reymar.bounds.y+reymar.bounds.height/4f, 60, 60);
		shot.velocity.x=-700f;
		shot.componentList.add(new EnemyPlayerCollisionComponent());
		shot.componentList.add(new DisableMapCollisionComponent());
		shot.componentList.add(new PositionComponent());
		shot.componentList.add(new TiroPeixeBolaAnimationComponent());
		shot.defaultDirection = Direction.RIGHT;
		return shot;
	}
}
