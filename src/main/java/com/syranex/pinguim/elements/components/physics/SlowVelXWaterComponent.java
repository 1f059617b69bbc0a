/*
 * Damps horizontal velocity while the object is underwater. The last damped value is kept in this
 * instance, so it is compared across calls.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class SlowVelXWaterComponent implements GameComponent {

	float previousX = 0;
	boolean reset = true;

	@Override
	public void update(Stage world, GameObject object, float gameDelta) {
		if (object.underwater) {
			// The first underwater update only records the speed; leaving the water sets reset, so
			// re-entry starts fresh.
			if (reset) {
				previousX = object.velocity.x;
				reset = false;
			} else {
				// Removes 55% of the change since the last call, then decays the rest by 3 per
				// second; a change from 10 to 20 leaves 14.5 before decay.
				float deltaVel = (object.velocity.x - previousX) * 0.55f;
				object.velocity.x -= deltaVel;
				previousX = object.velocity.x;
				// The rate at which the velocity will decay.
				final float rDecayRate = 3f;
				object.velocity.x -= object.velocity.x * rDecayRate * gameDelta;
			}

		} else
			reset = true;
	}

}
