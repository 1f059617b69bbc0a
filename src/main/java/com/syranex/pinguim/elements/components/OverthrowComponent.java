/*
 * Waits until the player's vertical centre lies strictly inside the object's height. It then fires
 * the object rightward at 2500 and, for about a second, forces any overlapping player back to
 * STAND before disabling the object.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class OverthrowComponent implements GameComponent {

	int state = 0;
	float time = 1f;
	long auxTime = 0;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		switch (state) {
		case 0:
			float center = world.player.bounds.y
					+ world.player.bounds.height / 2f;
			if (center > object.bounds.y
					&& center < object.bounds.y + object.bounds.height) {
				state++;
				object.velocity.x = 2500f;
				auxTime = System.currentTimeMillis();
			}
			break;
		case 1:
			time -= delta;
			if (object.bounds.overlaps(world.player.bounds)) {
				world.player.state = State.STAND;
			}
			// Ends on whichever comes first: one second of accumulated delta, or 1000 ms of
			// wall-clock time since launch.
			if( time < 0f || System.currentTimeMillis() - auxTime > 1000 ){
				object.enabled = false;
			}
			break;
		}
	}
}
