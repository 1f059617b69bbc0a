/*
 * Keeps the object invincible by resetting invincibleTime to one second on every update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class InvincibleComponent implements GameComponent {
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		object.invincibleTime = 1f;
	}

}
