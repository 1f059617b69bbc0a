/*
 * Drives a macaw generator built by ObjectFactory one simulated second at a time, with the player
 * placed below or above it. While the player stays on the ground no macaw appears. A single step
 * with the player above the generator starts a spawn cycle that keeps running after the player
 * comes back down. Spawned macaws go into the stage's object list, and the test reads their
 * position and direction from there.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.entities.Macaw;
import com.syranex.pinguim.neg.services.ObjectFactory;

import org.junit.Test;

public class MacawGeneratorComponentTest {

	@Test
	public void aMacawComesEveryTwentySecondsOnceThePlayerIsAbove() throws Exception {
		GameObject player = new GameObject(1, ObjectType.PLAYER, 100, 64, 50, 80);
		Stage world = BareStage.make(player);
		// The factory gives the generator its behaviour as the first entry of its component list,
		// and the test drives that entry directly.
		GameObject generator = ObjectFactory.getMacawGenerator(3500, 70);
		GameComponent component = generator.componentList.get(0);

		// walking on the ground, below the generator: it stays off
		run(component, world, generator, 30);
		assertTrue(world.objects.isEmpty());

		// one jump above it switches it on for good
		player.bounds.y = 100;
		// The player's y of 100 is above the generator's y of 70 for this one step only.
		run(component, world, generator, 1);
		player.bounds.y = 64;
		run(component, world, generator, 19);
		assertTrue(world.objects.isEmpty());
		// That is the jump step plus 20 steps of one second before the first macaw shows up, at
		// the generator's own x and y and heading right.
		run(component, world, generator, 1);
		assertEquals(1, world.objects.size());
		Macaw first = (Macaw) world.objects.get(0);
		assertEquals(3500, first.bounds.x, 0);
		assertEquals(70, first.bounds.y, 0);
		assertEquals(Direction.RIGHT, first.direction);

		// the next one, just over 20 s later, enters from the far side heading back
		run(component, world, generator, 20);
		assertEquals(1, world.objects.size());
		// The second macaw needs 21 steps after the first, not 20.
		run(component, world, generator, 1);
		assertEquals(2, world.objects.size());
		GameObject second = world.objects.get(1);
		// The second one starts 1.25 game widths to the right of the generator and heads left, the
		// opposite of the first.
		assertEquals(3500 + BlockIdGame.GAME_WIDTH * 1.25f, second.bounds.x, 0);
		assertEquals(Direction.LEFT, second.direction);
	}

	/**
	 * Each call to update passes a delta of 1, so the seconds count equals the number of steps
	 * taken.
	 */
	private static void run(GameComponent component, Stage world, GameObject generator, int seconds) {
		for (int i = 0; i < seconds; i++) {
			component.update(world, generator, 1f);
		}
	}
}
