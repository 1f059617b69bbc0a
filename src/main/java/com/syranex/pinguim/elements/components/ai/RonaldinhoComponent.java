/*
 * Drives a teleporting boss through a step counter that is kept apart from its visible state. It
 * stays hidden until the player comes within 1500 horizontally, then fades in for 0.8 seconds. It
 * waits at least 2 seconds with input enabled, attacks for 1 second and spawns a homing ball. It
 * then fades out, hides, and reappears after 3 seconds at a random x. The elapsed times are read
 * from ronaldo.stateTime, which this code only resets to zero at each step change; nothing
 * advances while the state is DYING.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.input.InputController;

public class RonaldinhoComponent implements GameComponent {

	int componentStep = 0;

	final int STEP_INTRO = 0;
	final int STEP_WAITING = 1;
	final int STEP_FADE_OUT = 2;
	final int STEP_FADE_IN = 3;
	final int STEP_ATTACK = 4;

	boolean stateHit = false;
	float hitRecoveryTime = 0f;
	float positionY = 0;
	boolean firstUpdate = true;
	float leftX = 0;
	float rightX = 0;

	@Override
	public void update(Stage world, GameObject ronaldo, float delta) {

		if (firstUpdate) {
			firstUpdate = false;
			// The teleport range is the 600-unit band ending at the spawn x.
			leftX = ronaldo.bounds.x - 600;
			rightX = ronaldo.bounds.x;
		}
		if (ronaldo.state != State.DYING) {
			switch (componentStep) {
	
			case STEP_INTRO:
				ronaldo.visible = false;
	
				if (Math.abs(world.player.bounds.x - ronaldo.bounds.x) < 1500) {
					componentStep = STEP_FADE_IN;
					// Records the spawn height, at least 0, as the base height for later
					// reappearances.
					positionY = Math.max(positionY, ronaldo.bounds.y);
					ronaldo.visible = true;
					ronaldo.state = State.FADING_IN;
					ronaldo.stateTime = 0f;
					ronaldo.freeze = true;
				}
				break;
	
			case STEP_WAITING:
				if (ronaldo.stateTime > 2f && InputController.enableKeys) {
					componentStep = STEP_ATTACK;
					ronaldo.state = State.ATTACKING;
					ronaldo.stateTime = 0f;
					ronaldo.freeze = true;
				}
	
				break;
	
			case STEP_FADE_OUT:
	
				if (ronaldo.stateTime > 3f) {
					ronaldo.visible = true;
					ronaldo.state = State.FADING_IN;
					ronaldo.stateTime = 0f;
					componentStep = STEP_FADE_IN;
					// Drops any negative vertical velocity so the boss does not reappear still
					// moving down.
					ronaldo.velocity.y = Math.max(ronaldo.velocity.y, 0);
					ronaldo.bounds.y = positionY + 15;
					ronaldo.bounds.x = MathUtils.random(leftX, rightX);
					// Turns the boss to face the player after the jump.
					if (ronaldo.bounds.x < world.player.bounds.x) {
						ronaldo.direction = Direction.RIGHT;
					} else {
						ronaldo.direction = Direction.LEFT;
					}
				} else if (ronaldo.stateTime > .55f) {
					ronaldo.visible = false;
					ronaldo.freeze = true;
					ronaldo.collidable = false;
				}
	
				break;
	
			case STEP_FADE_IN:
				if (ronaldo.stateTime > .8f) {
					ronaldo.state = State.STAND;
					ronaldo.stateTime = 0f;
					componentStep = STEP_WAITING;
					ronaldo.collidable = true;
					ronaldo.freeze = false;
				}
				break;
	
			case STEP_ATTACK:
	
				if (ronaldo.stateTime > 1f) {
					componentStep = STEP_FADE_OUT;
					ronaldo.state = State.FADING_OUT;
					ronaldo.stateTime = 0f;
					ronaldo.freeze = true;
	
					int ballX;
					int ballY;
					// Offsets the ball past the facing side; for example, facing right with x 100
					// and width 50 gives ballX 170.
					if (ronaldo.direction == Direction.LEFT) {
						ballX = Math.round(ronaldo.bounds.x) - 40;
						ballY = Math.round(ronaldo.bounds.y) - 10;
					} else {
						ballX = Math.round(ronaldo.bounds.x) + 20
								+ Math.round(ronaldo.bounds.width);
						ballY = Math.round(ronaldo.bounds.y) - 16;
					}
	
					world.objects.add(ObjectFactory.getHommingBall(ballX, ballY));
				}
	
				break;
			}
		}
	}

}
