package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.reports.ReportManager;

/**
 * Same kill rules as the enemy-player component, but tested against a fixed rectangle instead of
 * the object's bounds.
 */
public class ExtraBoundsPlayerCollisionComponent implements GameComponent {

	float dribblingToleranceTime;
	final Rectangle extraBounds;

	public ExtraBoundsPlayerCollisionComponent(float x, float y, float width, float height) {
		// Built once and never moved with the object, so these are absolute stage coordinates.
		this.extraBounds = new Rectangle(x, y, width, height);
	}

	@Override
	public void update(Stage world, GameObject object, float gameTime) {

//		No collision if player is invincible
		if (BlockIdGame.invincible)
			return;

//		Disabled collision for dying objects
		if (object.state == State.DYING) {
			return;
		}

//		Counts time to allow collision when player stop dribbling
		dribblingToleranceTime -= gameTime;

		if (world.player != null && world.player.state == State.DRIBBLING) {
			// Re-armed on every dribbling frame, so a hit waits 0.5 s after dribbling ends. The
			// countdown also runs while not touching.
			dribblingToleranceTime = 0.5f;
		}

//		Checks Collision

//		Skip collision if player is null
		if (world.player == null)
			return;

//		Skip collision is enemy is marked as disabled
		if (!object.enabled)
			return;

//		Skip collision is enemy is marked collidable is disabled
		if (!object.collidable)
			return;

//		Skip collision if the extra bounds do not overlap the player
		if (!extraBounds.overlaps(world.player.bounds))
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
				// Only the first BALL or EGG is dropped per hit. The return right after keeps the
				// loop off the shrunken list.
				world.player.linkedObjects.remove(world.player.linkedObjects.get(i));

				// Restarting invincibleTime makes the check above ignore further hits for that
				// long.
				world.player.invincibleTime = world.player.defaultInvicibleTime;
				world.player.state = State.STAND;

				return;
			}
		}

//		Here the player will die if does not have powerups
		world.player.hanging = false;
		// Reached when no ball or egg is held, including an empty list.
		world.player.state = State.DYING;

	}
}
