/*
 * Runs a hidden launcher through a fixed cycle: it waits while a ball exists, rises into view,
 * drops a new ball and then flies off. Each frame, update acts on the current step, and the step
 * only moves forward from inactive to show, flying, hide and back to inactive. The search checks
 * the player's linked objects first and then the world objects, so a ball the player holds still
 * counts as present.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class JetBallGeneratorComponent implements GameComponent {
	/**
	 * The ball last found by searchBall, kept so the inactive step checks its enabled flag instead
	 * of searching again every frame.
	 */
	GameObject ball;
	boolean avaliable = true;
	int step=0;
	final int STEP_INACTIVE = 0;
	final int STEP_SHOW = 1;
	final int STEP_FLYING = 2;
	final int STEP_HIDE = 3;

	/**
	 * Seconds spent flying before the ball drops, reset to DELAY after each drop.
	 */
	float delay = 1f;
	final float DELAY = 1f;

	/**
	 * Countdown with no ball present before the launcher shows; at a delta of 0.016 it lasts about
	 * 250 frames.
	 */
	float showDelay = 4f;
	final float SHOW_DELAY = 4f;

	float Y_VEL =300f;

	float initialY=0;
	final float MAX_HEIGHT=800f;

	public JetBallGeneratorComponent(float y){
		initialY = y;
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		switch (step) {
		case STEP_INACTIVE:
			object.visible=false;

			if (ball == null) {

				// The frame that finds a ball does not advance the countdown; later frames only
				// watch whether that ball is disabled.
				ball = searchBall(world);

				if (ball == null) {
					showDelay-=delta;

					if (showDelay<0) {
						step = STEP_SHOW;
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
			// Upward speed stays at 300 through the flying and hide steps, because only the hide
			// step sets it back to zero.
			object.velocity.y =Y_VEL;

			step=STEP_FLYING;
			break;
		case STEP_FLYING:
			delay-=delta;

			if (delay<0) {
				// The ball spawns at the launcher's horizontal centre, moved 22.5 to the left, at
				// its current height.
				world.objects.add(ObjectFactory.getBall(Math.round(object.bounds.x + (object.bounds.width/2) - 22.5f), Math.round(object.bounds.y), world.player));
				object.state = State.STAND;
				delay = DELAY;
				step = STEP_HIDE;
			}

			break;
		case STEP_HIDE:

			// Once the launcher is more than 800 above its starting height, it is snapped back
			// down and hidden.
			if (object.bounds.y > (initialY+MAX_HEIGHT)) {
				object.velocity.y = 0;
				object.bounds.y=initialY;
				object.visible=false;
				step = STEP_INACTIVE;
			}

			break;
		default:
			break;
		}
	}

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
