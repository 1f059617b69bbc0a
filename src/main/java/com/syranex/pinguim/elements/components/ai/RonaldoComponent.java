/*
 * Runs one enemy's behaviour as a one-way sequence: it waits until the player is near, walks left,
 * pauses while arming, then fights until it dies. The fight loops from thinking into running,
 * jumping or taunting, and each of these hands control back to thinking. Being in HIT or LAUGHING
 * state pauses the loop behind a recovery timer, after which the enemy turns to face the player.
 * All progress lives in instance fields, so each GameObject needs its own instance.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class RonaldoComponent implements GameComponent {

	/**
	 * Only ever moves forward through 0 to 3; once it reaches STEP_FIGHTING it stays there.
	 */
	int componentStep = 0;
	final int STEP_WAITING = 0;
	final int STEP_WALKING_INTRO = 1;
	final int STEP_INTRO = 2;
	final int STEP_FIGHTING = 3;
	float introTime = 4f;
	float positionStart;

	int fightStep = 0;
	final int FIGHT_STEP_THINKING = 0;
	final int FIGHT_STEP_RUNNING = 1;
	final int FIGHT_STEP_JUMPING = 2;
	final int FIGHT_STEP_TAUTING = 3;

	// Thinking
	float thinkingDelay = 1.5f;

	// Running
	Direction runningDirection;
	/**
	 * Horizontal centre of the player, sampled when thinking ends and held fixed for the whole run
	 * or jump.
	 */
	float targetX = 0;
	boolean startRunning = false;
	/**
	 * Time left to accelerate in the current run. It is reset to RUNNING_TIME only after the enemy
	 * has braked to a stop.
	 */
	float runningTime = 2;
	final float RUNNING_TIME = 2;
	final float ACCEL = 230;
	final float BRAKE = 400;
	final float THINKING_TIME = 1.5f;
	final float MAX_VEL = 500;

	// Jumping
	final float THRESHOLD = 25;
	final float JUMP_IMPULSE = 800;
	boolean startJumping = false;
	float jumpVelX = 0;

	// Fight
	boolean attackDown = false;
	/**
	 * True while a HIT or LAUGHING recovery is under way, so the timer is set only on the first
	 * frame of that state; both states share it.
	 */
	boolean stateHit = false;
	float hitRecoveryTime = 0;
	boolean decideNext = true;
	boolean jumpNext = false;
	boolean taunt = false;
	float tautingTime = 1.4f;
	final float TAUTING_TIME = 1.4f;
	boolean justTaunt = false;

	@Override
	public void update(Stage world, GameObject ronaldo, float delta) {

		// The whole switch is the body of this if, so a DYING enemy gets no more decisions.
		if (ronaldo.state != State.DYING)

			switch (componentStep) {
			case STEP_WAITING:
				// Triggers when the player is within 1500 units on either side.
				if (Math.abs(world.player.bounds.x
						- ronaldo.bounds.x) < 1500) {
					componentStep = STEP_WALKING_INTRO;
					positionStart = ronaldo.bounds.x;
			
					SoundManager.playSound("tigerSound", 1);
				}
			
				break;

			case STEP_WALKING_INTRO:
				ronaldo.velocity.x = -200;
				ronaldo.direction = Direction.LEFT;
			
				// At 200 units per second, the 200-unit walk takes about one second.
				if (positionStart - ronaldo.bounds.x > 200) {
					componentStep = STEP_INTRO;
					ronaldo.velocity.x = 0;
				}
				break;

			case STEP_INTRO:
			
				introTime -= delta;
				// With introTime starting at 4, the blade arms after 3 s and the fight starts
				// after 4 s; checking armed keeps the sound to a single play.
				if (introTime < 1 && !ronaldo.armed) {
					ronaldo.armed = true;
					SoundManager.playSound("bladeSound", 1);
				}
				if (introTime < 0) {
					componentStep = STEP_FIGHTING;
				
				}
				break;

			case STEP_FIGHTING:
				// Hit
				if (ronaldo.state == State.HIT) {
					if (!stateHit) {
						hitRecoveryTime = 0.5f;
					}
					stateHit = true;
					hitRecoveryTime -= delta;
					if (hitRecoveryTime < 0) {
						stateHit = false;
						ronaldo.state = State.STAND;
						// Turns to face the player once recovery ends.
						if (world.player.bounds.x < ronaldo.bounds.x)
							ronaldo.direction = Direction.LEFT;
						else
							ronaldo.direction = Direction.RIGHT;
					}
				} else if (ronaldo.state == State.LAUGHING) {
					if (!stateHit) {
						hitRecoveryTime = 2f;
					}
					stateHit = true;
					hitRecoveryTime -= delta;
					// Keeps the thinking phase full, so the fight resumes with a whole pause.
					thinkingDelay = THINKING_TIME;
					// Runs at most once per taunt flag. If the player has no linked objects when
					// 0.5 s remain, the timer goes back to 2, so laughing lasts 1.5 + 2 = 3.5 s in
					// all.
					if (taunt && hitRecoveryTime < 0.5f) {
						taunt = false;

						if (world.player.linkedObjects.isEmpty()) {
							hitRecoveryTime = 2f;

						}
					}

					if (hitRecoveryTime < 0) {
						stateHit = false;
						ronaldo.state = State.STAND;
						if (world.player.bounds.x < ronaldo.bounds.x)
							ronaldo.direction = Direction.LEFT;
						else
							ronaldo.direction = Direction.RIGHT;
					}
					runningTime = 0;
				}

				else
					updateFight(world, ronaldo, delta);
				break;

			}

	}

	private void updateFight(Stage world, GameObject ronaldo, float delta) {
		switch (fightStep) {
		case FIGHT_STEP_THINKING:
			ronaldo.state = State.STAND;
			thinkingDelay -= delta;

			if (decideNext) {
				decideNext = false;
				// random(11) returns 0 to 11 inclusive, so values 6 to 11 give a 6-in-12 (50%)
				// chance to jump.
				jumpNext = MathUtils.random(11) > 5;
			}

			// Shows the charging pose for the last 0.8 s before a jump.
			if (thinkingDelay < 0.8f && jumpNext) {
				ronaldo.state = State.CHARGING;
			}

			if (thinkingDelay < 0) {
				// Set every time thinking ends; the LAUGHING branch reads and clears it.
				taunt = true;
				boolean tauntInsteadOfAttack = MathUtils
						.randomBoolean(0.8f);
				// A taunt needs a run decision, no taunt just before, an 80% roll, and a player
				// with no linked objects; justTaunt stops two taunts in a row.
				if (!jumpNext && !justTaunt && tauntInsteadOfAttack && world.player.linkedObjects.isEmpty())
				{
					fightStep = FIGHT_STEP_TAUTING;
					tautingTime = TAUTING_TIME;
					justTaunt = true;

					if (world.player.bounds.x < ronaldo.bounds.x
							+ ronaldo.bounds.width / 2)
						ronaldo.direction = Direction.LEFT;
					else
						ronaldo.direction = Direction.RIGHT;

				} else {
					justTaunt = false;
					if (jumpNext) {
						fightStep = FIGHT_STEP_JUMPING;
						targetX = world.player.bounds.x
								+ world.player.bounds.width / 2;
						ronaldo.state = State.STAND;
					} else {
						fightStep = FIGHT_STEP_RUNNING;
						targetX = world.player.bounds.x
								+ world.player.bounds.width / 2;
					}
				}

			}
			break;

		case FIGHT_STEP_RUNNING:
			if (!startRunning) {
				startRunning = true;
				// The direction is fixed once per run, comparing the target with the enemy's
				// centre.
				if (targetX < ronaldo.bounds.x + ronaldo.bounds.width / 2)
					runningDirection = Direction.LEFT;
				else
					runningDirection = Direction.RIGHT;
				ronaldo.direction = runningDirection;
			}

			// Accelerates at 230/s², so from rest 2 s gives 460, below the 500 cap. Passing the
			// target ends acceleration early.
			if (runningTime > 0) {
				runningTime -= delta;
				if (runningDirection == Direction.LEFT) {
					ronaldo.velocity.x -= ACCEL * delta;
					ronaldo.velocity.x = Math.max(ronaldo.velocity.x,
							-MAX_VEL);

					if (targetX > ronaldo.bounds.x + ronaldo.bounds.width / 2)
						runningTime = 0;
				} else {
					ronaldo.velocity.x += ACCEL * delta;
					ronaldo.velocity.x = Math.min(ronaldo.velocity.x,
							MAX_VEL);

					if (targetX < ronaldo.bounds.x + ronaldo.bounds.width / 2)
						runningTime = 0;
				}
			}

			else {
				// Brakes at 400/s², so 460 takes about 1.1 s; below 25 it snaps to zero and
				// returns to thinking.
				if (Math.abs(ronaldo.velocity.x) < THRESHOLD) {
					ronaldo.velocity.x = 0;
					startRunning = false;
					runningTime = RUNNING_TIME;
					fightStep = FIGHT_STEP_THINKING;
					decideNext = true;
					thinkingDelay = THINKING_TIME;
					if (ronaldo.lives == 1) {
						// On its last life the pause halves to 0.75 s.
						thinkingDelay = thinkingDelay * .5f;
					}
				} else if (ronaldo.velocity.x > 0) {
					ronaldo.velocity.x -= BRAKE * delta;
				} else {
					ronaldo.velocity.x += BRAKE * delta;
				}
			}

			break;

		case FIGHT_STEP_JUMPING:
			if (!startJumping) {
				startJumping = true;
				ronaldo.velocity.y = JUMP_IMPULSE;
				// Horizontal speed is 0.75 of the distance to the target, so 400 units right gives
				// 300; Math.min limits rightward speed to 700.
				ronaldo.velocity.x = (targetX - (ronaldo.bounds.x
						+ ronaldo.bounds.width / 2)) * .75f;

				ronaldo.velocity.x = Math.min(700f,
						ronaldo.velocity.x);

				world.objects
						.add(ObjectFactory.getParticle(ronaldo.bounds.x
								+ ronaldo.bounds.width / 2, ronaldo.bounds.y,
								"jumpsmokebig"));

				// A 50% roll decides whether this jump may turn into a mid-air attack.
				attackDown = MathUtils.randomBoolean();

				if (ronaldo.velocity.x < 0) {
					ronaldo.direction = Direction.LEFT;
				} else {
					ronaldo.direction = Direction.RIGHT;

				}

			} else {
				if (ronaldo.onGround) {
					ronaldo.velocity.x = 0;
					startJumping = false;
					fightStep = FIGHT_STEP_THINKING;
					decideNext = true;
					thinkingDelay = THINKING_TIME;
				} else {

					float pointX = world.player.bounds.x
							+ world.player.bounds.width / 2;

					// Attacks near the top of the arc (|vy| < 150) while the player's centre lies
					// within its width. Zeroing velocity.x and the ATTACKING check stop it from
					// triggering again.
					if (ronaldo.state != State.ATTACKING
							&& attackDown
							&& ronaldo.velocity.x != 0
							&& Math.abs(ronaldo.velocity.y) < 150
							&& pointX > ronaldo.bounds.x
							&& pointX < ronaldo.bounds.x
									+ ronaldo.bounds.width) {
					
						ronaldo.velocity.x = 0;
						ronaldo.velocity.y = 0;
						ronaldo.state = State.ATTACKING;
					}
				}
			}
			break;

		case FIGHT_STEP_TAUTING:
			// The taunt lasts TAUTING_TIME (1.4 s), then thinking restarts with a full delay.
			tautingTime -= delta;
			ronaldo.state = State.TAUTING;

			if (tautingTime < 0) {
				ronaldo.velocity.x = 0;
				fightStep = FIGHT_STEP_THINKING;
				decideNext = true;
				thinkingDelay = THINKING_TIME;
			}
			break;

		}
	}

}
