/*
 * Plays a quiet step sound about every 60 units of horizontal ground travel, with a 0.2-second
 * cooldown between sounds. The sound is skipped while the object is underwater.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.SoundManager;

public class WalkSoundComponent implements GameComponent {

	float nextStep = 60;
	final float STEP_SIZE = 60;
	
	float previousPosition = 0;
	
	boolean firstStart = true;
	float coolDown = 0.2f;
	
	@Override
	public void update(Stage world, GameObject g, float delta) {
		if (g.underwater) return;
		coolDown -= delta;
		
		// Tracking starts at the first ground contact, so the first distance is not measured from
		// 0.
		if (firstStart) {
			if (g.onGround) {
				firstStart = false;
				previousPosition = g.bounds.x;
			}
			
		} else if (g.onGround) {
			// Movement in both directions adds up. Example: at 25 units per frame, the budget goes
			// 60, 35, 10, -15, so the sound plays on the third frame.
			nextStep -= Math.abs(g.bounds.x - previousPosition);
			if (nextStep < 0) {
				nextStep = STEP_SIZE;
				// When a landing forces a step, the cooldown keeps it from doubling a step that
				// just played.
				if (coolDown < 0) {
					SoundManager.playSound("hitSound",0.1f);
					coolDown = 0.2f;
				}
			}
			previousPosition = g.bounds.x;
			
		} else {
			if (g.velocity.y < 300) {
				//In the air without a strong upward velocity: the next ground contact plays a step.
				nextStep = -1; 
			}
		}
	}

}
