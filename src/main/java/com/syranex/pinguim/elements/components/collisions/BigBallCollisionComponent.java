/*
 * Sends a big ball back at the enemy that launched it. Until a ball not held by the player hits
 * it, every ball is checked; after the hit only the enemy is, which loses one life on contact
 * while the big ball is disabled. Both phases pause while ComponentManager.skip is set.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;

public class BigBallCollisionComponent implements GameComponent {
	
	public int BALL_VELOCITY = 500;
	public int BALL_STUN_VELOCITY = 100;
	
	boolean turningBack = false;
	
	final float BALL_RESTITUTION;
	final GameObject enemy;
	
	public BigBallCollisionComponent(GameObject source) {
		this(source, 0.5f);
	}
	
	public BigBallCollisionComponent(GameObject source, float restitution) {
		this.BALL_RESTITUTION = restitution;
		this.enemy = source;
	}
	
	@Override
	public void update (Stage world, GameObject bigBall, float gameTime){
		if(turningBack) {
			if (!ComponentManager.skip && bigBall.collidable && bigBall.bounds.overlaps(enemy.bounds)){
			
				enemy.lives--;
				bigBall.collidable = false;
				bigBall.enabled = false;
			}
		} else {
			if (!ComponentManager.skip && bigBall.collidable){
		
				if (world.objectMapper.contains(ObjectType.BALL)) {
		
					for (GameObject go : world.objectMapper.get(ObjectType.BALL)){
						checkCollision(world, bigBall, go);
					}
				}
			}
		}
	}
	
	private void checkCollision(Stage world, GameObject bigBall, GameObject go) {
		if (go.collidable && bigBall.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)){
			
			this.turningBack = true;
			// Example: a ball at vx = 400 sends the big ball off at 320 and, with the default 0.5
			// restitution, bounces itself to -200.
			bigBall.velocity.x = go.velocity.x * 0.8f;
			go.velocity.x *= -BALL_RESTITUTION;
			go.velocity.y *= -BALL_RESTITUTION;
			
		}
	}
}
