/*
 * Runs a penalty-kick minigame as a timed state machine that update advances once per frame: a
 * countdown, a wait for the kick command, a run-up, a short ball flight, then a finished state
 * that only counts time. During the run-up, left/right, up/down and kick inputs shape direction,
 * height and power, and the player sprite moves. When the run-up time runs out, those values shift
 * ballBounds to the shot's target. After the flight the target is tested against other objects and
 * the goal, and the ball gets physics components so it falls and bounces. The fields score and
 * finishedTime are public for outside code to read.
 */
package com.syranex.pinguim.bonus.penalty;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageBuilder;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

import java.util.Random;

public class PenaltyChallenge {
	
	private boolean playerMoving;
	
	final int STATE_PREPARING = 0;
	final int STATE_READY = 1;
	final int STATE_RUNNING = 2;
	final int STATE_SHOOT = 3;
	final int STATE_FINISH = 4;
	
	public int state = STATE_PREPARING;
	
	float preparingTime = 3;
	public float runningTime = 2.5F;
	public float ballTravelingTime = 0.25F;
	float direction = 0;
	float power = 1;
	public float height = 1;
	/**
	 * Target rectangle of the shot; it starts 100 units above the ball sprite, with the same x and
	 * size, and is moved when the shot is taken.
	 */
	public final Rectangle ballBounds = new Rectangle(410, 350, 10, 10);
	public boolean score = false;
	boolean hitObstacle = false;
	boolean whistled = false;
	
	public GameObject player;
	public GameObject goal;
	public GameObject ball;
	public final Stage world;
	
	private boolean ballMoving = false;
	
	public float finishedTime = 0;
	
	public PenaltyChallenge() {
		world = StageBuilder.getStage("penalty");
		player = ObjectFactory.getObject(ObjectType.DECORATION, 300, 150, 40, 90);
		world.objects.add(player);
		
		goal = ObjectFactory.getObject(ObjectType.DECORATION, 225, 345, 380, 120);
		world.objects.add(goal);
		goal.visible = false;
		goal.drawOrder = 2;
		
		ball = ObjectFactory.getObject(ObjectType.DECORATION, 410, 250, 10, 10);
		world.objects.add(ball);
		
		world.drawLevel = false;
		
		world.objects.add(ObjectFactory.getMonkey(300, 600, false));
		world.objects.add(ObjectFactory.getMonkey(400, 600, false));
	}
	
