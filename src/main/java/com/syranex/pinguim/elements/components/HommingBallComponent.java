/*
 * Steers an object toward the player's centre at a fixed 75 units per second. Direction is
 * recomputed on every other update, and only while the player is collidable; otherwise the last
 * velocity is kept.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class HommingBallComponent implements GameComponent {
	
	float velocity = 75f;
	boolean update = false;
	
	public HommingBallComponent(){
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		update = !update; // update only every other frame
		
		if (update && world.player.collidable){
			
			object.velocity.x = world.player.bounds.x + world.player.bounds.width/2f;
			object.velocity.y = world.player.bounds.y + world.player.bounds.height/2f;
			// The direction is measured from the object's top-right corner (x+width, y+height),
			// not from its centre.
			object.velocity.x -= (object.bounds.x + object.bounds.width);
			object.velocity.y -= (object.bounds.y + object.bounds.height);
			object.velocity.nor();
			object.velocity.scl(velocity);
			
		}

	}

}
