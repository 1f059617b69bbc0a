/*
 * Once the stage is finished, freezes a grounded, non-dying object in the FANFARRING state with
 * zero velocity. This runs again every frame, so an airborne object switches only after it lands.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class PlayerFanfarreCollsionComponent implements GameComponent {

	@Override
	public void update(Stage stage, GameObject object, float delta) {
		if (!stage.finished || object.state == State.DYING || !object.onGround) return;
		
		object.state = State.FANFARRING;
		object.velocity.x = 0;
		object.velocity.y = 0;
	}
	
}
