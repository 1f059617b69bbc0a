/*
 * Makes balls and eggs bounce off an enemy, and lets fast ones kill it. update walks both object
 * groups from the stage's type map and hands each object to checkCollision, which does the overlap
 * test, the speed test and the velocity reflection.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class EnemyStoneCollisionComponent implements GameComponent {

	public int BALL_VELOCITY = 100;
	/**
	 * Scales the reversed ball velocity on impact. The no-argument constructor uses 0.5, which
	 * halves the speed on every bounce.
	 */
	final float BALL_RESTITUTION;

	public EnemyStoneCollisionComponent(float restitution) {
		BALL_RESTITUTION = restitution;
	}

	public EnemyStoneCollisionComponent() {
		this(0.5f);
	}

	@Override
	public void update(Stage world, GameObject enemy, float gameTime) {

		if (!enemy.collidable) {
			return;
		}

		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				checkCollision(world, enemy, go);
			}
		}

		if (world.objectMapper.contains(ObjectType.EGG)) {
			for (GameObject go : world.objectMapper.get(ObjectType.EGG)) {
				checkCollision(world, enemy, go);
			}
		}

	}

	private void checkCollision(Stage world, GameObject enemy, GameObject go) {
		if (go.collidable) {

			if (enemy.bounds.overlaps(go.bounds)) {

				// Objects linked to the player are ignored, so carrying one into an enemy neither
				// kills the enemy nor bounces the object.
				if (world.player.linkedObjects.contains(go)) {
					return;
				}

//				Kill big enemies if ball is too fast
				if (enemy.invincibleTime <= 0) {
					// Speed on either axis counts. With the default of 100, a velocity of (-120,
					// 0) kills the enemy, while (80, 90) does not.
					if (Math.abs(go.velocity.x) > BALL_VELOCITY || Math.abs(go.velocity.y) > BALL_VELOCITY) {
						enemy.state = State.DYING;

						ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2, "hit");
						world.objects.add(particle);
					}
				}

				// Both axes are negated and scaled whether or not the enemy died. For example,
				// (200, -40) with restitution 0.5 becomes (-100, 20).
				go.velocity.x = go.velocity.x * -1f * BALL_RESTITUTION;
				go.velocity.y = go.velocity.y * -1f * BALL_RESTITUTION;

			}
		}
	}
}
