/*
 * Damps vertical velocity while the object is underwater, remembering the last damped value in
 * this instance between calls. Leaving the water resets that memory.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class SlowVelYWaterComponent implements GameComponent {

	float previousY = 0;
	boolean reset = true;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (object.underwater) {
			if (reset) {
				previousY = object.velocity.y;
				reset = false;
			} else {
				float deltaVel = (object.velocity.y - previousY) * 0.65f;
				// Moving downward removes 75% of the change instead of 65%; a change from -10 to
				// -30 leaves -15 before the 3-per-second decay.
				if (object.velocity.y < 0) // entrou na água e está indo para
											// baixo
					deltaVel = (object.velocity.y - previousY) * 0.75f;
				object.velocity.y -= deltaVel;
				previousY = object.velocity.y;
				// The rate at which the velocity will decay.
				final float rDecayRate = 3f;
				object.velocity.y -= object.velocity.y * rDecayRate * delta;
			}

		} else
			reset = true;
	}

}
