package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.Poster;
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
		LanguagesManager.getInstance().loadLanguage("en_UK");
		// loadAlbum appends, so only the pages it adds now are looked at.
		int before = StickerManager.album.pages.size;

		StickerManager.loadAlbum();

		assertTrue(StickerManager.album.pages.size > before);
		List<String> gold = new ArrayList<String>();
		boolean posterText = false;
		int index = 0;
		for (int i = before; i < StickerManager.album.pages.size; i++) {
			AlbumPage page = StickerManager.album.pages.get(i);
			assertNotNull(page.backgroundName);
			for (StickerSlot slot : page.slots) {
				assertNotNull(slot.sticker.imageName);
				assertEquals(index++, slot.sticker.index);
				if (slot.sticker.category == StickerCategory.GOLD) {
					gold.add(slot.sticker.imageName);
				}
			}
			for (Poster poster : page.posters) {
				posterText |= poster.textName != null;
			}
		}
		assertTrue(index > 0);
		// The two gold stickers the game hands out by name (StickerManager.addGolden).
		assertTrue(gold.contains("zagallo-jovem"));
		assertTrue(gold.contains("freakbox"));
		// Descriptions in the current language reach the posters.
		assertTrue(posterText);
	}
}
