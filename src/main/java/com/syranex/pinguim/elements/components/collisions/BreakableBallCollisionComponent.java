/*
 * Breaks an object when a ball not held by the player hits it faster than 50 on x: the object
 * stops colliding and gains gravity and a one-second lifetime. Slower hits only shake it, and
 * every hit halves and reverses the ball's velocity.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.TimeToLiveComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;

public class BreakableBallCollisionComponent implements GameComponent {

	/**
	 * Scratch rectangle shared by every instance and refilled per ball with that ball's position
	 * after this frame's step, so a fast ball about to pass through still counts as a hit.
	 */
	static final Rectangle nextBounds = new Rectangle();
	
	boolean broke = false;
	
	@Override
	public void update (Stage world, GameObject object, float gameTime){
		
		// Contra outras bolas
		if (object.collidable){
			
			if (world.objectMapper.contains(ObjectType.BALL)) {
				
				for (GameObject go : world.objectMapper.get(ObjectType.BALL)){
					nextBounds.x = (go.bounds.x);
					nextBounds.y = (go.bounds.y);
					nextBounds.width = (go.bounds.width);
					nextBounds.height = (go.bounds.height);
					
					nextBounds.x += (go.velocity.x * gameTime);
					nextBounds.y += (go.velocity.y * gameTime);
					
					if ((object.bounds.overlaps(nextBounds) ||
						 object.bounds.overlaps(go.bounds) ) 
							&& !world.player.linkedObjects.contains(go)){
					
						if(Math.abs(go.velocity.x) > 50) {
							object.collidable = false;
							object.componentList.add(new GravityComponent());
							object.componentList.add(new TimeToLiveComponent(1f));
							broke = true;
						}
						
						// Example: vx = 200 gives a shake of 0.5; a ball moving left gives a
						// negative value.
						object.shakeTime = go.velocity.x / 400;
						
						go.velocity.x *= -0.5f;
						go.velocity.y *= -0.5f;
					}
				}
			}
		}
	}
}
