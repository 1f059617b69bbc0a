/*
 * Checks the coin gate in StageManager.openBonus for the penalty bonus. At 29 coins nothing is
 * taken and no save is written. At 45 coins thirty are taken, and the new total is written to the
 * save. Only the desktop file backend is installed, so building the bonus screen may throw, and
 * the test tolerates that because the coins are handled before the screen is built.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.syranex.pinguim.elements.StageRecords;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class StageManagerOpenBonusTest {

	@BeforeClass
	public static void files() {
		Gdx.files = new LwjglFiles();
	}

	@After
	public void noSaveLeft() {
		Gdx.files.local("pinguino").deleteDirectory();
	}

	@Test
	public void openBonusTakesThirtyCoinsOnlyFromThirtyUp() {
		Gdx.files.local("pinguino").deleteDirectory();
		StageManager.stageRecords = new StageRecords();
		StageManager.stageRecords.setAccumulatedCoins(29);
		StageManager.openBonus(null, "penalty");
		assertEquals(29, StageManager.stageRecords.getAccumulatedCoins());
		assertFalse(SaveLoadService.hasRecords());

		StageManager.stageRecords.setAccumulatedCoins(45);
		try {
			StageManager.openBonus(null, "penalty");
		} catch (Throwable screenNeedsGraphics) {
			// the penalty screen itself cannot be built without natives; the coins go first
		}
		// 45 - 30 = 15, both in memory and in the save read back.
		assertEquals(15, StageManager.stageRecords.getAccumulatedCoins());
		assertEquals(15, SaveLoadService.load().getAccumulatedCoins());
	}
}
