/*
 * Checks a rat hole that spawns a rat every interval into the stage and sends it toward a
 * destination hole. A new rat appears only while the previous one is gone, and the rat disables
 * itself on reaching the far hole. The test drives the hole's update and then the spawned rat's
 * own RatComponent, so both components' rules show in one run.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.ai.RatComponent;

import org.junit.Test;

public class RatSourceHoleComponentTest {

	@Test
	public void ratsRunFromHoleToHoleOneAtATime() throws Exception {
		// the rat's animation looks its regions up when built; an empty atlas needs no natives
		Assets.atlas = new TextureAtlas();
		Stage world = BareStage.make(new GameObject(1, ObjectType.PLAYER, 0, 64, 50, 80));
		// as in bichoquatro: holes 4 px below the floor (y 64), so a running rat fits inside one
		GameObject source = new GameObject(2, ObjectType.DECORATION, 2700, 60, 100, 100);
		GameObject destiny = new GameObject(3, ObjectType.DECORATION, 3300, 60, 100, 100);
		// The interval is 2 s.
		RatSourceHoleComponent hole = new RatSourceHoleComponent(destiny, 2f);

		// 1.9 s is short of the interval, and the next 0.2 s brings the total to 2.1 s, which
		// releases a rat.
		hole.update(world, source, 1.9f);
		assertEquals(0, world.objects.size());
		hole.update(world, source, 0.2f);
		assertEquals(1, world.objects.size());
		GameObject rat = world.objects.get(0);
		// The rat starts 10 to the right of the source's x of 2700 and 15 above its y of 60.
		assertEquals(2710, rat.bounds.x, 0);
		assertEquals(75, rat.bounds.y, 0);

		// no second rat while the first is still in the hole
		hole.update(world, source, 5f);
		assertEquals(1, world.objects.size());

		RatComponent run = null;
		// The last RatComponent in the list is the one driven.
		for (GameComponent c : rat.componentList) {
			if (c instanceof RatComponent) run = (RatComponent) c;
		}
		// With the rat set on the floor and marked onGround, one update gives it a run speed of
		// 400.
		rat.bounds.y = 64;
		rat.onGround = true;
		run.update(world, rat, 0.016f);
		assertEquals(400, rat.velocity.x, 0);
		// x 3320 lies inside the destination, which spans 3300 to 3400, so the rat disables
		// itself.
		rat.bounds.x = 3320;
		run.update(world, rat, 0.016f);
		assertFalse(rat.enabled);

		// the hole is clear again: the next rat comes an interval later
		hole.update(world, source, 2.1f);
		assertEquals(2, world.objects.size());
	}
}
