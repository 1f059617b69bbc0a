/*
 * Checks an alligator that waits an initial time, then charges for a delay, and bites only when
 * the charge ends. The player standing on the alligator is left alone during the charge. The
 * player changes to DYING only on the step where the alligator returns to STAND.
 */
package com.syranex.pinguim.elements.components.ai;

import static org.junit.Assert.assertEquals;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

import org.junit.BeforeClass;
import org.junit.Test;

public class AlligatorComponentTest {

	@BeforeClass
	public static void gdx() {
		// the bite goes through EnemyPlayerCollisionComponent, which reads InputController
		NoNativesGdx.install();
	}

	@Test
	public void theAlligatorBitesOnlyWhenAChargeEnds() throws Exception {
		GameObject player = new GameObject(1, ObjectType.PLAYER, 2490, 64, 50, 80);
		player.state = State.STAND;
		Stage world = BareStage.make(player);
		// init 1000 and delay 2000 as in bichotres, with the player standing on it
		GameObject alligator = new GameObject(2, ObjectType.DECORATION, 2500, 64, 60, 30);
		alligator.state = State.STAND;
		// The initial wait is 1 s and the charge length is 2 s.
		AlligatorComponent component = new AlligatorComponent(1f, 2f);

		component.update(world, alligator, 0.5f);
		// 0.5 + 0.6 = 1.1 s passes the 1 s initial wait.
		component.update(world, alligator, 0.6f);
		assertEquals(State.CHARGING, alligator.state);
		// 1.9 s into the charge, short of 2 s, the player is untouched.
		component.update(world, alligator, 1.9f);
		assertEquals(State.STAND, player.state);

		// 1.9 + 0.2 = 2.1 s ends the charge, and the player's span of 2490 to 2540 overlaps the
		// alligator's span of 2500 to 2560, so the bite lands.
		component.update(world, alligator, 0.2f);
		assertEquals(State.STAND, alligator.state);
		assertEquals(State.DYING, player.state);
	}
}
