/*
 * Runs 200 rain updates of 0.1 s, which is 20 s in all, against a player standing on the ground.
 * It records the direction of each step's horizontal shift of the player as a string of phases.
 * The expected sequence is no push, then leftward, then calm, then rightward, with the left phase
 * and the calm each lasting about five seconds.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

import org.junit.Test;

public class RainComponentTest {

	@Test
	public void theWindBlowsLeftThenRightWithCalmsOfFiveSecondsBetween() throws Exception {
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1000, 64, 50, 80);
		player.onGround = true;
		player.state = State.STAND;
		Stage world = BareStage.make(player);
		GameObject rain = new GameObject(2, ObjectType.DECORATION, 0, 0, 1, 1);
		RainComponent component = new RainComponent();

		// the sign of each step's push, with repeats dropped, and how long each lasted
		StringBuilder phases = new StringBuilder();
		// Each slot counts the steps spent in one phase, indexed by the phase's position in the
		// string, so five slots cover the four expected phases.
		int[] steps = new int[5];
		for (int i = 0; i < 200; i++) {
			float before = player.bounds.x;
			component.update(world, rain, 0.1f);
			// A step is marked '<' if x fell, '>' if it rose, and '-' if x did not change.
			char c = player.bounds.x < before ? '<' : player.bounds.x > before ? '>' : '-';
			if (phases.length() == 0 || phases.charAt(phases.length() - 1) != c) {
				phases.append(c);
			}
			steps[phases.length() - 1]++;
		}
		assertEquals("-<->", phases.toString());
		// Fifty steps of 0.1 s are 5 s, and the tolerance of one step allows for where the
		// boundary falls.
		assertEquals(50, steps[1], 1);
		assertEquals(50, steps[2], 1);
	}
}
