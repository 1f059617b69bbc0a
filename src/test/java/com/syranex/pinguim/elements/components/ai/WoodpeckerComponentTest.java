/*
 * Checks a woodpecker guarding two wood platforms. With the player in range it goes from STAND to
 * FLYING to ATTACKING. Once back on the ground it shakes the planks and, after its set time, makes
 * both collapse and drops its links. The planks come from ObjectFactory and are cast to
 * WoodPlatform so the test can read their shakeTime and platformComponent.
 */
package com.syranex.pinguim.elements.components.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.entities.WoodPlatform;
import com.syranex.pinguim.neg.services.ObjectFactory;

import org.junit.Test;

public class WoodpeckerComponentTest {

	@Test
	public void theWoodpeckerBringsItsBridgeDownTwoSecondsAfterLanding() throws Exception {
		Stage world = BareStage.make(new GameObject(1, ObjectType.PLAYER, 1200, 64, 50, 80));
		GameObject woodpecker = new GameObject(2, ObjectType.ENEMY, 1350, 64, 60, 90);
		woodpecker.state = State.STAND;
		woodpecker.onGround = true;
		WoodPlatform left = (WoodPlatform) ObjectFactory.getWoodPlatform(1280, 42);
		WoodPlatform right = (WoodPlatform) ObjectFactory.getWoodPlatform(1312, 42);
		woodpecker.linkedObjects.add(left);
		woodpecker.linkedObjects.add(right);
		// The argument is the time, in seconds on the ground, before the planks collapse.
		WoodpeckerComponent component = new WoodpeckerComponent(2f);

		// the player within 300: it takes off, and with a bridge to break it attacks
		component.update(world, woodpecker, 0.016f);
		assertEquals(State.FLYING, woodpecker.state);
		component.update(world, woodpecker, 0.016f);
		assertEquals(State.ATTACKING, woodpecker.state);

		// back on the bridge the planks shake; the timer runs only on the ground
		component.update(world, woodpecker, 1.9f);
		assertFalse(left.platformComponent.isCollapsing);
		assertTrue(right.shakeTime > 0);
		// 2.1 s passes 2 s, so both planks collapse, the links are cleared and the bird stands
		// again.
		component.update(world, woodpecker, 0.2f);
		assertTrue(left.platformComponent.isCollapsing);
		assertTrue(right.platformComponent.isCollapsing);
		assertTrue(woodpecker.linkedObjects.isEmpty());
		assertEquals(State.STAND, woodpecker.state);
	}
}
