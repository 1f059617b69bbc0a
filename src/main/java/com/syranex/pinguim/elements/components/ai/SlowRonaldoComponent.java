/*
 * Drives a boss enemy through a one-way sequence: it waits until the player is within 1500 units
 * horizontally, walks 200 units left, spends a four-second intro arming itself, then fights.
 * During the fight, update() runs the HIT and LAUGHING recovery timers itself and otherwise hands
 * control to updateFight(). updateFight() loops from thinking into a run, a jump or a taunt, and
 * back to thinking. All progress lives in this instance's fields, so each enemy needs its own
 * instance, and the DYING state freezes every phase.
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

public class SlowRonaldoComponent implements GameComponent {
	/**
	 * Outer phase, one of the STEP_ constants; it only moves forward and never returns to
	 * STEP_WAITING.
	 */
	int componentStep = 0;

	final int STEP_WAITING = 0, STEP_WALKING_INTRO = 1, STEP_INTRO = 2, STEP_FIGHTING = 3;
	float positionStart;
	float introTime = 4f;
	Direction runningDirection;

	/**
	 * Inner phase, read only while componentStep is STEP_FIGHTING; holds one of the FIGHT_STEP_
	 * constants.
	 */
	int fightStep = 0;

	final int FIGHT_STEP_THINKING = 0, FIGHT_STEP_RUNNING = 1, FIGHT_STEP_JUMPING = 2, FIGHT_STEP_TAUTING = 3;
	/**
	 * Seconds left before the next action is chosen: 1.5 s for the first decision, later
	 * THINKING_TIME or 2 s.
	 */
	float thinkingDelay = 1.5f;
	float targetX = 0f;
	boolean startRunning = false;
	/**
	 * Seconds of acceleration left in a run; if it is cut to 0 early (target passed, or LAUGHING),
	 * the run goes straight to braking.
	 */
	float runningTime = 2f;
	final float RUNNING_TIME = 2f;
	/**
	 * With ACCEL 230 and MAX_VEL 400, a run reaches top speed after about 1.74 s, inside the 2 s
	 * RUNNING_TIME.
	 */
	final float ACCEL = 230f;
	final float BRAKE = 400f;
	final float THINKING_TIME = 2f;
	final float MAX_VEL = 400f;
	final float THRESHOLD = 25f;
	final float JUMP_IMPULSE = 600f;
	boolean startJumping = false;
	float jumpVelX = 0f;
	boolean attackDown = false;
	/**
	 * True while a HIT or LAUGHING recovery counts down, so hitRecoveryTime is loaded only on the
	 * first frame of that state.
	 */
	boolean stateHit = false;
	float hitRecoveryTime = 0f;
	boolean decideNext = true;
	boolean jumpNext = false;
	boolean taunt = false;
	float tautingTime = 1.4f;
	final float TAUTING_TIME = 1.4f;
	/**
	 * Set by a taunt and cleared by the next run or jump, so two taunts never come back to back.
	 */
	boolean justTaunt = false;

	public SlowRonaldoComponent() {
	}

	@Override
	public void update(Stage world, GameObject ronaldo, float delta) {
		if (ronaldo.state == State.DYING)
			return;

		switch (componentStep)  {
			case STEP_WAITING:
				// Compares left edges only; vertical distance is ignored.
				if (Math.abs(world.player.bounds.x - ronaldo.bounds.x) < 1500f) {
					componentStep = STEP_WALKING_INTRO;
					positionStart = ronaldo.bounds.x;
					SoundManager.playSound("tigerSound", 1f);
				}
				return;
			case STEP_WALKING_INTRO:
				ronaldo.velocity.x = -200f;
				ronaldo.direction = Direction.LEFT;
				// Ends once the enemy is more than 200 units left of where the walk began;
				// velocity is zeroed so it stops there.
				if (positionStart - ronaldo.bounds.x > 200f) {
					componentStep = STEP_INTRO;
					ronaldo.velocity.x = 0f;
				}
				return;
			case STEP_INTRO:
				introTime-=delta;
				// The !armed check plays the blade sound once, in the last second of the
				// four-second intro.
				if (introTime < 1f && !ronaldo.armed) {
					ronaldo.armed = true;
					SoundManager.playSound("bladeSound", 1f);
				}
				if (introTime < 0f)
					componentStep = STEP_FIGHTING;
				return;
			case STEP_FIGHTING:
				// HIT gives half a second of recovery, then the enemy stands and turns toward the
				// player; updateFight() is skipped meanwhile, so the current fight step is paused.
				if (ronaldo.state == State.HIT) {
					if (!stateHit) {
						hitRecoveryTime = 0.5f;
					}
					stateHit = true;
					hitRecoveryTime -= delta;
					if (hitRecoveryTime < 0f) {
						stateHit = false;
						ronaldo.state = State.STAND;
						if (world.player.bounds.x < ronaldo.bounds.x)
							ronaldo.direction = Direction.LEFT;
						else
							ronaldo.direction = Direction.RIGHT;
					}
				}
				else if (ronaldo.state == State.LAUGHING) {
					// LAUGHING lasts 2 s. If a taunt is pending when under 0.5 s remain, the flag
					// is cleared and, with no linked objects on the player, the timer restarts at
					// 2 s, so a laugh can run about 3.5 s.
					if (!stateHit) {
						hitRecoveryTime = 2f;
					}
					stateHit = true;
					hitRecoveryTime -= delta;
					// Held at 2 s on every frame, so thinking starts a full pause after the laugh.
					thinkingDelay = 2f;
					if (taunt) {
						if (hitRecoveryTime < 0.5f) {
							taunt = false;
							if (world.player.linkedObjects.isEmpty())
								hitRecoveryTime = 2f;
						}
					}
					if (hitRecoveryTime < 0f) {
						stateHit = false;
						ronaldo.state = State.STAND;
						if (world.player.bounds.x < ronaldo.bounds.x)
							ronaldo.direction = Direction.LEFT;
						else
							ronaldo.direction = Direction.RIGHT;
					}
					// Ends any acceleration, so a run interrupted by laughing resumes in its
					// braking phase.
					runningTime = 0f;
				}
				else {
					updateFight(world, ronaldo, delta);
				}

				return;
		}
	}

	private void updateFight(Stage world, GameObject ronaldo, float delta) {
		switch (fightStep) {
		case FIGHT_STEP_THINKING:
			ronaldo.state = State.STAND;
			thinkingDelay -= delta;
			if (decideNext) {
				decideNext = false;
				// random(11) yields 0 to 11 inclusive, so values 6 to 11 choose a jump: an even
				// chance.
				jumpNext = MathUtils.random(11) > 5;
			}
			// CHARGING is shown only during the last 0.8 s before a jump.
			if (thinkingDelay < 0.8f && jumpNext) {
				ronaldo.state = State.CHARGING;
			}
			if (thinkingDelay < 0f) {
				// Lets the LAUGHING handler in update() extend one laugh after this decision.
				taunt = true;
				boolean tauntInsteadOfAttack = MathUtils.randomBoolean(0.8f);
				// Taunts only on a run turn, not right after another taunt, with 80% chance, and
				// only while the player has no linked objects; otherwise the jump or run goes
				// ahead.
				if (!jumpNext && !justTaunt && tauntInsteadOfAttack && world.player.linkedObjects.isEmpty()) {
					fightStep = FIGHT_STEP_TAUTING;
					tautingTime = TAUTING_TIME;
					justTaunt = true;
					if (world.player.bounds.x < ronaldo.bounds.x + ronaldo.bounds.width/2f) {
						ronaldo.direction = Direction.LEFT;
					}
					else {
						ronaldo.direction = Direction.RIGHT;
					}
				}
				else {
					justTaunt = false;
					if (jumpNext) {
						fightStep = FIGHT_STEP_JUMPING;
						// The target is the player's horizontal centre, fixed at decision time.
						targetX = world.player.bounds.x + world.player.bounds.width/2f;
						ronaldo.state = State.STAND;
					}
					else {
						fightStep = FIGHT_STEP_RUNNING;
						targetX = world.player.bounds.x + world.player.bounds.width/2f;
					}
				}
			}
			return;
		case FIGHT_STEP_RUNNING:
			if (!startRunning) {
				startRunning = true;
				// Direction is fixed once per run, on its first frame, by comparing the target
				// with the enemy's centre.
				if (targetX < ronaldo.bounds.x + ronaldo.bounds.width/2f)
					runningDirection = Direction.LEFT;
				else
					runningDirection = Direction.RIGHT;
				ronaldo.direction = runningDirection;
			}

			//Progresso da corrida
			if (runningTime > 0f) {
				runningTime-=delta;
				if (runningDirection == Direction.LEFT) {
					ronaldo.velocity.x -= ACCEL * delta;
					ronaldo.velocity.x = Math.max(ronaldo.velocity.x, -MAX_VEL);
					// Passing the target ends acceleration early.
					if (targetX > ronaldo.bounds.x + ronaldo.bounds.width/2f)
						runningTime = 0f;
				}
				else {
					ronaldo.velocity.x += ACCEL * delta;
					ronaldo.velocity.x = Math.min(ronaldo.velocity.x, MAX_VEL);
					if (targetX < ronaldo.bounds.x + ronaldo.bounds.width/2f)
						runningTime = 0f;
				}
				return;
			}

			//A corrida acabou
			if (Math.abs(ronaldo.velocity.x) < THRESHOLD) {
				ronaldo.velocity.x = 0f;
				startRunning = false;
				runningTime = RUNNING_TIME;
				fightStep = FIGHT_STEP_THINKING;
				decideNext = true;
				thinkingDelay = THINKING_TIME;
				if (ronaldo.lives == 1)
					thinkingDelay *= 0.5f;
			}
			else {
				// Braking at 400 per second brings 400 down below 25 in about 0.94 s.
				if (ronaldo.velocity.x > 0f) {
					ronaldo.velocity.x -= BRAKE * delta;
				}
				else {
					ronaldo.velocity.x += BRAKE * delta;
				}
			}
			return;
		case FIGHT_STEP_JUMPING:
			if (!startJumping) {
				startJumping = true;
				ronaldo.velocity.y = JUMP_IMPULSE;
				// Horizontal speed is 0.75 times the distance to the target; for example, target
				// 500 and centre 300 give 150. The min caps only positive values at 700.
				ronaldo.velocity.x = (targetX - (ronaldo.bounds.x + ronaldo.bounds.width/2f)) * 0.75f;
				ronaldo.velocity.x = Math.min(700f, ronaldo.velocity.x);
				world.objects.add(ObjectFactory.getParticle(ronaldo.bounds.x + ronaldo.bounds.width/2f, ronaldo.bounds.y, "jumpsmokebig"));
				// Decides once per jump whether a mid-air strike may happen.
				attackDown = MathUtils.randomBoolean();
				
				if (ronaldo.velocity.x < 0f)
					ronaldo.direction = Direction.LEFT;
				else
					ronaldo.direction = Direction.RIGHT;
			}
			else {
				// Landing ends the jump and returns to thinking, with a fresh decision after 2 s.
				if (ronaldo.onGround) {
					ronaldo.velocity.x = 0f;
					startJumping = false;
					fightStep = FIGHT_STEP_THINKING;
					decideNext = true;
					thinkingDelay = 2f;
					return;
				}

				float pointX = world.player.bounds.x + world.player.bounds.width/2f;
				// Strikes when allowed, still moving sideways, near the top of the arc (vertical
				// speed under 150) and with the player's centre inside the enemy's width; both
				// velocity components are zeroed.
				if (ronaldo.state != State.ATTACKING && attackDown && ronaldo.velocity.x != 0f && Math.abs(ronaldo.velocity.y) < 150f
						&& pointX > ronaldo.bounds.x && pointX < ronaldo.bounds.x + ronaldo.bounds.width) {
					ronaldo.velocity.x = 0f;
					ronaldo.velocity.y = 0f;
					ronaldo.state = State.ATTACKING;
				}
			}
			return;
		case FIGHT_STEP_TAUTING:
			// The TAUTING state is kept for 1.4 s, then a new decision is rolled after 2 s of
			// thinking.
			tautingTime -= delta;
			ronaldo.state = State.TAUTING;
			if (tautingTime < 0f) {
				ronaldo.velocity.x = 0f;
				fightStep = FIGHT_STEP_THINKING;
				decideNext = true;
				thinkingDelay = 2f;
			}
			return;
		}
	}
}
