/*
 * Slows an object's horizontal velocity toward zero at a constant rate of TARGET_ACCEL_CONST per
 * second on the ground, and twice that underwater. Both flags are checked in turn, so an object
 * that is both on the ground and underwater is slowed twice in one update.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class FrictionComponent implements GameComponent {

	final int THRESHOLD = 20; // friction threshold
	final int TARGET_ACCEL_CONST;

	public FrictionComponent() {
		TARGET_ACCEL_CONST = 700;
	}

	public FrictionComponent(int accel) {
		TARGET_ACCEL_CONST = accel;
	}

	@Override
	public void update(Stage world, GameObject ball, float delta) {
		if (ball.onGround) {
			// Speeds under 20 in magnitude snap straight to zero.
			if (Math.abs(ball.velocity.x - 0) < THRESHOLD)
				ball.velocity.x = 0;
			else {
				if (ball.velocity.x < 0)
					ball.velocity.x = ball.velocity.x + TARGET_ACCEL_CONST * delta;

				if (ball.velocity.x > 0) {
					ball.velocity.x = ball.velocity.x - TARGET_ACCEL_CONST * delta;
				}
			}
		}

		// na água o atrito é o dobro
		if (ball.underwater) {
			if (Math.abs(ball.velocity.x - 0) < THRESHOLD)
				ball.velocity.x = 0;
			else {
				// Example: with 700, velocity -100 and delta 0.01, -100 + 14 = -86; min(0, …)
				// keeps the step from passing zero.
				if (ball.velocity.x < 0)
					ball.velocity.x = Math.min(0, ball.velocity.x + TARGET_ACCEL_CONST * delta * 2);

				if (ball.velocity.x > 0) {
					ball.velocity.x = Math.max(0, ball.velocity.x - TARGET_ACCEL_CONST * delta * 2);
				}
			}
		}
	}

}
