/*
 * Sets the object to dying when it falls below a fixed floor of -220. On vertical backgrounds it
 * also uses a moving floor 600 below the object. Standing on ground resets that floor, while in
 * the air it can only rise. For example, landing at 1000 gives a floor of 400, a jump to 1200
 * raises it to 600, and falling to 590 kills.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class KillInTheAbyssComponent implements GameComponent {
	float minVerticalHeight = -220f;
	final float MAX_HEIGHT = 600f;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.bounds.y < -220f) {
			object.state = State.DYING;
		}

		if(world.background.vertical) {
			if(object.onGround) {
				minVerticalHeight = object.bounds.y - MAX_HEIGHT;
			}else {
				minVerticalHeight = Math.max(object.bounds.y - MAX_HEIGHT, minVerticalHeight);
			}

			if(object.bounds.y < minVerticalHeight) {
				object.state = State.DYING;
			}
		}
	}

}
