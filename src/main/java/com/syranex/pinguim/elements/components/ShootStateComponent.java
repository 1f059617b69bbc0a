package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

/**
 * Sometimes shot creatures may keep hard to shoot state.
 * Using this you can specify a inactive time between attacks.
 * This timer is reached via State.SHOOTING. 
 */
public class ShootStateComponent implements GameComponent {
	float timeToRecover = 0.2f; 
		
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		// SHOOTING lasts 0.2 s and then reverts to STAND. The timer is reset for the next shot.
		if (object.state == State.SHOOTING) {
			timeToRecover -= delta;

			if (timeToRecover <= 0) {
				object.state = State.STAND;
				timeToRecover = 0.2f;
			}
		}
		
		//charging slowdown
		if (object.state == State.CHARGING) {
			// Slows by 300 per second. Nothing clamps at zero, so speed ends up flickering within
			// delta * 300 of zero.
			if(object.velocity.x > 0) {
				object.velocity.x -= delta * 300;
			}
			if(object.velocity.x < 0) {
				object.velocity.x += delta * 300;
			}
		}
	}

}
