/*
 * Drives the FLOATING state. While floating, vertical velocity is raised each frame and clamped to
 * ±100. When the 92-second budget runs out, a deflating sound plays and the state drops to STAND.
 * previousState holds last update's state so the start of a float can be detected.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SoundManager;

public class FloatMovementComponent implements GameComponent {
	
	State previousState;
	
	final float VARIATION_Y = 80f;
	final float VEL_Y = 100f;

	boolean justStartedFloating = false;
	float startTime = 0f;
	float defaultFloatTime = 92;
	float floatTime = 92;

	@Override
	public void update(Stage world, GameObject object, float delta) {
	
		// justStartedFloating was set during the previous update, so the half-second hold of no
		// horizontal motion, facing right, begins one update after floating starts.
		if (justStartedFloating){
			startTime = 0.5f;
		}
		
		if (startTime > 0){
			object.velocity.x = 0;
			object.direction = Direction.RIGHT;
			startTime -= delta;
		}
		
		if (object.state == State.FLOATING){
			
			floatTime -= delta;
			
			justStartedFloating = !(previousState == State.FLOATING);
			
			// Example: at delta 0.0167 this adds about 1.33 per update, so a speed of -100 reaches
			// +100 in about 2.5 s.
			object.velocity.y += (VARIATION_Y * delta);
			object.velocity.y = MathUtils.clamp(object.velocity.y, -VEL_Y, VEL_Y);
			
			if (floatTime < 0){
				SoundManager.playSound("deflatingSound", 0.7f); 
				object.state = State.STAND;
			}
			
		} else {
			// Any update outside FLOATING refills the budget, so each new float gets the full
			// time.
			floatTime = defaultFloatTime;
		}
		
		previousState = object.state;
		
	}

}
