/*
 * Makes an object hop while walking at 100 units per second in its facing direction. It alternates
 * 0.2 s of JUMPING with 0.2 s of STAND, timed by its own countdown.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class MacawComponent implements GameComponent{

	float stateTime = 0.3f;
	final float JUMPING_TIME = 0.2f;
	final float STAND_TIME = 0.2f;
	final float IMPULSE = 250f;
	boolean ySet = false;
	float y = 0f;
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.state != State.DYING){
		// The starting height is recorded once; while JUMPING, the object gets a 250 upward
		// velocity each update it is below that height.
		if(!ySet){
			ySet = true;
			y = object.bounds.y;
		}
			stateTime -= delta;
			switch (object.state) {
			case JUMPING:
				if(object.bounds.y < y){
					object.velocity.y = IMPULSE;
				}
				if(stateTime < 0){
					object.state = State.STAND;
					stateTime = STAND_TIME;
				}
				break;
			default:
				// Any state other than JUMPING, including STAND, switches to JUMPING when the
				// countdown expires.
				if(stateTime < 0){
					object.state = State.JUMPING;
					stateTime = JUMPING_TIME;
				}
				break;
			}
			if(object.direction == Direction.LEFT){
				object.velocity.x = -100;
			}else{
				object.velocity.x = 100;
			}
		}
	}

}
