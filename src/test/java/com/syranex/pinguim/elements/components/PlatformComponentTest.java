/*
 * Stands a player on a falling platform, then moves the player away and counts the update time
 * until the platform gives way. The platform stays solid for its set time after contact. After
 * that it stops colliding and gets a GravityComponent appended to its component list.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.physics.GravityComponent;

import org.junit.Test;

public class PlatformComponentTest {

	@Test
	public void aFallingPlatformDropsItsTimeAfterSomeoneStoodOnIt() throws Exception {
		// time="1" as in maquinaum; the player stands just above its top (y 96)
		GameObject player = new GameObject(1, ObjectType.PLAYER, 2300, 97, 50, 80);
		Stage world = BareStage.make(player);
		GameObject platform = new GameObject(2, ObjectType.PLATFORM, 2260, 76, 128, 20);
		world.objects.add(platform);
		world.objects.add(player);
		// The argument is the fall time in seconds.
		PlatformComponent component = new PlatformComponent(1);

		// The platform spans y 76 to 96, so the player at y 97 counts as standing on it, and this
		// first step sets onGround.
		component.update(world, platform, 0.1f);
		assertTrue(player.onGround);

		player.bounds.y = 300;
		// This step plus the nine below add up to 1.0 s of 0.1 s steps, and the platform is still
		// solid at that point.
		for (int i = 0; i < 9; i++) {
			component.update(world, platform, 0.1f);
		}
		assertTrue(platform.collidable);

		// Two more steps bring the total to 1.2 s, past the one-second time, and the platform
		// drops.
		component.update(world, platform, 0.1f);
		component.update(world, platform, 0.1f);
		assertFalse(platform.collidable);
		assertTrue(platform.componentList.get(platform.componentList.size() - 1) instanceof GravityComponent);
	}
}
