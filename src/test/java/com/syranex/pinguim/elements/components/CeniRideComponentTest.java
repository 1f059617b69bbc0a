/*
 * Runs CeniRideComponent on a ride placed above a grounded player, in 0.02 s updates, for at most
 * 500 iterations (10 s) or until the ride disables itself. Midway, keys must be off and the player
 * must hang under the ride. At the end, keys are back on and the player has been carried about
 * 2500 to the right.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.BeforeClass;
import org.junit.Test;

public class CeniRideComponentTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void theRideCarriesThePlayer2500ToTheRightAndLetsGo() throws Exception {
		// what CeniRideTriggerComponent spawns for a player at x 1600 on the ground (y 64)
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1600, 64, 50, 80);
		Stage world = BareStage.make(player);
		GameObject ride = new GameObject(2, ObjectType.ITEM, 1545, 424, 160, 50);
		CeniRideComponent component = new CeniRideComponent();

		component.update(world, ride, 0.02f);
		for (int i = 0; i < 500 && ride.enabled; i++) {
			component.update(world, ride, 0.02f);
			if (i == 200) {
				assertFalse(InputController.enableKeys);
				// The player's top edge, y plus its 80 height, meets the ride's bottom edge.
				assertEquals(ride.bounds.y - player.bounds.height, player.bounds.y, 0.01f);
			}
		}
		assertFalse(ride.enabled);
		assertTrue(InputController.enableKeys);
		// Expects x 1600 + 2500 - 25 = 4075, within 1 px.
		assertEquals(1600 + 2500 - 25, player.bounds.x, 1);
	}
}
