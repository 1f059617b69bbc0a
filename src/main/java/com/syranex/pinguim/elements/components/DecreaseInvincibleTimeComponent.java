/*
 * Counts down the object's invincibleTime and toggles its visibility on every update while the
 * time is positive, which makes it blink. Once the time reaches zero or below, the object is made
 * visible again.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

/**
 * Utilizado para reduzir a contagem da invencibilidade
 *
 */
public class DecreaseInvincibleTimeComponent implements GameComponent{

	float blinking = 0.1f;
	
	boolean blinkWhenInvincible = true;
	
	public DecreaseInvincibleTimeComponent() {
		super();
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.invincibleTime <= 0)
			object.visible = true;
		else{
			object.invincibleTime -= delta;
				if(blinkWhenInvincible)
					object.visible = !object.visible;
		}
	}

}
