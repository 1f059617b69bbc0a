/*
 * Turns left/right input into horizontal acceleration for a game object each frame, with a dash
 * (running) mode started by a double tap. It finds key-down edges by comparing this frame's
 * presses with the prevPress fields. Tap moments are stored in lastTapTimeA/B, measured against
 * the accumulated stateTime. The object approaches the chosen target speed through object.accel.x
 * rather than direct velocity writes, except when it is already within THRESHOLD of that speed.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class NewMoveComponent implements GameComponent {
	
	int targetSpeed = 0;
	final int TARGET_SPEED_CONST = 200;
	final int TARGET_ACCEL_CONST = 550;
	final int THRESHOLD = 5;
	
	final float DASH_FACTOR				= 1.5f;
	final float DASH_ACCELERATION_FACTOR = 3.0f;
	final boolean DASH_FULL_SPEED_START = false;
	
	boolean running = false;
	
	final float MAX_DOUBLE_TAB_TIME = .4f;
	
	boolean prevPressLeft  = false;
	boolean prevPressRight = false;
	
	float stateTime = 0.0f;
	float lastTapTimeA = 0.0f;
	float lastTapTimeB = 0.0f;
		
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		// stateTime keeps counting even on frames that return early, so tap delays measure real
		// elapsed time.
		stateTime += delta; 
		
		
		if( object.underwater ) running = false;
		
		// In these states the component leaves velocity, acceleration and the press history
		// untouched.
		if( object.state == State.AIMING || 
				object.state == State.DRIBBLING || 
					object.state == State.DYING || 
					object.state == State.CHARGING || 
						object.state == State.SHOOTING || 
							object.state == State.FANFARRING ) {
			return;
		}
		
		targetSpeed = 0;
		float accelerationConst = TARGET_ACCEL_CONST;
		
		boolean pressLeft  = InputController.test(Command.LEFT);
		boolean pressRight = InputController.test(Command.RIGHT);
		
		// A tap counts only on the first frame a key goes down while the other key is not held, so
		// holding both keys never registers a tap.
		boolean justTappedLeft  = (pressLeft  && !pressRight) && !prevPressLeft;
		boolean justTappedRight = (pressRight && !pressLeft) && !prevPressRight;
		
		/*verifica double tap*/
		
		if( justTappedLeft || justTappedRight ) {
			// Example: taps at 1.0 and 1.3 leave lastTapTimeB = 1.0 and lastTapTimeA = 1.3, so
			// doubleTapDelayB is 0.3, under MAX_DOUBLE_TAB_TIME.
			lastTapTimeB = lastTapTimeA;
			lastTapTimeA = stateTime;
		}
		float doubleTapDelay  = stateTime - lastTapTimeA;
		float doubleTapDelayB = lastTapTimeA - lastTapTimeB;
		
		if ( pressLeft  ) {
			targetSpeed = -TARGET_SPEED_CONST;
			
			// A dash starts only on the tapping frame, where doubleTapDelay is 0. It also needs
			// the previous tap less than 0.4 s earlier, the object already facing left, and the
			// object on the ground.
			if( doubleTapDelay < MAX_DOUBLE_TAB_TIME && doubleTapDelayB < MAX_DOUBLE_TAB_TIME && 
					object.direction == Direction.LEFT && object.onGround && !prevPressLeft  ) {
				running = true;
			}
			// Reversing direction cancels a dash.
			if( object.direction == Direction.RIGHT ) {
				running = false;
			}
			
			object.direction = Direction.LEFT;
		}
		// When both keys are held, right is evaluated last, so targetSpeed and direction end up
		// rightward.
		if ( pressRight ) {
			targetSpeed = TARGET_SPEED_CONST;
			
			if( doubleTapDelay < MAX_DOUBLE_TAB_TIME && doubleTapDelayB < MAX_DOUBLE_TAB_TIME && 
					object.direction == Direction.RIGHT && object.onGround && !prevPressRight  
						&& !object.underwater ) {
				running = true;
			}
			if( object.direction == Direction.LEFT ) {
				running = false;
			}
			
			object.direction = Direction.RIGHT;
		}
		
		if( !pressLeft && !pressRight ) running = false; 
		
		
		// Running raises the target from 200 to 300.
		if( running ) targetSpeed *= DASH_FACTOR;
		
		// Within 5 units of the target, velocity snaps to it; for example, 197 heading toward 200
		// becomes 200.
		if( Math.abs( object.velocity.x - targetSpeed ) < THRESHOLD ) {
			object.velocity.x = targetSpeed;
		}
		else {
			
			// dashing multiplies the acceleration
			if( running ) {
				if( DASH_FULL_SPEED_START && object.onGround ) object.velocity.x = targetSpeed;
				// Running raises the acceleration from 550 to 1650.
				accelerationConst *= DASH_ACCELERATION_FACTOR;
			}
			
			if( object.velocity.x < targetSpeed ) {
				if( object.onGround ) {
					object.accel.x =  accelerationConst;
				}
				else {
					// In the air only three quarters applies: 412.5 normally, 1237.5 while
					// running.
					object.accel.x =  3*accelerationConst/4;
				}
				
			}
			
			if( object.velocity.x > targetSpeed ) {
				if( object.onGround ) {
					object.accel.x = -accelerationConst;
				}
				else {
					object.accel.x = -3*accelerationConst/4;
				}
			}
			
		}
		prevPressLeft  = pressLeft;
		prevPressRight = pressRight;
		
	}
	
}
