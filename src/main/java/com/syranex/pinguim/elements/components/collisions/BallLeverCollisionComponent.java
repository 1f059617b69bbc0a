/*
 * Switches a lever ON or OFF when a ball not held by the player strikes it faster than 300 on x,
 * with the ball's direction choosing the state, and bounces each overlapping ball back. A
 * one-second cooldown follows a switch; while it runs, balls are neither checked nor bounced.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class BallLeverCollisionComponent implements GameComponent {
	
	final int BALL_VELOCITY = 300;
	final float BALL_RESTITUTION = .6f;
	
	float recoveryTime;
	
	public BallLeverCollisionComponent() {
		this.recoveryTime = 0;
	}
	
	@Override
	public void update (Stage world, GameObject lever, float gameTime){
		// Motor bola-lado
		if(recoveryTime <= 0) {
			if (world.objectMapper.contains(ObjectType.BALL)){
		
				for (GameObject go : world.objectMapper.get(ObjectType.BALL)){
					if (go.collidable && lever.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)){
					
						if (Math.abs(go.velocity.x) > BALL_VELOCITY) {
							recoveryTime = 1f;
							if(go.velocity.x > 0) lever.state = State.ON;
							else lever.state = State.OFF;
						}
					
						// Example: vx = 400 becomes -240; vx = -200 becomes 120 and leaves the
						// lever state as it was.
						go.velocity.x *= -BALL_RESTITUTION;
						go.velocity.y *= -BALL_RESTITUTION;
					}
				}
			}
		} else {
			recoveryTime -= gameTime;
		}
	}
}
