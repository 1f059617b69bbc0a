/*
 * Runs a rat from a source hole to a destination hole. While grounded it moves at 400 toward
 * whichever side the destination lies on and can leave smoke puffs every 0.2 seconds. Once fully
 * inside the destination hole it is disabled.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class RatComponent implements GameComponent {

	final float VELOCITY = 400;
	float effectTime = .2f;
	boolean smokeEffects = false;
	final GameObject holeDestiny;
	final GameObject holeSource;

	public RatComponent(GameObject source, GameObject destiny) {
		holeDestiny = destiny;
		holeSource = source;
	}

	@Override
	public void update(Stage world, GameObject rat, float delta) {

		if (rat.onGround) {
			// Direction depends only on the two holes, not on where the rat is.
			if (holeSource.bounds.x < holeDestiny.bounds.x) {
				rat.velocity.x = VELOCITY;
			} else {
				rat.velocity.x = -VELOCITY;
			}
			if (smokeEffects) {
				updateSmoke(world, rat, delta);
			}
		}

		if (rat.velocity.x < 0) {
			rat.direction = Direction.LEFT;
		} else {
			rat.direction = Direction.RIGHT;
		}

		// Requires the whole rat rectangle to lie inside the hole, not just to touch it.
		if (holeDestiny.bounds.contains(rat.bounds)) {
			rat.enabled = false;
		}
	}

	protected void updateSmoke(Stage world, GameObject rat, float delta) {
		effectTime -= delta;
		if (effectTime < 0) {
			effectTime = .2f;
			// The puff is placed at the trailing edge: the left edge when moving right, the right
			// edge when moving left.
			if (rat.direction == Direction.RIGHT) {
				world.objects.add(ObjectFactory.getParticle(rat.bounds.x, rat.bounds.y, "jumpsmoke2"));
			} else {
				world.objects.add(ObjectFactory.getParticle(
						rat.bounds.x + rat.bounds.width, rat.bounds.y, "jumpsmoke2"));
			}
		}
	}
}
