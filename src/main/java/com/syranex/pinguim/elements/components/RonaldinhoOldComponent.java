/*
 * Drives a boss that stays hidden until the player comes within 1500 units horizontally. Then it
 * loops: fade in, stand for 2 seconds, fade out and vanish, and reappear just above its recorded
 * height. Nothing runs while the boss is dying. Timing relies on stateTime, which this component
 * only resets to 0.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * boss component for "Ronaldinho Old" Boss
 */
public class RonaldinhoOldComponent implements GameComponent {

	int componentStep = 0;
	final int STEP_INTRO = 0;
	final int STEP_FIGHTING = 1;
	boolean stateHit = false;
	float hitRecoveryTime = 0;
	
	float positionY = 0;
	
	@Override
	public void update(Stage world, GameObject ronaldo, float delta) {
		if(ronaldo.state != State.DYING) {
			switch(componentStep) {
				case STEP_INTRO:
					ronaldo.visible = false;
					//coming from behind
					if(Math.abs(world.player.bounds.x - ronaldo.bounds.x) < 1500) {
						
						componentStep = STEP_FIGHTING;
						
						// positionY starts at 0, so the return height is the boss's y at this
						// moment unless that y is negative.
						positionY = Math.max(positionY, ronaldo.bounds.y);
						ronaldo.visible = true;
						ronaldo.state = State.FADING_IN;
						ronaldo.stateTime = 0;
						ronaldo.freeze = true;
					}				
					break;
				case STEP_FIGHTING:
					switch(ronaldo.state) {
						case STAND:
							// Waits for input to be enabled, so the boss keeps standing while keys
							// are disabled.
							if(ronaldo.stateTime > 2 && InputController.enableKeys) {
								ronaldo.state = State.FADING_OUT;
								ronaldo.stateTime = 0;
								ronaldo.freeze = true;
							}
							break;
						case FADING_OUT:						
							if(ronaldo.stateTime > 3) {
								ronaldo.visible = true;
								ronaldo.state = State.FADING_IN;
								ronaldo.stateTime = 0;
								ronaldo.freeze = false;
								// Clears any downward speed and places the boss 15 above the
								// recorded height, e.g. a recorded 200 gives y 215.
								ronaldo.velocity.y = Math.max(ronaldo.velocity.y, 0);
								ronaldo.bounds.y = positionY + 15;
								ronaldo.collidable = true;
							} else if(ronaldo.stateTime > 0.55f) {
								//out of world
								ronaldo.visible = false;
								// From 0.55 to 3 seconds of fading out, the boss is invisible,
								// frozen and cannot collide.
								ronaldo.freeze = true;
								ronaldo.collidable = false;
							}
							break;
						case FADING_IN:
							if(ronaldo.stateTime > 0.6f) {
								ronaldo.state = State.STAND;
								ronaldo.stateTime = 0;
								ronaldo.collidable = true;
							}
							break;						
					}
			}
		}
	}
}
