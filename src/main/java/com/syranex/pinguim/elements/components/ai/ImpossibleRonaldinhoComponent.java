/*
 * Runs a boss enemy as a step machine held in componentStep, advanced once per update. The boss
 * stays hidden until the player comes within 1500 units, then fades in, stands, fires homing balls
 * and fades out to reappear elsewhere. After three homing balls it reappears at an edge and throws
 * one big ball, staying in that step until bigShotWait runs out. A force field object is created
 * on the first update and recentred on the boss every frame, shown only while the boss is visible
 * and alive.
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

public class ImpossibleRonaldinhoComponent implements GameComponent{
	GameObject forceField;
	int componentStep = 0;
	final int STEP_INTRO = 0;
	final int STEP_WAITING = 1;
	final int STEP_FADE_OUT = 2;
	final int STEP_FADE_IN = 3;
	final int STEP_ATTACK = 4;
	final int STEP_BIG_BALL = 5;
	boolean stateHit = false;
	float hitRecoveryTime = 0;
	
	float chargeTimeDelay = 0.5f;
	float positionY = 0;
	boolean firstUpdate = true;
	float leftX = 0;
	float rightX = 0;
	int bigBallCount = 3;
	int previousLifes = 1;
	float bigShotWait = 10f;
	boolean dodge = false;
	
	@Override
	public void update(Stage world, GameObject ronaldo, float delta) {
		// First-call setup: the reappearance range runs from 600 units left of the spawn x up to
		// the spawn x, and the force field is added to the stage only once.
		if(firstUpdate){
			firstUpdate = false;
			leftX = ronaldo.bounds.x - 600;
			rightX = ronaldo.bounds.x;
			forceField = ObjectFactory.getForceField(0, 0, 180);
			world.objects.add(forceField);
		}
		// Centres the field on the boss; e.g. a boss at x 1000 and 80 wide with a field 100 wide
		// gives 1000 + 40 - 50 = 990.
		forceField.bounds.x = ronaldo.bounds.x + ronaldo.bounds.width/2 - forceField.bounds.width/2;
		forceField.bounds.y = ronaldo.bounds.y + ronaldo.bounds.height/2 - forceField.bounds.height/2;
		// Hiding the boss during fade-out also hides the field and makes it non-collidable, so it
		// cannot be hit while the boss is invisible.
		if(ronaldo.visible && ronaldo.lives > 0){
			forceField.visible = true;
			forceField.collidable = true;
		}else{
			forceField.visible = false;
			forceField.collidable = false;
		}
		
		// A dying boss skips the step machine, and the else branch keeps the field disabled.
		if(ronaldo.state != State.DYING){
			switch (componentStep) {
			case STEP_INTRO:
				ronaldo.visible = false;
				if(Math.abs(world.player.bounds.x - ronaldo.bounds.x) < 1500){
					componentStep = STEP_FADE_IN;
					// positionY keeps the highest y seen, and the boss always reappears 15 units
					// above it.
					positionY = Math.max(positionY, ronaldo.bounds.y);
					ronaldo.visible = true;
					ronaldo.state = State.FADING_IN;
					ronaldo.stateTime = 0;
					ronaldo.freeze = true;
				}
				break;
			case STEP_WAITING:
				if(bigBallCount > 0 && world.player.state == State.CHARGING && dodge){
					componentStep = STEP_FADE_OUT;
					ronaldo.state = State.FADING_OUT;
				}else if(ronaldo.state == State.FADING_OUT){
					componentStep = STEP_FADE_OUT;
				}else if((ronaldo.stateTime > 2 || (bigBallCount <= 0 && ronaldo.stateTime > 1)) && InputController.enableKeys){
					if(bigBallCount > 0){
						componentStep = STEP_ATTACK;
						ronaldo.state = State.ATTACKING;
						ronaldo.stateTime = 0;
						ronaldo.freeze = true;
					}else{
						componentStep = STEP_BIG_BALL;
						ronaldo.state = State.ATTACKING;
						ronaldo.stateTime = 0;
						ronaldo.freeze = true;
						// previousLifes snapshots the lives so STEP_BIG_BALL can detect a hit.
						previousLifes = ronaldo.lives;
						bigShotWait = 10f;
					}
				}
				break;
			case STEP_FADE_OUT:
				if(world.player.state == State.CHARGING && dodge){
					chargeTimeDelay = 0.5f;
				}else{
					chargeTimeDelay -= delta;
				}
				// Fade-out lasts over 3 s. After 0.55 s the boss is hidden, frozen and
				// non-collidable until it reappears.
				if(ronaldo.stateTime > 3f && chargeTimeDelay <= 0){
					ronaldo.visible = true;
					ronaldo.state = State.FADING_IN;
					ronaldo.stateTime = 0;
					componentStep = STEP_FADE_IN;
					// Clears any downward velocity so the boss does not fall from its new
					// position.
					ronaldo.velocity.y = Math.max(ronaldo.velocity.y, 0);
					ronaldo.bounds.y = positionY + 15;
					// While homing balls remain, x is random in [leftX, rightX + 30]; a spawn at
					// 2000 gives 1400 to 2030. Otherwise the boss appears at one end, facing
					// inward.
					if(bigBallCount > 0){
						ronaldo.bounds.x = MathUtils.random(leftX, rightX+30);
					}else{
						if(MathUtils.randomBoolean()){
							ronaldo.bounds.x = leftX;
							ronaldo.direction = Direction.RIGHT;
						}else{
							ronaldo.bounds.x = rightX + 70;
							ronaldo.direction = Direction.LEFT;
						}
					}
					if(bigBallCount > 0){
						if(ronaldo.bounds.x < world.player.bounds.x){
							ronaldo.direction = Direction.RIGHT;
						}else{
							ronaldo.direction = Direction.LEFT;
						}
					}
					
				}else if(ronaldo.stateTime > .55f){
					ronaldo.visible = false;
					ronaldo.freeze = true;
					ronaldo.collidable = false;
				}
				break;
			case STEP_FADE_IN:
				// Fade-in takes 0.8 s, after which the boss can collide and move again.
				if(ronaldo.stateTime > 0.8f){
					ronaldo.state = State.STAND;
					ronaldo.stateTime = 0;
					componentStep = STEP_WAITING;
					ronaldo.collidable = true;
					ronaldo.freeze = false;
				}
				break;
			case STEP_ATTACK:
				if(ronaldo.stateTime > 1f){
					componentStep = STEP_FADE_OUT;
					ronaldo.state = State.FADING_OUT;
					ronaldo.stateTime = 0;
					ronaldo.freeze = true;
					int ballX;
					int ballY;
					// A boss facing left spawns the ball 40 units left of itself. Facing right,
					// the ball appears 20 units past its right edge, with a different vertical
					// offset.
					if(ronaldo.direction ==  Direction.LEFT){
						ballX = Math.round(ronaldo.bounds.x)-40;
						ballY = Math.round(ronaldo.bounds.y)-10;
					}else{
						ballX = Math.round(ronaldo.bounds.x)+20+Math.round(ronaldo.bounds.width);
						ballY = Math.round(ronaldo.bounds.y)-16;
					}
					// Each homing ball uses one of the three counts; at zero the next waiting step
					// chooses the big ball.
					bigBallCount--;
					world.objects.add(ObjectFactory.getHommingBall(ballX, ballY));
				}else{
					if(world.player.state == State.CHARGING && dodge){
						ronaldo.state = State.FADING_OUT;
						componentStep = STEP_FADE_OUT;
					}
				}
				break;
			case STEP_BIG_BALL:
				bigShotWait -= delta;
				// bigBallCount is reset to 3 right after the throw, so only one big ball spawns
				// per entry into this step.
				if(ronaldo.stateTime > 1f && bigBallCount <= 0){
					int ballX;
					int ballY;
					if(ronaldo.direction ==  Direction.LEFT){
						ballX = Math.round(ronaldo.bounds.x)-40;
						ballY = Math.round(ronaldo.bounds.y)-10;
					}else{
						ballX = Math.round(ronaldo.bounds.x)+20+Math.round(ronaldo.bounds.width);
						ballY = Math.round(ronaldo.bounds.y)-16;
					}
					bigBallCount = 3;
					world.objects.add(ObjectFactory.getBigBall(ballX, ballY, ronaldo));
				}
				// Losing a life cuts the remaining wait to 0.5 s, so the boss leaves soon after
				// being hit instead of after 10 s.
				if(ronaldo.lives < previousLifes){
					previousLifes = ronaldo.lives;
					bigShotWait = 0.5f;
				}
				if(bigShotWait < 0){
					componentStep = STEP_FADE_OUT;
					ronaldo.state = State.FADING_OUT;
					ronaldo.stateTime = 0;
					ronaldo.freeze = true;
				}
				break;
			default:
				break;
			}
		}else{
			forceField.collidable = false;
			forceField.visible = false;
		}
	}

}
