/*
 * Pulls an object downward each update by subtracting the stage's gravity times delta from its y
 * velocity, except while it is floating or flying.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class GravityComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (object.state != State.FLOATING && object.state != State.FLYING) {
			object.velocity.y -= world.gravity * delta;
		}

	}

}
