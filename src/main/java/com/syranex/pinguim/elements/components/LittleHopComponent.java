/*
 * Bounces the player upward when the player is on the ground and overlaps the middle half of this
 * object's width.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class LittleHopComponent implements GameComponent {
	final Rectangle testBounds = new Rectangle();
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		// For an object at x=100 with a width of 40, the test area runs from 110 to 130.
		testBounds.x = (float)(object.bounds.x + (object.bounds.width / 4));
		testBounds.y = object.bounds.y;
		testBounds.width = (float)object.bounds.width / 2f;
		testBounds.height = object.bounds.height;
		
		if(world.player.bounds.overlaps(testBounds) && world.player.onGround){
			world.player.velocity.x = 0;
			// Horizontal speed is cleared and 270 is added to the vertical speed, not set as the
			// new speed.
			world.player.velocity.y += 270f;
		}
		
		
	}

}
