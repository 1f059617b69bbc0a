/*
 * Spawns a ball when the player touches this object, then sits in ANGRY until the player's centre
 * is more than 880 px from its own, at which point it may spawn again. The avaliable flag blocks a
 * second spawn until that reset. While not ANGRY it keeps a hearts particle alive beside itself. A
 * spawn happens only when no BALL is in the stage list; with ignoreFarBall, a touch also disables
 * an existing ball whose centre is more than 880 px from the player's.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class BallGeneratorComponent implements GameComponent {
	
	boolean avaliable = true;
	
	/**
	 * Reused scratch vectors for the centre-to-centre distance checks, so no allocation per frame.
	 */
	final Vector2 playerPos = new Vector2();
	final Vector2 objectPos = new Vector2();
	/**
	 * 80 * 11 = 880 px, used both for the ANGRY reset and for disabling far balls.
	 */
	final float DISTANCE = 80*11;
	
	GameObject particle = null;
	
	boolean ignoreFarBall = true;
	
	@Override
	public void update(Stage level, GameObject object, float deltaTime) {
		if(object.state == State.ANGRY) {
			
			objectPos.x = object.bounds.x + object.bounds.width / 2;
			objectPos.y = object.bounds.y + object.bounds.height / 2;
			
			playerPos.x = level.player.bounds.x + level.player.bounds.width / 2;
			playerPos.y = level.player.bounds.y + level.player.bounds.height / 2;
			
			float actualDistance = objectPos.dst(playerPos);
			
			if(actualDistance > DISTANCE) {
				object.state = State.STAND;
				avaliable = true;
			}
			
			//for now ends particle here
			if(particle != null) {
				// Dropping the reference makes a fresh particle get created once the state leaves
				// ANGRY.
				particle = null;
			}
			
		}
		else {	
			//generates particle
			if(particle == null || !particle.enabled) {
				// Recreated when missing or disabled, 45 px left of the object at its mid-height,
				// then added to the stage.
				particle = ObjectFactory.getParticle(object.bounds.x - 45, object.bounds.y + object.bounds.height / 2, "hearts.fx");
				particle.drawOrder = 2;
				level.objects.add(particle);
			}
			
			//check collision with player
			if(avaliable) {
				if (level.player.bounds.overlaps(object.bounds)) {
				
					boolean ballExists = false;
					GameObject ball = null;
					
					// Takes the first BALL in the stage list, whether enabled or not.
					for(int i = 0; i < level.objects.size(); i++) {
						if(level.objects.get(i).objectType == ObjectType.BALL) {
							ball = level.objects.get(i);
							ballExists = true;
							break;
						}
					}
					
					if(ignoreFarBall) {
						if(ballExists) {
							if(ball != null) {
								
								objectPos.x = ball.bounds.x + ball.bounds.width / 2;
								objectPos.y = ball.bounds.y + ball.bounds.height / 2;
								
								playerPos.x = level.player.bounds.x + level.player.bounds.width / 2;
								playerPos.y = level.player.bounds.y + level.player.bounds.height / 2;
								
								float actualDistance = objectPos.dst(playerPos);
								
								if(actualDistance > DISTANCE) {
									ball.enabled = false;
								}
							}
						}
					}
					
					// The new ball starts at a quarter of this object's height, tied to the
					// stage's player.
					if(!ballExists) {
						//add a ball to stage
						level.objects.add(ObjectFactory.getBall(Math.round(object.bounds.x), Math.round(object.bounds.y + object.bounds.height / 4), level.player));
						SoundManager.playSound("zipSound", 1);
						
						object.state = State.ANGRY;
						avaliable = false;
					}
				}
			}
		}
	}
}
