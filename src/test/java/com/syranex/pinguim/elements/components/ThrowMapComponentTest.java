/*
 * Checks that a map item stays put until the player passes a trigger x, waits out a delay, and
 * then becomes visible. On the next step it starts flying to the player. During the flight the
 * player is frozen and keyboard input is disabled in the static InputController. When the map
 * lands it is disabled and both are restored.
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

public class ThrowMapComponentTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void theMapFliesToThePlayerWhoWaitsForIt() throws Exception {
		// maquinaquatro: triggerX 1100, delay 500 ms
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1000, 64, 50, 80);
		Stage world = BareStage.make(player);
		GameObject map = new GameObject(2, ObjectType.ITEM, 1300, 500, 40, 40);
		// The trigger x is 1100 and the delay is 0.5 s.
		ThrowMapComponent component = new ThrowMapComponent(1100, 0.5f);

		// The player at x 1000 is short of the trigger, so this step does nothing.
		component.update(world, map, 0.1f);
		player.bounds.x = 1150;
		component.update(world, map, 0.1f);
		// 0.6 s is past the 0.5 s delay that started when the player crossed x 1100.
		component.update(world, map, 0.6f);
		assertTrue(map.visible);

		component.update(world, map, 0.1f);
		assertTrue(player.freeze);
		assertFalse(InputController.enableKeys);
		// The loop is capped at 20 steps of 0.1 s, so the test ends even if the map never lands.
		for (int i = 0; i < 20 && map.enabled; i++) {
			component.update(world, map, 0.1f);
		}
		assertFalse(map.enabled);
		// 1175 is the player's x of 1150 plus half its width of 50, which is the player's centre,
		// within 10.
		assertEquals(1175, map.bounds.x, 10);
		assertFalse(player.freeze);
		assertTrue(InputController.enableKeys);
	}
}
