/*
 * Walking enemy that turns around when stopped and periodically releases a gas cloud behind it.
 * Every 4 seconds of walking it halts for a 1-second SHOOTING phase. At 0.6 seconds it spawns an
 * invisible 20x20 ENEMY hitbox and a visible "fart" particle, both drifting at 20 away from its
 * facing side, then resumes walking at 100. STUN freezes it and restarts the 4-second wait. A
 * horizontal velocity of exactly 0 starts a 0.3-second pause, after which the direction flips.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.TimeToLiveComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PossumComponent implements GameComponent {
	
	/**
	 * Turn state: while turning is set, the fart timer is paused until turningTime runs out.
	 */
	float turningTime=0f;
	boolean turning=false;
	float timeToFart=4f;
	float fartingTime=1f;//sec
	float fartingDelay=0.6f;//sec
	boolean farted=false;
	
	@Override
	public void update(Stage world, GameObject object, float gameTime) {	
		
		if(object.state != State.DYING){
		
			if(object.state == State.SHOOTING){
				fartingTime-=gameTime;
				fartingDelay-=gameTime;				
				
				if(!farted && fartingDelay<=0){
					
					GameObject fart = ObjectFactory.getObject(ObjectType.ENEMY, object.bounds.x, object.bounds.y+object.bounds.height/2, 20, 20);
					ParticleObject particle=ObjectFactory.getParticle(object.bounds.x, object.bounds.y+object.bounds.height/2,"fart");
					// Facing LEFT, both spawn at the right edge moving +20; otherwise they spawn
					// at the left edge moving -20, so they always trail behind.
					if(object.direction==Direction.LEFT){
						fart.bounds.x=fart.bounds.x+object.bounds.width;
						fart.velocity.x=20;
						particle.bounds.x=particle.bounds.x+object.bounds.width;
						particle.velocity.x=20;
					}else{
						fart.velocity.x=-20;
						particle.velocity.x=-20;
					}
					
					fart.componentList.add(new TimeToLiveComponent());
					fart.componentList.add(new AccelerationComponent());
					fart.componentList.add(new EnemyPlayerCollisionComponent());
					fart.componentList.add(new PositionComponent());
					
					particle.componentList.add(new PositionComponent());
					particle.componentList.add(new TimeToLiveComponent());
					
					// Only the particle is drawn; the hidden hitbox supplies the damage, and both
					// expire through TimeToLiveComponent.
					fart.visible=false;
					
					world.objects.add(fart);
					world.objects.add(particle);
					farted=true;
				}
								
				if(fartingTime<=0){
					// Velocity is set back to 100 before leaving, otherwise the zero speed would
					// start a turn on the next frame.
					object.state=State.STAND;
					if(object.direction==Direction.LEFT){
						object.velocity.x = -100;
					}else{
						object.velocity.x = 100;
					}
					
					timeToFart=4f;
					fartingTime=1f;
					fartingDelay=0.6f;					
				}	
			}else if(object.state == State.STUN){
				// Timers are reset every stunned frame, so the full 4-second wait begins only
				// after the stun ends.
				object.velocity.x = 0;
				timeToFart=4f;
				fartingTime=1f;
				fartingDelay=0.6f;
			}else if(turning){
				if(turningTime <= 0){
					turning=false;
					if(object.direction == Direction.LEFT)object.direction = Direction.RIGHT;
					else object.direction = Direction.LEFT;
					
					if(object.direction==Direction.LEFT){
						object.velocity.x = -100;
					}else{
						object.velocity.x = 100;
					}
				}else{
					turningTime-=gameTime;
				}
			}else{
				timeToFart-=gameTime;
				
				// Zero speed, for example after a stun, is taken as blocked and starts a
				// 0.3-second turn.
				if(object.velocity.x == 0){
					turning=true;
					turningTime=0.3f;
				}
				
				if(timeToFart<=0){
					//farting animation
					object.velocity.x = 0;
					object.state=State.SHOOTING;
					farted=false;
				}	
			}
		}
	}
	
}
