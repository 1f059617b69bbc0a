/*
 * Caps the y of FLOATING objects at the level's pixel height minus their own height. With tiles 32
 * high, 20 rows and a 32-high object, y stays at or below 608; objects in other states are left
 * untouched.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class PreventOffBoundsYFloatComponent implements GameComponent {
	@Override
	public void update(Stage stage, GameObject object, float delta) {
		if (object.state != State.FLOATING) {
			return;
		}
		
		// keep floating objects below the top of the level
		object.bounds.y = Math.min(object.bounds.y,
				stage.level.tileHeight * stage.level.height - object.bounds.height);
	}
}
