package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.reports.ReportManager;

/**
 * Kills the player, or strips one held ball or egg, when this object's bounds overlap the
 * player's. The tolerance timer lives in this instance, so every object updated through it drains
 * the same timer.
 */
public class EnemyPlayerCollisionComponent implements GameComponent {

	float dribblingToleranceTime;

	boolean skip = false;

	@Override
	public void update(Stage world, GameObject object, float gameTime) {

//		Paused components
		if (ComponentManager.skip)
			return;

//		No collision if player is invincible
		if (BlockIdGame.invincible)
			return;

//		Disabled collision for dying objects
		if (object.state == State.DYING) {
			return;
		}

		if (!object.collidable)
			return;

//		 Counts time to allow collision when player stop dribbling
		dribblingToleranceTime -= gameTime;

		// Re-armed on every dribbling frame, so a hit waits 0.5 s after dribbling ends. The
		// decrement runs before the overlap checks, so the countdown continues while not touching.
		if (world.player != null && world.player.state == State.DRIBBLING) {
			dribblingToleranceTime = 0.5f;
		}

		// Checks Collision

//		Skip collision if player is null
		if (world.player == null)
			return;

//		Skip collision is enemy is marked as disabled
		if (!object.enabled)
			return;

//		Skip collision is enemy is marked collidable is disabled
		if (!object.collidable)
			return;

//		Skip collision if the enemy does not overlap the player
		if (!object.bounds.overlaps(world.player.bounds))
			return;

//		No collision if the player is now on "dribbling" mode
		if (world.player.state == State.DRIBBLING)
			return;

//		Skip collision if the player is fanfarring
		if (world.player.state == State.FANFARRING)
			return;

//		Do not check collision if the enemy is stunned
		if (object.state == State.STUN)
			return;

//		Wait until the dribbling tolerance has expired
		if (dribblingToleranceTime > 0)
			return;

//		Do not kill players if player is invincible
		if (world.player.invincibleTime > 0)
			return;

//		Do not kill players while input is disabled
		if (!InputController.enableKeys)
			return;

//		Kill players if player is vulnerable
		ReportManager.addEvent(world, "hit");

//		Check if player have powerup and destroys it
		for (int i = 0; i < world.player.linkedObjects.size(); i++) {
			// If has ball powerup
			if (world.player.linkedObjects.get(i).objectType == ObjectType.BALL || world.player.linkedObjects.get(i).objectType == ObjectType.EGG) {

				// Drops powerup and makes player invencible
				world.player.linkedObjects.get(i).state = State.DYING;
				// Only the first BALL or EGG found is dropped per hit. Returning right after the
				// removal keeps the index loop from running on a shifted list.
				world.player.linkedObjects.remove(world.player.linkedObjects.get(i));

				// Restarting invincibleTime makes the invincibleTime check above block hits on the
				// following frames.
				world.player.invincibleTime = world.player.defaultInvicibleTime;
				world.player.state = State.STAND;

				return;
			}
		}

//		Here the player will die if does not have powerups
		world.player.hanging = false;
		// Reached with an empty list or one holding neither a ball nor an egg.
		world.player.state = State.DYING;
	}

}
