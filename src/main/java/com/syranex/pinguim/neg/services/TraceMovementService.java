/*
 * Predicts where an object will be by simulating a copy of it. The copy is built from the
 * original's bounds values and movement state. Each step runs every component's update and then
 * the copy's own update with the given interval, and records the copy's position. The components
 * are the same instances as the original's, not copies.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.ArrayList;
import java.util.List;

public class TraceMovementService {
	
	public List<Vector2> getFuturePositions(GameObject gameObject,Stage world,int numberOfPositions,float interval){
		List<Vector2> futurePositions = new ArrayList<Vector2>();
		
		GameObject clone = new GameObject(gameObject.id,gameObject.objectType,gameObject.bounds.x,gameObject.bounds.y, gameObject.bounds.width, gameObject.bounds.height);
		clone.enabled = gameObject.enabled;
		clone.collidable = gameObject.collidable;
		clone.freeze = gameObject.freeze;
		clone.accel.x = gameObject.accel.x;
		clone.accel.y = gameObject.accel.y;
		clone.hanging = gameObject.hanging;
		clone.onGround = gameObject.onGround;
		clone.state = gameObject.state;
		clone.stateTime = gameObject.stateTime;
		clone.underwater = gameObject.underwater;
		// Both velocity components are copied.
		clone.velocity.x = gameObject.velocity.x;
		clone.velocity.y = gameObject.velocity.y;
		clone.componentList.addAll(gameObject.componentList);
				
		// Zero steps give an empty list; e.g. 3 steps with interval 0.1 give the positions after
		// one, two and three intervals.
		for(int i = 0; i<numberOfPositions; i++){
			for(GameComponent gc: clone.componentList){
				gc.update(world,clone,interval);
			}
			clone.update(interval);
			Vector2 position = new Vector2(clone.bounds.x, clone.bounds.y);
			futurePositions.add(position);
		}
		
		
		return futurePositions;
	}
	
}
