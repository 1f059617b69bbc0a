/*
 * Disables all player key input from the moment the player touches this object until its first
 * linked object becomes disabled. At that point input comes back and this object disables itself,
 * so the lock happens only once.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.InputController;

public class LockControlComponent implements GameComponent {
	GameObject lockedObject;
	boolean lock = false;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (!lock) {
			if (world.player.bounds.overlaps(object.bounds)) {
				// With no linked object, lockedObject stays null and nothing is locked.
				if (object.linkedObjects.size() > 0) {
					lockedObject = object.linkedObjects.get(0);
				}

				if (lockedObject != null) {
					lock = true;
				}
			}
		}

		if (lock) {
			// Set again every frame, so other code that turns keys back on is overridden while the
			// lock holds.
			InputController.enableKeys = false;

			if (lockedObject == null || lockedObject.enabled == false) {
				InputController.enableKeys = true;
				lock = false;
				object.enabled = false;
			}
		}
	}

}
