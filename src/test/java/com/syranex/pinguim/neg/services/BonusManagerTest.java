/*
 * Checks that BonusManager prizes go into StickerManager's inventory and survive a reload through
 * SaveLoadService. Rank B gives three distinct bronze stickers, and a golden prize gives the named
 * sticker. There is no explicit save call, so the reload shows that prizes are saved when they are
 * given. Static inventory, records and the local pinguino directory are reset around each test.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.syranex.pinguim.album.Sticker;
import com.syranex.pinguim.album.StickerCategory;
import com.syranex.pinguim.elements.StageRecords;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BonusManagerTest {

	@BeforeClass
	public static void album() {
		Gdx.files = new LwjglFiles();
		// loadAlbum appends: one clean copy of the shipped album
		StickerManager.album.pages.clear();
		StickerManager.loadAlbum();
	}

	/**
	 * Each test starts with an empty inventory and new records, since both are static.
	 */
	@Before
	public void fresh() {
		StickerManager.resetButtons();
		StageManager.stageRecords = new StageRecords();
	}

	@After
	public void noSaveLeft() {
		// Removing the directory keeps the next test's load from finding these prizes.
		Gdx.files.local("pinguino").deleteDirectory();
		StickerManager.resetButtons();
	}

	@Test
	public void prizesGoToTheInventoryAndAreSaved() {
		// rank B of the freestyle, or three penalty goals: three different bronze stickers
		BonusManager.getPrize("B");
		List<Sticker> won = new ArrayList<Sticker>(StickerManager.getInventory());
		assertEquals(3, won.size());
		Set<String> names = new HashSet<String>();
		for (Sticker s : won) {
			assertEquals(StickerCategory.BRONZE, s.category);
			names.add(s.imageName);
		}
		// The three names must differ, which rules out the same sticker given three times.
		assertEquals(3, names.size());

		// five penalty goals
		BonusManager.getGoldenPrize("freakbox");
		assertTrue(StickerManager.inventoryContains(new Sticker("freakbox")));

		// what was saved comes back into a lost inventory
		StickerManager.getInventory().clear();
		StageManager.stageRecords = SaveLoadService.load();
		// Four is the three bronze stickers plus freakbox.
		assertEquals(4, StickerManager.getInventory().size());
		assertTrue(StickerManager.getInventory().containsAll(won));
		assertTrue(StickerManager.inventoryContains(new Sticker("freakbox")));
	}
}
