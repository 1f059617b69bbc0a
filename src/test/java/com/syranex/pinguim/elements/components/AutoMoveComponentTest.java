/*
 * Runs a shipped auto-move script through AutoMoveComponent for at most 200 frames of 0.02 s,
 * which is 4 s. Each frame clears input, lets the component add its command, and records that
 * command unless it repeats the last one recorded. The expected commands are JUMP, UP, JUMP. After
 * that, the trigger must have disabled itself and keys must be enabled again.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.automoves.AutoMoveFactory;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AutoMoveComponentTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void theShippedScriptDrivesThePlayerThenHandsControlBack() throws Exception {
		// maquinaquatro's autoscript: jump at 0.2 s, up at 1.4 s, jump at 2.0 s
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1700, 64, 50, 80);
		Stage world = BareStage.make(player);
		GameObject trigger = new GameObject(2, ObjectType.GOAL, 1700, 64, 40, 100);
		AutoMoveComponent component = new AutoMoveComponent(AutoMoveFactory.createScript("maquina-auto"));

		// no keyboard here: with keys disabled updateInput only clears the command list
		InputController.enableKeys = false;
		List<Command> sent = new ArrayList<Command>();
		// The loop stops early once the component disables the trigger.
		for (int frame = 0; frame < 200 && trigger.enabled; frame++) {
			// Clearing comes before the component's update, so test() below sees only the commands
			// added this frame.
			InputController.updateInput(null, 0.02f);
			component.update(world, trigger, 0.02f);
			for (Command c : Command.values()) {
				// Consecutive repeats are dropped, so a command held over several frames is
				// counted once.
				if (InputController.test(c) && (sent.isEmpty() || sent.get(sent.size() - 1) != c)) {
					sent.add(c);
				}
			}
		}
		assertEquals(3, sent.size());
		assertEquals(Command.JUMP, sent.get(0));
		assertEquals(Command.UP, sent.get(1));
		assertEquals(Command.JUMP, sent.get(2));
		assertFalse(trigger.enabled);
		assertTrue(InputController.enableKeys);
	}
}
