/*
 * Makes this enemy lose a life to an egg that touches it or a nearby zone faster than
 * BALL_VELOCITY on either axis, and makes it bob briefly after each hit. A hit sets bounceTime to
 * 1 and invincibleTime to 2 seconds, and both count down here every frame. Every overlapping egg
 * is reflected, even a slow one, but only while the enemy is collidable, in STAND and not
 * invincible.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class WhaleStoneCollisionComponent implements GameComponent {

	public int BALL_VELOCITY = 100;
	final float BALL_RESTITUTION = 1f;
	float soundTime = 1;
	float bounceTime = 0f;
	
	boolean initial = true;
	float posY = 0;
	
	final Rectangle extraBounds = new Rectangle();
	
	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {		
		
		// The extra zone starts 100 to the left of the enemy, and adding 100 to its width keeps
		// its right edge level with the enemy's. For an enemy 200 high the zone is 80 high,
		// covering y from enemy.y - 100 to enemy.y - 20.
		extraBounds.x = enemy.bounds.x - 100;
		extraBounds.y = enemy.bounds.y - 100;
		extraBounds.width = enemy.bounds.width + 100;
		extraBounds.height = (enemy.bounds.height / 2) - 20;
		
		if(enemy.invincibleTime>0) {
			enemy.invincibleTime-=gameTime;
		}
		
		if (initial) {
			initial = false;
			posY = enemy.bounds.y;
		}
		
		//bouncy thing
		if (bounceTime <= 0) {
			bounceTime = 0;
		} else {
			bounceTime-=gameTime;
		}
		// bounceTime falls from 1 to 0 over one second, giving one full sine cycle with an
		// amplitude of 20. At 0.75, sin 270° puts y at posY - 20; at 0, y rests at posY, the
		// height captured on the first update.
		if (enemy.lives > 0)
			enemy.bounds.y = posY + (MathUtils.sinDeg(bounceTime*360) * 20f);

		soundTime -= gameTime;

		if (enemy.collidable && enemy.state == State.STAND && world.objectMapper.contains(ObjectType.EGG) && enemy.invincibleTime<=0) {
			for (GameObject go : world.objectMapper.get(ObjectType.EGG)) {
				if (go.collidable && (enemy.bounds.overlaps(go.bounds) || extraBounds.overlaps(go.bounds)) && !world.player.linkedObjects.contains(go)) {
					
					// hit
					if(enemy.invincibleTime<=0 && (Math.abs(go.velocity.x) > BALL_VELOCITY || Math.abs(go.velocity.y) > BALL_VELOCITY)) {
						enemy.lives--;
						
						ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2, "hit");
						world.objects.add(particle);
						bounceTime = 1;
						enemy.invincibleTime = 2f;
					}
					
					//reset ball
					go.velocity.x *= -1;
					go.velocity.y *= -1;
				}
			}
		}
	}
}
