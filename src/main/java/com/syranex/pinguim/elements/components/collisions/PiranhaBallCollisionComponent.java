/*
 * Lets this enemy react to thrown balls and eggs. Each frame, update passes every projectile in
 * both groups to checkCollision, which sets the enemy's state from the projectile's horizontal
 * speed and then bounces it back. A speed above BALL_VELOCITY kills the enemy and spawns a hit
 * particle, a speed above BALL_STUN_VELOCITY only stuns it, and slower contact changes nothing.
 * Projectiles still held by the player are ignored.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PiranhaBallCollisionComponent implements GameComponent {
	public int BALL_VELOCITY = 500;	
	public int BALL_STUN_VELOCITY = 100;	
	final float BALL_RESTITUTION;
	
	/**
	 * Restitution scales and reverses both velocity components on contact; the no-argument
	 * constructor uses 0.5.
	 */
	public PiranhaBallCollisionComponent(float BALL_RESTITUTION) {
		this.BALL_RESTITUTION = BALL_RESTITUTION;
	}
	
	public PiranhaBallCollisionComponent() {
		this(0.5f);
	}
	
	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {
		if (ComponentManager.skip || !enemy.collidable) return;
		
		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				checkCollision(world,enemy,go);
			}
		}
		
		if (world.objectMapper.contains(ObjectType.EGG)) {
			for (GameObject go : world.objectMapper.get(ObjectType.EGG)) {
				checkCollision(world,enemy,go);
			}
		}
	}
	
	private void checkCollision(Stage world, GameObject enemy, GameObject go)
	{
		if (!go.collidable) return;
		
		if (enemy.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)) { 
			if (enemy.invincibleTime <= 0) {
				if (Math.abs(go.velocity.x) > BALL_VELOCITY) { //dead piranha
					enemy.state = State.DYING;
					ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y+go.bounds.height/2, "hit");
					world.objects.add(particle);
		    	} else if (Math.abs(go.velocity.x) > BALL_STUN_VELOCITY) { //stunned
		    		enemy.state = State.STUN;
		    	}
			}
			
    		// The bounce happens even while the enemy is invincible. With restitution 0.5, a ball
    		// at x speed 600 becomes -300. One at -600 becomes 300, and the clamp below turns that
    		// into 0, so the ball never leaves moving right.
    		go.velocity.x *= -BALL_RESTITUTION;
    		go.velocity.y *= -BALL_RESTITUTION;

    		//prevent ball velocity in player direction
    		go.velocity.x =  Math.min(0, go.velocity.x);   
		}
	}
	
}
