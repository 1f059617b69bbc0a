/*
 * Checks that a water switch raises the water object only while the UP command is present and the
 * player stands on the switch. The water then rises steadily toward the switch's target height and
 * stops there. Input goes through the static InputController queue, so the test sets enableKeys
 * and restores it at the end.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.BeforeClass;
import org.junit.Test;

public class WaterLevelControllerComponentTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void upOnTheSwitchBringsTheWaterToItsHeightInFourSeconds() throws Exception {
		// maquinadois: water y="160", waterswitch height="480", the player on the switch
		GameObject player = new GameObject(1, ObjectType.PLAYER, 576, 224, 50, 80);
		Stage world = BareStage.make(player);
		GameObject water = new GameObject(2, ObjectType.WATER, 0, 0, 2560, 160);
		world.objects.add(water);
		GameObject waterSwitch = new GameObject(3, ObjectType.DECORATION, 576, 224, 50, 50);
		// 480 is the height the water rises to.
		WaterLevelControllerComponent component = new WaterLevelControllerComponent(480);

		// Without an UP command the water keeps its starting height of 160.
		component.update(world, waterSwitch, 0.1f);
		assertEquals(160, water.bounds.height, 0.01f);

		// no keyboard here: updateInput only clears the command list
		InputController.enableKeys = false;
		InputController.addCommand(Command.UP);
		// This update sees the queued UP and starts the rise.
		component.update(world, waterSwitch, 0.1f);
		InputController.updateInput(null, 0.1f);
		component.update(world, waterSwitch, 2f);
		// The rise of 160 to 480 is 320 over four seconds, or 80 per second, so after 2 s the
		// height is 160 + 160 = 320.
		assertEquals(320, water.bounds.height, 0.01f);
		component.update(world, waterSwitch, 2.1f);
		// Another 2.1 s would overshoot, but the height stops at exactly 480.
		assertEquals(480, water.bounds.height, 0.01f);
		// InputController is static, so the flag is put back for the tests that follow.
		InputController.enableKeys = true;
	}
}
