/*
 * Cycles a rain object between standing and gusts, each phase lasting 5 seconds. During a gust it
 * slides the player sideways at 80 units per second. The gust direction alternates, and the object
 * is tilted to show it.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

/**
 * Enables rain effects that periodically push the player left and right
 */
public class RainComponent implements GameComponent {
	
	int state = 0;
	float stateTime = 5;
	boolean goingLeft = true;
	final float RAIN_VELOCITY = 80;
	boolean justDroppedRope = false;

	public RainComponent() {}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		//player just dropped a rope
		//ignore rain effect while hanging
		if(world.player.onGround) {
			// Set while the player hangs and cleared only on landing, so a player who lets go of a
			// rope is not pushed until they touch ground.
			justDroppedRope = false;
		} else if(world.player.hanging) {
			justDroppedRope = true;
		}
		
		stateTime -= delta;
		
		boolean movePlayer = (!justDroppedRope && world.player.state != State.DYING && !world.player.hanging && !world.finished);

		switch(state) {
		//stand
		case 0:
			if(stateTime < 0) {
				stateTime = 5;
				// goingLeft starts true, so the first toggle makes it false and the first gust
				// enters state 1 with rotation -45, pushing the player left.
				goingLeft = (!goingLeft) ? true : false;
				if(goingLeft) {
					state = 2;
					object.rotation = 45;
				}
				else {
					state = 1;
					object.rotation = -45;
				}
			}
			break;
			//blow left
		case 1:
			if(stateTime < 0) {
				stateTime = 5;
				state = 0;
				object.rotation = 0;
			}

			if(movePlayer) world.player.bounds.x -= RAIN_VELOCITY * delta;

			break;
			//blow right
		case 2:

			if(stateTime < 0) {
				stateTime = 5;
				state = 0;
				object.rotation = 0;
			}

			if(movePlayer) world.player.bounds.x += RAIN_VELOCITY * delta;
			break;
		}
	}
}
