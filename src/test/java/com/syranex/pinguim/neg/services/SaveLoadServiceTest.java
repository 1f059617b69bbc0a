/*
 * Takes a save through its life. It writes records holding one completed stage and 42 coins, reads
 * them back, then runs the restart steps in the start screen's erase order. Finally it checks that
 * both the save file and StageManager's in-memory records are gone. Gdx is installed without
 * native libraries once per class, and the save directory is removed before and after the test so
 * each run starts and ends with no save.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.StageRecord;
import com.syranex.pinguim.elements.StageRecords;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class SaveLoadServiceTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	/** The save goes to ./pinguino/save.txt under the working directory: never leave it there. */
	@After
	public void removeSave() {
		Gdx.files.local("pinguino").deleteDirectory();
	}

	@Test
	public void restartErasesTheSaveAndReloadGivesAFreshGame() {
		// Also removed here in case another test class left a save behind, which would make the
		// first hasRecords check fail.
		Gdx.files.local("pinguino").deleteDirectory();
		assertFalse(SaveLoadService.hasRecords());

		StageRecords records = new StageRecords();
		StageRecord faseum = new StageRecord();
		faseum.stageName = "faseum";
		faseum.completed = true;
		records.updateRecord(faseum);
		records.addAccumulatedCoins(42);
		SaveLoadService.save(records);

		// What NewStartScreen.show and Play read back.
		assertTrue(SaveLoadService.hasRecords());
		StageRecords loaded = SaveLoadService.load();
		assertEquals(42, loaded.getAccumulatedCoins());
		assertTrue(loaded.getRecord("faseum").completed);

		// Settings -> Restart -> Yes (NewStartScreen.eraseRecord).
		SaveLoadService.deleteRecords();
		StageManager.cleanRecords();
		DialogManager.clearReaded();

		assertFalse(SaveLoadService.hasRecords());
		assertTrue(StageManager.stageRecords.isEmpty());
		// Loading with no save on disk still returns a records object, with zero coins and no
		// stage entries, rather than null.
		StageRecords fresh = SaveLoadService.load();
		assertEquals(0, fresh.getAccumulatedCoins());
		assertNull(fresh.getRecord("faseum"));
	}
}
