/*
 * Lets balls and eggs not held by the player hit an enemy. A hit faster than 500 on x, while the
 * enemy's invincibleTime has run out, costs it a life, stuns it and spawns an egg at its position
 * offset by -10 on y. Every hit, hard or not, bounces the projectile back scaled by the
 * restitution. Nothing runs while ComponentManager.skip is set or the enemy is not collidable.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class ChickenBallCollisionComponent implements GameComponent {
	
	final int BALL_VELOCITY = 500;
	final int BALL_STUN_VELOCITY = 100;
	final float BALL_RESTITUTION;
	
	public ChickenBallCollisionComponent(float restitution) {
		this.BALL_RESTITUTION = restitution;
	}
	
	public ChickenBallCollisionComponent() {
		this(0.5f);
	}
	
	@Override
	public void update (Stage world, GameObject enemy, float gameTime){
		if (!ComponentManager.skip && enemy.collidable){
			
			if (world.objectMapper.contains(ObjectType.BALL)){
				
				for (GameObject go : world.objectMapper.get(ObjectType.BALL)){
					handleCollision(world, enemy, go);
				}
			}
			
			if (world.objectMapper.contains(ObjectType.EGG)){
				
				for (GameObject go : world.objectMapper.get(ObjectType.EGG)){
					handleCollision(world, enemy, go);
				}
			}
		}
	}
	
	protected void handleCollision(Stage world, GameObject enemy, GameObject ball){
		if (ball.collidable && enemy.bounds.overlaps(ball.bounds) && !world.player.linkedObjects.contains(ball)){
		
			if(enemy.invincibleTime <= 0) {
				if (Math.abs(ball.velocity.x) > BALL_VELOCITY){
					// Cria ovo
					GameObject egg = ObjectFactory.getEgg(enemy.bounds.x, enemy.bounds.y - 10, world.player);
					world.objects.add(egg);
					
					enemy.lives--;
					enemy.state = State.STUN;
				}
			}
			
			// Example with the default 0.5: vx = 600 becomes -300, while a hit at exactly 500
			// bounces without doing damage.
			ball.velocity.x *= -BALL_RESTITUTION;
			ball.velocity.y *= -BALL_RESTITUTION;
				
		}
	}
}
