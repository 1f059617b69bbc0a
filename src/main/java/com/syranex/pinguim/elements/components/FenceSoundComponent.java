/*
 * Plays the fence sound once each time the object's shakeTime goes from zero or below to positive,
 * by remembering last update's value.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.SoundManager;

public class FenceSoundComponent implements GameComponent {
	
	float previousShakeTime = 0;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (previousShakeTime <= 0f && object.shakeTime > 0f){
			SoundManager.playSound("fenceSound", 0.5f); 
		}
		
		previousShakeTime = object.shakeTime;
	}

}
