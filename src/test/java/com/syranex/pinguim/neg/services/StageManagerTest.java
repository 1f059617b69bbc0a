/*
 * Loads the world areas from the shipped files. It checks that doing so replaces StageManager's
 * records with empty ones, and that at least one available area offers faseum as an open stage.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.WorldArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class StageManagerTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void loadWorldAreasReadsTheShippedAreas() {
		// Adding coins beforehand lets the test see that loadWorldAreas discards the existing
		// records instead of keeping them.
		StageManager.stageRecords.addAccumulatedCoins(5);

		StageManager.loadWorldAreas();

		assertFalse(StageManager.worldAreas.isEmpty());
		// Fresh records: progress comes back only through enableStageFromRecord.
		assertTrue(StageManager.stageRecords.isEmpty());
		assertEquals(0, StageManager.stageRecords.getAccumulatedCoins());

		// "Play" on a new game opens faseum: an open area must hold it as an open stage.
		boolean faseumOpen = false;
		for (WorldArea area : StageManager.worldAreas) {
			if (area.avaliable && area.avaliableStageFilenames.contains("faseum")) {
				faseumOpen = true;
			}
		}
		assertTrue(faseumOpen);
	}
}
