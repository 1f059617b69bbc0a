/*
 * Runs a four-step cycle for a launcher object. While a ball exists it stays hidden. Once no ball
 * has been found for 1.5 s, it moves down 400 units into view, waits 3 s, spawns a ball, then
 * moves back up to its start height and hides. step holds the current phase. This class only sets
 * velocity and reads bounds.y, so the object's position must follow its velocity elsewhere.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class FlyingBallGeneratorComponent implements GameComponent {

	boolean avaliable = true;
	GameObject ball;
	int step = 0;
	final int STEP_INACTIVE = 0;
	final int STEP_SHOW = 1;
	final int STEP_FLYING = 2;
	final int STEP_HIDE = 3;
	final float Y_VARIATION = 400f;
	final float Y_VEL = 200f;
	float initialY;
	float delay = 3f;
	final float DELAY = 3f;
	float showDelay = 1.5f;
	final float SHOW_DELAY = 1.5f;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		switch (step) {
		
		case STEP_INACTIVE: 
			
			object.visible = false;
			
			// A found ball is cached. While it stays enabled nothing happens. Once it is disabled
			// the reference is dropped, and the search resumes next update.
			if (ball == null){
				ball = searchBall(world);
				
				if (ball == null){
					// showDelay counts down only on updates where no ball is found, and it is not
					// reset when one appears, so time accumulates across gaps.
					showDelay -= delta;
					
					if (showDelay < 0){
						step = STEP_SHOW;
						// The resting height is stored so STEP_HIDE knows where to stop.
						initialY = object.bounds.y;
						showDelay = SHOW_DELAY;
						object.state = State.AIMING;
					}
				}
			}
			else if (!ball.enabled){
				ball = null;
			}
				
			
			break;

		case STEP_SHOW:
			
			object.visible = true;
				
			object.velocity.y = -Y_VEL;
				
			// Example: with initialY 500 and a speed of 200 per second, the step changes once y
			// drops below 100, after about 2 s.
			if ((object.bounds.y < initialY - Y_VARIATION)){
				step = STEP_FLYING;
			}
			
			break;

		case STEP_FLYING:
			
			delay -= delta;
			object.velocity.y = 0;
			
			if (delay < 0){
				// The ball is created at the rounded centre of this object, with world.player
				// passed to the factory.
				world.objects.add(ObjectFactory.getBall(Math.round(object.bounds.x + object.bounds.width/2f), Math.round(object.bounds.y + object.bounds.height/2f), world.player));
				object.state = State.STAND;
				delay = DELAY;
				step = STEP_HIDE;
			}
			
			break;

		case STEP_HIDE:
			
			object.velocity.y = Y_VEL;
				
			if (object.bounds.y > initialY){
				// The last upward move overshoots, so y is snapped back to exactly initialY.
				object.bounds.y = initialY;
				object.velocity.y = 0;
				object.visible = false;
				step = STEP_INACTIVE;
			}
				
			break;
		}
	} 

	/**
	 * Returns the first BALL in the player's linkedObjects, otherwise the first BALL in
	 * world.objects, otherwise null.
	 */
	private GameObject searchBall(Stage world) {
		
		// search into player linkedObjects	
		for(int i=0; i < world.player.linkedObjects.size();i++){	
			if ((world.player.linkedObjects.get(i).objectType == ObjectType.BALL)){
				return world.player.linkedObjects.get(i);
			}
		}	
		
		// search ball into world
		if (ball == null){
			for(int i=0; i < world.objects.size();i++){	
				if ((world.objects.get(i).objectType == ObjectType.BALL)){
					return world.objects.get(i);
				}
			}
		}
		
		return null;
	}

}
