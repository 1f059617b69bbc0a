/*
 * Checks that a camera chamber guarded by a boss in its lockers stays active and locked for as
 * long as the boss is enabled. Once the boss is disabled, one handleCameraChambers call sets
 * unlock, and the next one clears the active chamber. A null camera is passed because the chamber
 * is made active by hand.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.CameraChamber;

import org.junit.Test;

public class ChambersManagerTest {

	@Test
	public void aBossChamberStaysShutUntilItsBossIsGone() throws Exception {
		Stage world = BareStage.make(new GameObject(1, ObjectType.PLAYER, 1100, 64, 50, 80));
		ChambersManager manager = new ChambersManager(world);
		// The chamber spans x 600 to 1800 and y 0 to 2560, taking the two later values as width
		// and height, which puts both the player and the boss inside it.
		CameraChamber chamber = new CameraChamber(600, 0, 1200, 2560);
		GameObject boss = new GameObject(2, ObjectType.BOSS, 1500, 64, 80, 130);
		// With useLockers set, the enabled flags of the objects in lockers keep the chamber shut.
		chamber.useLockers = true;
		chamber.lockers.add(boss);
		manager.cameraChambers.add(chamber);
		// the camera check needs a camera; the chamber is entered directly here
		manager.activeChamber = chamber;

		// 100 steps of 0.1 s are 10 s with the boss alive, and the chamber neither unlocks nor
		// lets go.
		for (int i = 0; i < 100; i++) {
			manager.handleCameraChambers(null, 0.1f);
		}
		assertSame(chamber, manager.activeChamber);
		assertFalse(chamber.unlock);

		boss.enabled = false;
		manager.handleCameraChambers(null, 0.1f);
		// Unlocking takes one call, and leaving the chamber takes the next, so the order is unlock
		// first, then release.
		assertTrue(chamber.unlock);
		manager.handleCameraChambers(null, 0.1f);
		assertNull(manager.activeChamber);
	}
}
