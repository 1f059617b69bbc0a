/*
 * Checks a pigeon's timed cycle: it stands for 5 s, then shoots, then drops one poop 2 s into
 * shooting, then returns to STAND. The poop is added to the stage as an ENEMY with an
 * EnemyPlayerCollisionComponent. No second poop follows in the same cycle.
 */
package com.syranex.pinguim.elements.components.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;

import org.junit.Test;

public class PigeonComponentTest {

	@Test
	public void thePigeonDropsOneHarmfulPoopSevenSecondsIn() throws Exception {
		Stage world = BareStage.make(new GameObject(1, ObjectType.PLAYER, 3100, 64, 50, 80));
		GameObject pigeon = new GameObject(2, ObjectType.ENEMY, 3120, 192, 30, 30);
		pigeon.state = State.STAND;
		PigeonComponent component = new PigeonComponent();

		// 4.9 s stays short of the 5 s stand, and the next 0.2 s reaches 5.1 s.
		component.update(world, pigeon, 4.9f);
		assertEquals(State.STAND, pigeon.state);
		component.update(world, pigeon, 0.2f);
		assertEquals(State.SHOOTING, pigeon.state);
		// 1.9 s into shooting nothing has dropped yet, and 0.2 s more gives 2.1 s, about 7.1 s in
		// all.
		component.update(world, pigeon, 1.9f);
		assertTrue(world.objects.isEmpty());
		component.update(world, pigeon, 0.2f);
		assertEquals(1, world.objects.size());

		// under the pigeon's middle, falling, and it kills what it touches
		GameObject poop = world.objects.get(0);
		assertEquals(ObjectType.ENEMY, poop.objectType);
		// 3135 is the pigeon's x of 3120 plus half its width of 30, and 177 is 15 below its y of
		// 192.
		assertEquals(3135, poop.bounds.x, 0);
		assertEquals(177, poop.bounds.y, 0);
		boolean harms = false;
		for (GameComponent c : poop.componentList) {
			harms |= c instanceof EnemyPlayerCollisionComponent;
		}
		assertTrue(harms);

		// One more second returns the pigeon to STAND without adding another object.
		component.update(world, pigeon, 1f);
		assertEquals(State.STAND, pigeon.state);
		assertEquals(1, world.objects.size());
	}
}
