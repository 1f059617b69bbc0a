/*
 * Checks the background fade of ChangeBackgroundColorTriggerComponent. The background starts
 * white, and the trigger covers the player inside a locked camera chamber. After the delay, the
 * colour moves toward the target over the next steps and stops there. Once the chamber unlocks, it
 * returns to white.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.background.Background;
import com.syranex.pinguim.neg.services.camera.CameraChamber;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChangeBackgroundColorTriggerComponentTest {

	@BeforeClass
	public static void gdx() {
		// the delay runs only while InputController has keys enabled
		NoNativesGdx.install();
	}

	@Test
	public void theSkyTurnsWhileTheChamberHoldsAndComesBackWhenItOpens() throws Exception {
		GameObject player = new GameObject(1, ObjectType.PLAYER, 96, 64, 50, 80);
		player.onGround = true;
		Stage world = BareStage.make(player);
		world.background = new Background();
		world.background.r = world.background.g = world.background.b = 1;
		// The chamber runs from the origin, 1200 wide and 5120 high, and holds the player at x 96.
		CameraChamber chamber = new CameraChamber(0, 0, 1200, 5120);
		// The 1400-wide trigger spans the player, so the component acts on every update.
		GameObject trigger = new GameObject(2, ObjectType.TRIGGER, 0, 64, 1400, 100);
		// maquinacinco: delay 500 ms, r 3, g 3, b 6 (tenths)
		ChangeBackgroundColorTriggerComponent component = new ChangeBackgroundColorTriggerComponent(0.5f, 0.3f, 0.3f, 0.6f, chamber);

		component.update(world, trigger, 0.1f);
		component.update(world, trigger, 0.6f);
		component.update(world, trigger, 0.5f);
		// 0.65 is halfway between 1 and the target 0.3, so the fade is midway 0.5 s after the
		// second step.
		assertEquals(0.65f, world.background.r, 0.001f);
		component.update(world, trigger, 0.6f);
		// A further 0.6 s lands exactly on the target, so the fade does not pass it.
		assertEquals(0.3f, world.background.r, 0.001f);
		assertEquals(0.6f, world.background.b, 0.001f);

		chamber.unlock = true;
		component.update(world, trigger, 0.1f);
		// A single 0.1 s step after the unlock is enough to restore white.
		assertEquals(1f, world.background.r, 0.001f);
		assertEquals(1f, world.background.b, 0.001f);
	}
}
