/*
 * Applies the same ground friction as the regular friction component. Underwater, the friction is
 * six times the ground rate instead of twice, and it is clamped so it stops at zero.
 */
package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class StoneFrictionComponent implements GameComponent {

	final int THRESHOLD = 20; // friction threshold
	final int TARGET_ACCEL_CONST;

	public StoneFrictionComponent() {
		TARGET_ACCEL_CONST = 700;
	}

	public StoneFrictionComponent(int accel) {
		TARGET_ACCEL_CONST = accel;
	}

	@Override
	public void update(Stage world, GameObject ball, float delta) {
		if (ball.onGround) {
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

		if (ball.underwater) {
			if (Math.abs(ball.velocity.x - 0) < THRESHOLD)
				ball.velocity.x = 0;
			else {
				if (ball.velocity.x < 0)
					ball.velocity.x = Math.min(0, ball.velocity.x + TARGET_ACCEL_CONST * delta * 6);//mais atrito

				if (ball.velocity.x > 0) {
					ball.velocity.x = Math.max(0, ball.velocity.x - TARGET_ACCEL_CONST * delta * 6);//mais atrito
				}
			}
		}
	}

}
