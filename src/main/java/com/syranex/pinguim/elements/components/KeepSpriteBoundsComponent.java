/*
 * Copies the object's bounds to its sprite every frame, so the drawn sprite follows the position
 * and size set by physics.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class KeepSpriteBoundsComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float delta) {
		object.sprite.setBounds(object.bounds.x, object.bounds.y, object.bounds.width, object.bounds.height);
		object.sprite.setX(object.bounds.x);
		object.sprite.setY(object.bounds.y);
	}
	
}
