/*
 * Stuns an enemy and bounces the player upward when an airborne player, falling, overlaps the
 * upper half of the enemy. It keeps no state of its own. Each precondition returns early, and the
 * stun happens only when all of them pass.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.SoundManager;

public class EnemyPlayerStunCollisionComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float gameTime) {

		// Stun the enemy when the player falls on it
		if (world.player == null) {
			return;
		}

		if (!object.enabled) {
			return;
		}

		if (!world.player.collidable) {
			return;
		}

		if (!object.collidable) {
			return;
		}

		if (object.bounds.overlaps(world.player.bounds)) {

			if (world.player.state == State.DRIBBLING) {
				return;
			}

			if (world.player.state == State.FANFARRING) {
				return;
			}

			if (object.state == State.STUN) {
				return;
			}

			if (world.player.onGround) {
				return;
			}

			// The player's bottom edge must sit above the enemy's vertical midpoint while moving
			// downward (negative y). For example, with an enemy at y=100 and height 40, the
			// player's y must exceed 120.
			if (world.player.bounds.y > object.bounds.y + (object.bounds.height / 2) && world.player.velocity.y < 0) {
				// Bounce the player up
				world.player.velocity.y = 300;
				object.state = State.STUN;
				SoundManager.playSound("stunSound", 0.9f);
			}

		}
	}
}