	/**
	 * The stage is updated before the state step, so object physics run every frame in every
	 * state.
	 */
	public void update(float delta) {
		world.update(delta);
		switch (state) {
			case STATE_PREPARING:
				preparingTime -= delta;
				// The whistle plays once, when less than one second of the countdown remains.
				if (preparingTime < 1 && !whistled) {
					SoundManager.playSound("jumpSound", 0.3F);
					whistled = true;
				}
				if (preparingTime < 0) {
					state = STATE_READY;
				}
				break;
			case STATE_READY:
				if (InputController.test(Command.KICK)) {
					state = STATE_RUNNING;
				}
				break;
			case STATE_RUNNING:
				runningTime -= delta;
				if (InputController.test(Command.LEFT)) {
					// Switching sides resets direction to zero, so the aim always restarts from
					// centre; it then grows by one unit per second held.
					if (direction > 0) {
						direction = 0;
					}
					direction -= delta;
				}
				if (InputController.test(Command.RIGHT)) {
					if (direction < 0) {
						direction = 0;
					}
					direction += delta;
				}
				
				if (InputController.test(Command.UP)) {
					// Up or down first snaps height back to 1, then moves it at 2 per second; with
					// neither key held it drifts back toward 1 at 1 per second.
					if (height < 1) {
						height = 1;
					}
					height += delta*2;
				} else if (InputController.test(Command.DOWN)) {
					if (height > 1) {
						height = 1;
					}
					height -= delta*2;
				} else {
					if (height > 1) {
						height -= delta;
					} else if (height < 1) {
						height += delta;
					}
				}
				height = Math.max(0, height);
				
				// Power rises while kick is held and decays otherwise, never below 1.
				if (InputController.test(Command.KICK)) {
					power += delta;
				} else {
					power -= delta;
					if (power < 1) power = 1;
				}
				if (runningTime < 0) {
					SoundManager.playSound("hitSound", 1F);
					state = STATE_SHOOT;
					// Example: direction -0.3 and power 1.5 move the target 0.3*1.5*150 = 67.5
					// units left.
					ballBounds.x += direction * power * 150;
					// Example: height 1 and power 1 raise the target by 40, from y 350 to 390.
					ballBounds.y += height * power * 40;
				}
				movePlayerAvatar(delta);
				break;
			case STATE_SHOOT:
				ballTravelingTime -= delta;
				if (ballTravelingTime < 0) {
					// The ball and the goal are skipped; any other object overlapping the target,
					// the player included, counts as an obstacle.
					for(int i = 0; i < world.objects.size(); i++) {
						if(world.objects.get(i).bounds.overlaps(ballBounds)
								&& !world.objects.get(i).equals(ball)
								&& !world.objects.get(i).equals(goal)) {
							hitObstacle = true;
							break;
						}
					}
					if (!hitObstacle) {
						// contains needs the whole target inside the goal area, which spans x 225
						// to 605 and y 345 to 465.
						if (goal.bounds.contains(ballBounds)) {
							score = true;
						} else {
							ball.drawOrder = 1;
						}
						// Zero velocity makes the ball drop from the target under the physics
						// components added next.
						ball.velocity.x = 0;
						ball.velocity.y = 0;
					}
					ball.componentList.add(new GravityComponent());
					ball.componentList.add(new FrictionComponent());
					ComplexMapCollisionComponent mcc = new ComplexMapCollisionComponent();
					mcc.horizontalRestitution = 0.2F;
					mcc.verticalRestitution = 0.2F;
					ball.componentList.add(mcc);
					ball.componentList.add(new ObstacleCollisionComponent());
					ball.componentList.add(new PositionComponent());
					// These components are added once, because the state leaves SHOOT in the same
					// step.
					state = STATE_FINISH;
				}
				
				// hitObstacle is set only in the step that ends the flight, so the random sideways
				// velocity of -300 to 299 is given once.
				if(hitObstacle) {
					Random random = new Random();
					ball.velocity.x = random.nextInt(600) - 300;
				}
				
				moveBallShot(delta);
				break;
			case STATE_FINISH:
				finishedTime += delta;
				break;
			default:
				break;
		}
	}	

	/**
	 * On the first call, sets a velocity that carries the player 100 right and 200 up over the
	 * remaining run-up time. Example: a 223.6-unit distance over about 2.5 seconds gives about 89
	 * units per second. Every call then moves the bounds by that velocity.
	 */
	private void movePlayerAvatar(float delta) {
		if (!playerMoving) {
			Vector2 playerPosition = new Vector2(player.bounds.x, player.bounds.y);
			Vector2 playerDestiny = new Vector2(player.bounds.x + 100, player.bounds.y + 200);
			Vector2 playerVelocity = getVelocity(playerDestiny, playerPosition, runningTime);
			player.velocity.x = playerVelocity.x;
			player.velocity.y = playerVelocity.y;

			playerMoving = true;
		}

		player.bounds.x += player.velocity.x * delta;
		player.bounds.y += player.velocity.y * delta;
	}
	
	/**
	 * On the first call, aims the sprite at ballBounds so it arrives as the flight time runs out.
	 * Example: a target 100 units up with 0.25 seconds left gives 400 units per second.
	 */
	private void moveBallShot(float delta) {
		if (!ballMoving) {
			Vector2 ballBoundsPosition = new Vector2(ballBounds.x, ballBounds.y);
			Vector2 ballSpritePosition = new Vector2(ball.bounds.x, ball.bounds.y);
			Vector2 ballVelocity = getVelocity(ballBoundsPosition, ballSpritePosition, ballTravelingTime);
			ball.velocity.x = ballVelocity.x;
			ball.velocity.y = ballVelocity.y;
			
			ballMoving = true;
		}

		ball.bounds.x += ball.velocity.x * delta;
		ball.bounds.y += ball.velocity.y * delta;
	}
	
	/**
	 * Normalising the offset and scaling it by distance/time gives (destiny - origin) / time.
	 */
	private Vector2 getVelocity(Vector2 destiny, Vector2 origin, float time) {
		Vector2 vector = new Vector2(destiny.x-origin.x, destiny.y-origin.y);
		float distance = destiny.dst(origin);
		float velocity = distance/time;
		return vector.nor().scl(velocity);
	}
}
