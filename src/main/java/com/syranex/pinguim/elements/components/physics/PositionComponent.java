/*
 * Moves an object by adding its velocity times delta to its bounds position, unless the object is
 * frozen; the velocity itself is left unchanged.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class PositionComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float gameLogicDelta) {

		// update the position of the ball
		if (!object.freeze) {
			object.bounds.x += object.velocity.x * gameLogicDelta;
			object.bounds.y += object.velocity.y * gameLogicDelta;
		}

	}

}
