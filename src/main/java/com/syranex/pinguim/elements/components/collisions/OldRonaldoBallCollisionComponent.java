/*
 * Handles balls hitting an enemy that faces a direction. A fast ball from behind costs a standing
 * enemy a life and knocks it up. A fast ball from the front is kicked away while the enemy is on
 * the ground. Every overlapping ball with nonzero horizontal speed is reflected. soundTime counts
 * down every frame, even while paused, and limits sounds to roughly one per second. Enemies
 * already in HIT state ignore all balls.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class OldRonaldoBallCollisionComponent implements GameComponent {

	/**
	 * Ball velocity
	 */
	final int BALL_VELOCITY = 500;
	final int BALL_STUN_VELOCITY = 100;
	final float BALL_RESTITUTION = 1.0f;

	float soundTime = 1f;

	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {

		soundTime -= gameTime;

		if (ComponentManager.skip)
			return;

		if (!enemy.collidable) {
			return;
		}

		if (enemy.state == State.HIT) {
			return;
		}

		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				if (!go.collidable) {
					continue;
				}
				if (enemy.bounds.overlaps(go.bounds)) {
					if (world.player.linkedObjects.contains(go)) {
						continue;
					}

					if (Math.abs(go.velocity.x) > 0f) {

						float enemyCenter = enemy.bounds.x + enemy.bounds.width / 2;
						float ballCenter = go.bounds.x + go.bounds.width / 2;

						boolean hitBehind;

						// Behind means the ball's centre lies opposite the facing side. For
						// example, an enemy facing LEFT with centre 100 is hit from behind by a
						// ball centred at 110.
						if ((enemy.direction == Direction.LEFT && ballCenter > enemyCenter)
								|| (enemy.direction == Direction.RIGHT && ballCenter < enemyCenter)) {
							hitBehind = true;
						} else {
							hitBehind = false;
						}

						if (Math.abs(go.velocity.x) > BALL_VELOCITY) {
							if (hitBehind) {
								// A life is lost only while the enemy has no horizontal speed. The
								// knock-up is 200, or 600 on the hit that brings lives to exactly
								// 0.
								if (enemy.velocity.x == 0) {
									enemy.lives -= 1;
									enemy.state = State.HIT;
									enemy.velocity.y = 200;

									if (enemy.lives == 0) {
										enemy.velocity.y = 600;
									}

									ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2, "hit");
									world.objects.add(particle);

									if (soundTime < 0f) {
										SoundManager.playSound("collisionEightSound", 1f);
										soundTime = 1f;
									}
								}
							} else {
								if (enemy.onGround) {
									enemy.state = State.LAUGHING;
									if (enemy.direction == Direction.LEFT) {
										// For a LEFT-facing enemy, the ball's x is set to 1000 and
										// then negated below to -1000, sending it the way the
										// enemy faces. The enemy's x speed is added to the ball's
										// y and then zeroed, so the front-hit additions below add
										// nothing.
										go.velocity.x = 1000;
									} else {
										go.velocity.x = -1000;
									}
									go.velocity.y += enemy.velocity.x;
									enemy.velocity.x = 0;

									if (soundTime < 0f) {
										SoundManager.playSound("springSound", 1f);
										soundTime = 1f;
									}
								}
							}
						}

						// For front hits, the enemy's horizontal speed is added after the
						// reflection. For example, a ball at (300, 0) against an enemy moving at
						// 50 becomes (-200, 50).
						go.velocity.x = go.velocity.x * -1f;
						go.velocity.y = go.velocity.y * -1f;
						if (!hitBehind) {
							go.velocity.x += enemy.velocity.x * 2f;
							go.velocity.y += enemy.velocity.x;

						}

						// soundTime is reset once it expires, even when no sound plays, such as on
						// behind hits or slow balls.
						if (soundTime < 0f) {
							if (go.velocity.len() > 300f) {
								if (!hitBehind) {
									SoundManager.playSound("springSound", 0.9f);
								}
							}
							soundTime = 1f;
						}

					} else {
						continue;
					}
				}
			}
		}
	}
}
