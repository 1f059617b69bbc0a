/*
 * Checks that a lever's update sets the freeze flag on every object linked to it from the lever's
 * current state. OFF freezes both platforms, ON frees them, and OFF again freezes them once more,
 * so the component reacts to the state on every call and not only once.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;

import org.junit.Test;

public class LeverComponentTest {

	@Test
	public void theLeverFreesItsPlatformsWhenOnAndFreezesThemWhenOff() {
		GameObject lever = new GameObject(1, ObjectType.SWITCH, 980, 64, 80, 50);
		GameObject first = new GameObject(2, ObjectType.PLATFORM, 1666, 76, 128, 20);
		GameObject second = new GameObject(3, ObjectType.PLATFORM, 1900, 76, 128, 20);
		lever.linkedObjects.add(first);
		lever.linkedObjects.add(second);
		lever.state = State.OFF;
		LeverComponent component = new LeverComponent();

		// The world argument is null, so this path of the component uses only the lever and the
		// objects linked to it.
		component.update(null, lever, 0.016f);
		assertTrue(first.freeze && second.freeze);

		lever.state = State.ON;
		component.update(null, lever, 0.016f);
		assertFalse(first.freeze || second.freeze);

		lever.state = State.OFF;
		component.update(null, lever, 0.016f);
		assertTrue(first.freeze && second.freeze);
	}
}
