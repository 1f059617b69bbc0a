/*
 * Lets this enemy lose lives only to fast balls striking its back while it stands still, and
 * bounces every overlapping ball away. Both timers count down every frame, even when the enemy is
 * not collidable or is in HIT. After a damaging hit, recoveryTime makes the enemy ignore balls for
 * half a second, and soundTime limits the hit sound to once per second.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class ReymarBallCollisionComponent implements GameComponent {

	final int BALL_VELOCITY = 500;
	final int BALL_STUN_VELOCITY = 100;
	final float BALL_RESTITUTION = 1f;

	float recoveryTime = 0f;
	float soundTime = 1;

	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {
		soundTime -= gameTime;
		recoveryTime -= gameTime;

		if (!enemy.collidable || enemy.state == State.HIT)
			return;

		if (world.objectMapper.contains(ObjectType.BALL) && recoveryTime <= 0) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				if (go.collidable && enemy.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)) {
					float enemyCenterX = enemy.bounds.x + enemy.bounds.width / 2;
					float ballCenterX = go.bounds.x + go.bounds.width / 2;
					
					// ball is behind the enemy
					boolean hitBehind = (enemy.direction == Direction.LEFT && ballCenterX > enemyCenterX)
							|| (enemy.direction == Direction.RIGHT && ballCenterX < enemyCenterX);

					// A back hit needs all three conditions: the ball behind, an x speed above
					// 500, and the enemy not moving horizontally. Each back hit costs one life and
					// pushes the enemy up at 200, or at 600 when the last life is lost.
					if (hitBehind && Math.abs(go.velocity.x) > BALL_VELOCITY && enemy.velocity.x == 0) { //hit on the back
						enemy.lives--;
						enemy.velocity.y = 200;
						recoveryTime = 0.5f;

						if (enemy.lives == 0)
							enemy.velocity.y = 600;

						ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2,
								"hit");
						world.objects.add(particle);

						if (soundTime < 0) {
							SoundManager.playSound("collisionEightSound", 1f);
							soundTime = 1;
						}
					}

					go.velocity.x *= -1;
					go.velocity.y *= -1;

					// A frontal hit adds the enemy's momentum. A ball at x 600 hitting an enemy
					// moving at -100 is reversed to -600 and then becomes -800, and its y velocity
					// gains -100.
					if (!hitBehind) {
						go.velocity.x += enemy.velocity.x * 2;
						go.velocity.y += enemy.velocity.x;
					}

					// prevent ball velocity in player direction
					go.velocity.x = Math.min(go.velocity.x, 0);
				}
			}
		}
	}
}
