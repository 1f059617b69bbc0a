/*
 * Darkens the stage background and adds periodic lightning flashes. The first update stores the
 * background color, and every update after that writes the stored color scaled by a brightness
 * factor. The factor rests at 0.2 and spikes for one second whenever a countdown expires; the
 * first countdown is 4 seconds and later ones are 6 to 10.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class ThunderColorComponent implements GameComponent {

	float thunderDelay = 4f;
	float thunderTime = 0f;
	
	float brightValue = 0.2f;
	
	Color originalColor = new Color();
	
	boolean firstUpdate = true;

	@Override
	public void update(Stage world, GameObject g, float delta) {
		// The color is stored only once, so each later frame scales the undimmed color instead of
		// compounding on the previous frame's dimmed value.
		if (firstUpdate) {
			firstUpdate = false;
			originalColor.r = world.background.r;
			originalColor.g = world.background.g;
			originalColor.b = world.background.b;
		}
	
		world.background.r = originalColor.r*brightValue;
		world.background.g = originalColor.g*brightValue;
		world.background.b = originalColor.b*brightValue;
		
		thunderDelay -= delta;
		if (thunderDelay <= 0) {
			thunderTime = 1f;
			// The next flash comes after 6 seconds plus a random 0 to 4 seconds.
			thunderDelay = 4f+2f + MathUtils.random(4f);
		}
		
		if (thunderTime > 0) {
			thunderTime -= delta;
			// reverseNumber is the time since the flash began, from 0 to 1. At 0.1 the brightness
			// is 0.2+0.4=0.6, at 0.2 it peaks at 1.0, at 0.5 it is 0.7, and near 1 it is back to
			// 0.2.
			float reverseNumber = 1-thunderTime;
			
			if (reverseNumber < 0.2f) //Rises to the peak at 0.2
				brightValue = 0.2f + (reverseNumber * 4);
			else		//Fades out from 0.2 to 1
				brightValue = 1.2f - (reverseNumber);
		} else {
			brightValue= 0.2f;
		}
	}
	
}
