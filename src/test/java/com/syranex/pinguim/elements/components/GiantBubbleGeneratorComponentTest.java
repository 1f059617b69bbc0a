/*
 * Checks GiantBubbleGeneratorComponent's timer. No bubble appears within the 3 s delay. Once the
 * delay passes, one bubble appears at the generator's corner, rising at 100. Another 2.9 s is not
 * enough for a second bubble, but a further 0.2 s is.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

import org.junit.Test;

public class GiantBubbleGeneratorComponentTest {

	@Test
	public void aRisingBubbleLeavesTheGeneratorEveryDelay() throws Exception {
		Stage world = BareStage.make(new GameObject(1, ObjectType.PLAYER, 96, 224, 50, 80));
		GameObject generator = new GameObject(2, ObjectType.DECORATION, 1400, 32, 100, 20);
		// delay="3000" as in maquinadois
		GiantBubbleGeneratorComponent component = new GiantBubbleGeneratorComponent(3f);

		component.update(world, generator, 2.9f);
		assertEquals(0, world.objects.size());
		component.update(world, generator, 0.2f);
		assertEquals(1, world.objects.size());
		GameObject bubble = world.objects.get(0);
		assertEquals(1400, bubble.bounds.x, 0);
		assertEquals(32, bubble.bounds.y, 0);
		// Only the vertical speed is checked; the bubble starts at the generator's own x and y.
		assertEquals(100, bubble.velocity.y, 0);

		component.update(world, generator, 2.9f);
		assertEquals(1, world.objects.size());
		component.update(world, generator, 0.2f);
		assertEquals(2, world.objects.size());
	}
}
