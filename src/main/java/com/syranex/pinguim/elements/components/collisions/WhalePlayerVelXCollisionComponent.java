/*
 * Clamps the player's x velocity to at most zero on overlap, so 150 becomes 0 while -80 stays. The
 * clamp is skipped while the game-wide invincible flag is set, while the object is dying, stunned,
 * disabled or not collidable, while the player is dribbling, fanfarring or invincible, or while
 * input keys are off.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * WhalePlayerVelXCollisionComponent
 * 
 *  Keeps the player from moving right while overlapping the object.
 */
public class WhalePlayerVelXCollisionComponent implements GameComponent {
	@Override
	public void update(Stage world, GameObject object, float gameTime) {
		if (BlockIdGame.invincible)
			return;
		if (object.state == State.DYING)
			return;
		if (world.player == null)
			return;
		if (!object.enabled || !object.collidable)
			return;

		if (object.bounds.overlaps(world.player.bounds) && 
				world.player.state != State.DRIBBLING && 
				world.player.state != State.FANFARRING && 
				object.state != State.STUN &&
				world.player.invincibleTime<=0 &&
				InputController.enableKeys) {
			
			world.player.velocity.x = Math.min(world.player.velocity.x, 0);
		}
	}
}
