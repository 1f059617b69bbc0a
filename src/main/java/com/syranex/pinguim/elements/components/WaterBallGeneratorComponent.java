/*
 * A state machine that throws a ball up to the player while the player is above it and no ball
 * exists. The first update fixes the path: it starts 50 units right of and 250 below the placed
 * position, peaks at the placed position, and exits 50 units left. In the inactive step it counts
 * 4 seconds without finding a ball, then shows itself. It rises for 3 seconds, aims and throws
 * after 1.5 seconds, then sinks for 3 seconds and returns to inactive. A found ball is cached
 * until that ball is disabled.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class WaterBallGeneratorComponent implements GameComponent {

	GameObject ball;
	boolean avaliable = true;
	
	int step = 0;
	final int STEP_INACTIVE = 0;
	final int STEP_SHOW = 1;
	final int STEP_FLYING = 2;
	final int STEP_HIDE = 3;
	final int STEP_WAIT = 4;
	
	/**
	 * One timer is shared by the flying, waiting and hiding steps, and it is reset to DELAY at
	 * each change of step.
	 */
	float delay = 3f;
	final float DELAY = 3f;
	
	float showDelay = 4f;
	final float SHOW_DELAY = 4f;
	
	boolean firstUpdate = true;
	
	float startX=0,endX=0,middleX=0;
	float lowY=0,highY=0;
	
	@Override
	public void update(Stage world, GameObject g, float delta) {
		if (firstUpdate) {
			firstUpdate = false;
			middleX = g.bounds.x;
			startX = g.bounds.x + 50;
			endX = g.bounds.x + -50;
			
			lowY = g.bounds.y -250;
			highY = g.bounds.y;
		}
		
		//Disable element, the player left
		if (world.player.bounds.y < g.bounds.y+g.bounds.height)
			g.enabled = false;
		
		switch (step) {
			case STEP_INACTIVE:
				g.visible = false;
				g.bounds.x = startX;
				g.bounds.y = lowY;
				
				// The 4-second show countdown runs only on frames where no ball is cached and the
				// search also finds none.
				if (ball == null) {
					ball = searchBall(world);
					
					if (ball == null) {
						if ((showDelay -= delta) < 0) {
							step = STEP_SHOW;
							showDelay = SHOW_DELAY;
							g.state = State.STAND;
						} else
							break;
					} else
						break;
				} else if (!ball.enabled)
					ball = null;
				break;
			case STEP_SHOW:
				g.visible = true;
				step = STEP_FLYING;
				break;
			case STEP_FLYING:
				if ((delay -= delta) < 0) {
					delay = DELAY;
					step = STEP_WAIT;
				}
				
				// x moves over the full 3 seconds, but y divides by DELAY/2, so it reaches the top
				// after 1.5 seconds, where Math.min holds it. Example: at 0.75 seconds, x is 25%
				// along and y is lowY+125.
				g.bounds.x = Interpolation.linear.apply(startX,middleX, (DELAY-delay)/DELAY);
				g.bounds.y = Interpolation.linear.apply(lowY,highY, Math.min(1, (DELAY-delay)/(DELAY/2))); //Dividir por 2 subindo mais rapido
				
				break;
			case STEP_HIDE:
				if ((delay -= delta) < 0) { 
					g.visible = false;
					delay = DELAY;
					step = STEP_INACTIVE;
				}
				
				// This mirrors the rise: x goes from the middle to the left end over 3 seconds,
				// and y drops back to lowY within the first 1.5 seconds.
				g.bounds.x = Interpolation.linear.apply(middleX,endX, (DELAY-delay)/DELAY);
				g.bounds.y = Interpolation.linear.apply(highY,lowY, Math.min(1, (DELAY-delay)/(DELAY/2))); //Dividir por 2 subindo mais rapido
				
				break;
			case STEP_WAIT:
				delay -= delta;
				g.bounds.x = middleX;
				g.bounds.y = highY;
				g.state = State.AIMING;
				
				// The timer starts at 3, so the ball is thrown after 1.5 seconds of aiming. It
				// starts at this object's center with an upward velocity of 1100.
				if (delay < 1.5f) {
					GameObject go = ObjectFactory.getBall(Math.round(g.bounds.x + g.bounds.width/2f), Math.round(g.bounds.y + g.bounds.height/2f), world.player);
					go.velocity.y = 1100;
					world.objects.add(go);
					
					g.state = State.RUNNING;
					delay = DELAY;
					step = STEP_HIDE;
				}
				break;
		}
	}
	
	/**
	 * Looks first for a ball carried by the player, then for any ball in the stage, and returns
	 * null if there is none.
	 */
	private GameObject searchBall(Stage world) {
		//Search ball among the player's linked objects
		for (int i=0; i<world.player.linkedObjects.size(); i++) {
			if (world.player.linkedObjects.get(i).objectType == ObjectType.BALL)
				return world.player.linkedObjects.get(i);
		}
		
		//Search ball inside the world object list
		if (ball == null) {
			for (int i=0; i<world.objects.size(); i++) {
				if (world.objects.get(i).objectType == ObjectType.BALL) {
					return world.objects.get(i);
				}
			}
		}
		
		return null;
	}

}
