/*
 * Gives a ball a 20-second self-destruct timer that runs only while the player is not holding it.
 * The ball blinks during the last 5 seconds and is then disabled.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class TimeToLiveBallComponent implements GameComponent {

	float timeToLiveBall = 20;
	float blinking = 0;
	
	@Override
	public void update(Stage world, GameObject ball, float delta) {
		if (world.player.linkedObjects.contains(ball)) { //If the ball is attached to the player, reset the self-destruct timer.
			timeToLiveBall = 20;
			return;
		}
		
		timeToLiveBall -= delta;
		if (timeToLiveBall < 5) {
			blinking += delta;
			// Subtracting 0.2 instead of zeroing keeps any leftover time, so the blink rate stays
			// steady when frame times vary.
			if (blinking > 0.2f) {
				ball.visible = !ball.visible;
				blinking -= 0.2f;
			}
		}
		if (timeToLiveBall < 0) {
			ball.enabled = false;
		}
	}

}
