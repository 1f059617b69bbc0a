/*
 * Each update sets the sprite's pivot to its current center and its rotation to a fixed 90
 * degrees, so repeated calls do not add up.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

/** gira o sprite 90 graus em torno do seu centro*/
public class RotateSpriteComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float delta) {
		object.sprite.setOrigin(object.sprite.getWidth()/2, object.sprite.getHeight()/2);
		object.sprite.setRotation(90);
	}

}
