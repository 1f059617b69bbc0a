package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

/** Makes specified object be shaked while shakeTime is positive. */
public class ShakeComponent implements GameComponent {
	/**
	 * Alternates -4/+4 relative to the sprite's current x, so it swings between x - 4 and x.
	 */
	int shift = -4; // left justify
	float deltaTime = 0; // shift increment countdown
	float shakeRate = 0.05f; // seconds between shifts

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (object.sprite != null && object.shakeTime > 0) {
			deltaTime += delta;

			// shift and reverse direction every shakeRate seconds
			if (deltaTime > shakeRate) {
				// Subtracting rather than zeroing keeps a steady 0.05 s cadence despite uneven
				// frames.
				deltaTime -= shakeRate;

				// consume remaining shake time
				object.shakeTime -= delta;

				float x = object.sprite.getX();
				object.sprite.setX(x + shift);

				// shift back and forth to left and right
				shift *= -1;
			}
		}
	}
}
