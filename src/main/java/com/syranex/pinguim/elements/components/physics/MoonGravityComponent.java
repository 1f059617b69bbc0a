/*
 * Pulls an object downward at half the stage's gravity, skipping objects that are floating or
 * flying.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class MoonGravityComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float gameLogicDelta) {
		if (object.state != State.FLOATING && object.state != State.FLYING) {
			// Example: gravity 20 and delta 0.1 remove 1 from velocity y instead of 2.
			object.velocity.y -= world.gravity * gameLogicDelta * 0.5f; // muda
																		// pelo
																		// fator
																		// de
																		// correção
		}
	}

}
