/*
 * Drives a ball-dropping flyer that patrols horizontally between left and right at 200 per second.
 * When no ball exists, the flyer dives 200 below its height, hovers, drops one ball and rises back
 * out of view. The same step cycle as a plain launcher applies, but it may only start showing on a
 * frame where the flyer has just passed a patrol bound. It takes the first BOSS from the object
 * mapper, and once that boss is disabled while the flyer is hidden, the flyer disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class NewFlyingBallGeneratorComponent implements GameComponent {
	GameObject ball;
	GameObject boss;
	float initialY;
	boolean avaliable = true;
	int step=0;

	final int STEP_INACTIVE = 0;
	final int STEP_SHOW = 1;
	final int STEP_FLYING = 2;
	final int STEP_HIDE = 3;

	final float Y_VARIATION = 200f;

	/**
	 * The same 200 serves as the horizontal patrol speed, the dive and climb speed, and the dive
	 * depth, so a dive takes about one second.
	 */
	final float Y_VEL = Y_VARIATION;
	/**
	 * Seconds into the flying step before the ball drops. DELAY covers the whole flying step, so
	 * the drop comes at 1.7 seconds and the climb starts at 3.
	 */
	float ballDelay = 1.7f;
	float delay = 3f;
	final float DELAY = 3f;

	float showDelay = 1.5f;
	final float SHOW_DELAY = 1.5f;

	int left=0;
	int right=0;
	Direction direction=Direction.RIGHT;	

	final boolean log=false;

	public NewFlyingBallGeneratorComponent(int left, int right){
		this.left=left;
		this.right=right;
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(boss!=null) {
			if(boss.enabled==false && object.visible==false) {
				object.enabled=false;
			}
		}else {
			if(world.objectMapper.contains(ObjectType.BOSS) && world.objectMapper.get(ObjectType.BOSS).size>0) {
				boss = world.objectMapper.get(ObjectType.BOSS).get(0);
			}
		}

		if(direction == Direction.LEFT) {
			object.velocity.x =-Y_VEL;
		}else {
			object.velocity.x =Y_VEL;
		}

		// True only on frames where the flyer is past a bound. The show step waits for such a
		// frame even after its countdown has expired.
		boolean changeDirection=false;
		if (object.bounds.x<left) {
			changeDirection=true;
			direction = Direction.RIGHT;
		}
		if (object.bounds.x>right) {
			changeDirection=true;
			direction = Direction.LEFT;
		}

		switch (step) {
		case STEP_INACTIVE:
			object.visible=false;

			if (ball == null) {

				ball = searchBall(world);

				if (ball == null) {
					showDelay-=delta;

					if (showDelay<0 && changeDirection) {
						step = STEP_SHOW;
						// Records the cruising height, so the show step can measure the dive from
						// it and the hide step can return to it.
						initialY =  object.bounds.y;
						showDelay=SHOW_DELAY;
						object.state = State.AIMING;
					}
				}
			}else {
				if (ball.enabled==false) {
					ball = null;
				}
			}

			break;
		case STEP_SHOW:
			object.visible=true;
			object.velocity.y =-Y_VEL;

			if (object.bounds.y<(initialY-Y_VARIATION)) {
				step=STEP_FLYING;
			}
			break;
		case STEP_FLYING:
			delay-=delta;
			ballDelay-=delta;
			object.velocity.y =0;

			if (ballDelay<0) {
				// push the next drop far away until the hide step resets it
				ballDelay = 1E08f;
				
				// This ball spawns at the exact horizontal centre of the flyer, with no extra
				// offset.
				world.objects.add(ObjectFactory.getBall(Math.round(object.bounds.x + (object.bounds.width/2)), Math.round(object.bounds.y), world.player));
				object.state = State.STAND;				
			}
			
			if (delay<0) {
				delay = DELAY;
				// Both timers are reset here because the drop timer was pushed far ahead after the
				// drop.
				ballDelay = 1.7f;
				step = STEP_HIDE;
			}
			break;
		case STEP_HIDE:
			object.velocity.y =Y_VEL;

			// The climb can overshoot in one frame, so the height is snapped back to initialY.
			if (object.bounds.y>initialY) {
				object.bounds.y=initialY;
				object.velocity.y =0;

				object.visible=false;
				step = STEP_INACTIVE;				
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Searches the player's linked objects first and then the world objects, and returns the first
	 * BALL it finds, or null if there is none.
	 */
	private GameObject searchBall(Stage world) {
		for (int i=0; i<world.player.linkedObjects.size(); i++) {
			if(world.player.linkedObjects.get(i).objectType == ObjectType.BALL) {
				return world.player.linkedObjects.get(i);
			}
		}

		if (ball == null) {
			for (int i=0; i<world.objects.size(); i++) {
				if(world.objects.get(i).objectType == ObjectType.BALL) {
					return world.objects.get(i);
				}
			}
		}

		return null;
	}

}
