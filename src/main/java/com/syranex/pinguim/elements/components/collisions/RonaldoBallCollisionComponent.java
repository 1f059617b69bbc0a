/*
 * Runs a boss that takes damage only from fast balls hitting its back while it stands still, and
 * kicks fast balls hitting its front back toward the player. Fast front hits are counted in
 * sequenceBellyHits, timed by lastHit; a third counted hit while grounded turns into a stronger
 * shot and shows a hint. Every overlapping moving ball is reflected, and soundTime allows at most
 * one sound per second across all branches.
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
import com.syranex.pinguim.neg.services.HintManager;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class RonaldoBallCollisionComponent implements GameComponent {

	final int BALL_VELOCITY = 500;
	final int BALL_STUN_VELOCITY = 100;
	final float BALL_RESTITUTION = 1f;

	float soundTime = 1;

	int sequenceBellyHits = 0;
	long lastHit = 0;

	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {
		soundTime -= gameTime;
		if (ComponentManager.skip || !enemy.collidable || enemy.state == State.HIT)
			return;

		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				// Balls with zero x speed are skipped, so a resting ball touching the enemy is
				// neither reflected nor counted.
				if (go.collidable && enemy.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)
						&& Math.abs(go.velocity.x) > 0) {
					float enemyCenterX = enemy.bounds.x + enemy.bounds.width / 2;
					float ballCenterX = go.bounds.x + go.bounds.width / 2;
					boolean hitBehind = (enemy.direction == Direction.LEFT && ballCenterX > enemyCenterX) || 
										(enemy.direction == Direction.RIGHT && ballCenterX < enemyCenterX);

					boolean specialFinalShoot = false;

					// when medium/high velocity
					if (Math.abs(go.velocity.x) > BALL_VELOCITY) {
						if (hitBehind) { // on back
							if (enemy.velocity.x == 0) { //hit
								enemy.lives--;
								enemy.state = State.HIT;
								enemy.velocity.y = 200;

								if (enemy.lives == 0) {
									enemy.velocity.y = 600;
								}

								
								ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2, "hit");
								world.objects.add(particle);

								//collision sound
								if (soundTime < 0) {
									SoundManager.playSound("collisionEightSound", 1f);
									soundTime = 1;
								}
							}
						} else { // on belly
							// discover hit sequence
							long currentHit = System.currentTimeMillis();
							long deltaTime = currentHit - lastHit;

							// Hits under 200 ms apart leave the count unchanged, so a ball that
							// overlaps for several frames counts once. A gap of 2 s or more starts
							// a new sequence at 1, and because lastHit starts at 0, the first hit
							// does too.
							if (deltaTime < 2000) {
								if (deltaTime > 200) {
									// only count hits more than 200ms apart
									sequenceBellyHits++;
								}
							} else {
								sequenceBellyHits = 1;
							}

							lastHit = System.currentTimeMillis();

							// hit ball
							if (enemy.onGround) {
								enemy.state = State.LAUGHING;
								if (enemy.direction == Direction.LEFT) {
									go.velocity.x = 1000;
								} else {
									go.velocity.x = -1000;
								}

								// This reads enemy.velocity.x before the next line zeroes it, so
								// the enemy's run speed reaches the ball here. The momentum step
								// further down then adds zero for a grounded belly hit.
								go.velocity.y += enemy.velocity.x; // predict jump

								enemy.velocity.x = 0;

								// Hits are also counted while airborne, but the strong shot fires
								// only on the ground, and firing resets the count to 0.
								if (sequenceBellyHits >= 3) { // hit three
									enemy.state = State.TAUTING;
									go.velocity.x *= 1.2f;
									specialFinalShoot = true;
									sequenceBellyHits = 0;
								}

								if (soundTime < 0) {
									SoundManager.playSound("springSound", 1f);
									soundTime = 1;
								}
							}

						}
					}

					// reset ball
					if (specialFinalShoot) {
						// mega shot
						go.velocity.x *= -1;
						// For an enemy facing LEFT: the kick sets x to 1000, multiplying by 1.2
						// gives 1200, and reversing and multiplying by 1.1 gives -1320, while y is
						// fixed at 1000.
						go.velocity.x *= 1.1f;
						go.velocity.y = 1000;

						//show tip
						HintManager.addHint(LanguagesManager.getInstance().getString("dica-zagalo-um"));
					} else {
						go.velocity.x *= -1;
						go.velocity.y *= -1;
					}

					// hit on the belly, add the enemy's momentum
					if (!hitBehind) {
						go.velocity.x += enemy.velocity.x * 2;
						go.velocity.y += enemy.velocity.x;
					}

					// play sound
					if (soundTime < 0) {

						// soundTime resets even when no sound plays, so a quiet bounce still uses
						// up the one-second window.
						if (go.velocity.len() > 300 && !hitBehind) {
							SoundManager.playSound("springSound", 0.9f);
						}
						soundTime = 1;
					}

				}
			}
		}
	}
}
