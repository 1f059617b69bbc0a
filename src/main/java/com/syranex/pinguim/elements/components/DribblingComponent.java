/*
 * Implements a dash while the object holds the ball. From a ground state, pressing DASH with a
 * linked BALL switches the object to DRIBBLING for at least 0.3 seconds. For the first 0.1 seconds
 * it steps back at half speed, then dashes forward at 350. The first enabled, collidable enemy it
 * touches slows global time to 0.6. The dash ends, restoring the saved time factor, once the timer
 * runs out and no touched enemy overlaps; keyLocked requires DASH to be released before another
 * dash.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.TimeControlService;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class DribblingComponent implements GameComponent{

	GameObject enemy;
	
	float timeConstant;
	
	float dribblingTimeCurrent = 0;
	
	float dribblingDelayCurrent = 0;
	
	final float DRIBBLING_TIME = 0.3f;
	
	final int DRIBBLING_DASH_VELOCITY = 350;
	
	final float DRIBBLING_DELAY = 0.1f;
	
	boolean keyLocked = false;
	
	boolean backFirst = true;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		switch(object.state){
		case DRIBBLING:

			dribblingTimeCurrent -= delta;
			dribblingDelayCurrent -= delta;
			
			//Verificar inimigos que encostam no objeto
			if(enemy == null){
				// The scan does not stop at the first match, so the last overlapping enemy in list
				// order is kept.
				for(int i=0;i<world.objects.size();i++){
					if(world.objects.get(i).enabled && 
							world.objects.get(i).collidable && 
							world.objects.get(i).objectType == ObjectType.ENEMY){
						if(world.objects.get(i).bounds.overlaps(object.bounds)){
							enemy = world.objects.get(i);
							TimeControlService.timeFactor = 0.6f;
						}
					}
				}
			}

			// The end waits until the touched enemy no longer overlaps, so the slow motion lasts
			// for the whole contact.
			if(dribblingTimeCurrent <= 0 && (enemy == null || !enemy.bounds.overlaps(object.bounds))){
				object.state = State.STAND;
				TimeControlService.timeFactor = timeConstant;
			}
			
			if(dribblingDelayCurrent <= 0){
				if(object.direction == Direction.LEFT){
					object.velocity.x = -DRIBBLING_DASH_VELOCITY;
				} else {
					object.velocity.x = DRIBBLING_DASH_VELOCITY;
				}
			} else {
				if(backFirst){
					if(object.direction == Direction.LEFT){
						object.velocity.x = DRIBBLING_DASH_VELOCITY/2;
					} else {
						object.velocity.x = -DRIBBLING_DASH_VELOCITY/2;
					}
				}
			}

			
			
			break;
		// JUMPING and AIMING ignore DASH and leave keyLocked as it is, so a key held through them
		// still counts as locked.
		case JUMPING:
			break;
		case AIMING:
			break;
		default:
			//Dribbling Dash
			if(InputController.test(Command.DASH) 
					&& object.state != State.CHARGING
					&& object.state != State.SHOOTING
					&& object.state != State.DYING){
				if(!keyLocked && object.onGround){
					//Apenas se o player possuir a bola
					for(int i=0;i<object.linkedObjects.size();i++){
						if(object.linkedObjects.get(i).objectType == ObjectType.BALL){
							object.state = State.DRIBBLING;
							dribblingTimeCurrent = DRIBBLING_TIME;
							dribblingDelayCurrent = DRIBBLING_DELAY;
							// The current time factor is saved so the end of the dash restores it,
							// whatever slowdown was active before.
							timeConstant = TimeControlService.timeFactor;
							enemy = null;
							keyLocked = true;
							break;
						}
					}
				}
			} else {
				keyLocked = false;
			}
			break;
		}
		
	}

}
