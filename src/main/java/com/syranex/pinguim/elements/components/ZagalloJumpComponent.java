/*
 * Makes its object jump, with an upward velocity of 500, when a fast free ball comes at it low and
 * within 300 units. The check runs only on every other update.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

public class ZagalloJumpComponent implements GameComponent {

	boolean verifyBallProximityFlag;
	final Circle sightRadius = new Circle(0,0,300f);
	
	@Override
	public void update(Stage world, GameObject g, float delta) {
		verifyBallProximityFlag = !verifyBallProximityFlag;
		
		sightRadius.x = g.bounds.x + g.bounds.width/2f;
		sightRadius.y = g.bounds.y + g.bounds.height/2f;
		
		// Only the first BALL entry in objectMapper is examined, and only while the object is on
		// the ground.
		if (verifyBallProximityFlag && g.onGround && world.objectMapper.contains(ObjectType.BALL) && world.objectMapper.get(ObjectType.BALL).size  > 0) {
			 GameObject ball = (GameObject) world.objectMapper.get(ObjectType.BALL).get(0);
			 
			 // A ball the player is holding is ignored.
			 if (ball == null || world.player.linkedObjects.contains(ball)) 
				 return;
			 
			// The ball must move faster than 200 horizontally, overlap the sight circle, be below
			// the object's mid-height and not be rising faster than 200.
			if (Math.abs(ball.velocity.x) > 200 && Intersector.overlaps(sightRadius, ball.bounds) && ball.bounds.y < g.bounds.y + g.bounds.height/2f && ball.velocity.y < 200 ) {
				// The ball must be heading toward the object: either left of it and moving right,
				// or right of it and moving left.
				if (ball.velocity.x > 0 && ball.bounds.x < g.bounds.x  ||  ball.velocity.x < 0 && ball.bounds.x > g.bounds.x + g.bounds.width ) {
					g.velocity.y = 500f;
				}
			}
		}

	}

}
