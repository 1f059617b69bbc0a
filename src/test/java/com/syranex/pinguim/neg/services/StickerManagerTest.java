/*
 * Loads the sticker album catalog through StickerManager and checks only the pages this load adds.
 * Sticker indexes must run 0, 1, 2 and so on across every slot in page order, at least one sticker
 * must be read, and the gold stickers must include zagallo-jovem and freakbox.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.album.StickerCategory;
import com.syranex.pinguim.album.StickerSlot;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StickerManagerTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void loadAlbumReadsTheShippedCatalog() {
		// loadAlbum appends, so only the pages it adds now are looked at.
		int before = StickerManager.album.pages.size;

		StickerManager.loadAlbum();

		assertTrue(StickerManager.album.pages.size > before);
		List<String> gold = new ArrayList<String>();
		int index = 0;
		// Starting at before skips pages from any earlier load, so the index count starts at 0 on
		// this load's first slot. For example, with 3 old pages, checking begins at page 3.
		for (int i = before; i < StickerManager.album.pages.size; i++) {
			for (StickerSlot slot : StickerManager.album.pages.get(i).slots) {
				// Numbered 0, 1, 2... across the pages in file order (the inventory order).
				assertEquals(index++, slot.sticker.index);
				if (slot.sticker.category == StickerCategory.GOLD) {
					gold.add(slot.sticker.imageName);
				}
			}
		}
		assertTrue(index > 0);
		// The two gold stickers the game hands out by name (StickerManager.addGolden).
		assertTrue(gold.contains("zagallo-jovem"));
		assertTrue(gold.contains("freakbox"));
	}
}
