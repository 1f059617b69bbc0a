/*
 * Makes an enemy drop a falling hazard on a cycle. After 5 seconds outside SHOOTING it stops
 * moving sideways and enters SHOOTING. It shakes after 1 second, spawns a 20x20 ENEMY object with
 * gravity after 2 seconds, and returns to STAND after 3 seconds. Nothing runs while DYING, and the
 * timers are per-instance.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.PigeonPupAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PigeonComponent implements GameComponent {
	
	float timeToFart=5f;
	float fartingTime=3f;//sec
	/**
	 * Counted down alongside fartingTime: shaking starts when it falls below 1, and the drop
	 * happens at 0.
	 */
	float fartingDelay=2f;//sec
	boolean farted=false;
	boolean startShaking=false;
	
	@Override
	public void update(Stage world, GameObject object, float gameTime) {	
		
		if(object.state != State.DYING){
		
			if(object.state == State.SHOOTING){
				fartingTime-=gameTime;
				fartingDelay-=gameTime;				
				
				if(!startShaking && fartingDelay < 1f){
					startShaking=true;
					object.shakeTime = 0.25f;
				}
				
				// farted limits each SHOOTING phase to one drop; it is cleared when the next phase
				// begins.
				if(!farted && fartingDelay<=0){
					
					// Horizontally centred on the pigeon, with y offset by half its height.
					GameObject fart = ObjectFactory.getObject(ObjectType.ENEMY, object.bounds.x+object.bounds.width/2, object.bounds.y-object.bounds.height/2, 20, 20);
					fart.componentList.add(new GravityComponent());
					fart.componentList.add(new AccelerationComponent());
					fart.componentList.add(new EnemyPlayerCollisionComponent());
					fart.componentList.add(new PositionComponent());
					fart.componentList.add(new PigeonPupAnimationComponent());
					
					world.objects.add(fart);
					farted=true;
				}
								
				if(fartingTime<=0){
					object.state=State.STAND;
					// All three timers are restored so every cycle repeats the same 5/3/2-second
					// timing.
					timeToFart=5f;
					fartingTime=3f;
					fartingDelay=2f;
					
				}	
			}else{
				timeToFart-=gameTime;
				if(timeToFart<=0){
					//farting animation
					object.velocity.x = 0;
					object.state=State.SHOOTING;
					farted=false;
					startShaking=false;
				}
			}
		}
	}
	
}
