/*
 * Pastes every sticker of one poster on the album's first page through AlbumScreen's private
 * pasteSticker, the way a player would. Each sticker goes into the inventory, is selected by
 * touching the strip, and is pasted. Each paste fills its slot and removes the sticker from the
 * inventory, and the poster counts as complete after the last one. The test then resets the album
 * and reloads the saved records, and expects exactly that poster's slots to be filled again.
 */
package com.syranex.pinguim.neg.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.StickerSlot;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.StageRecords;
import com.syranex.pinguim.neg.services.SaveLoadService;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StickerManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Method;

public class AlbumScreenTest {

	@BeforeClass
	public static void album() {
		Gdx.files = new LwjglFiles();
		// loadAlbum appends: one clean copy of the shipped album
		StickerManager.album.pages.clear();
		StickerManager.loadAlbum();
	}

	@After
	public void emptyAlbum() {
		// The managers and the album are static, so the local pinguino directory, the inventory,
		// every sticker's availability and the records are all reset so that nothing leaks into
		// other tests.
		Gdx.files.local("pinguino").deleteDirectory();
		StickerManager.resetButtons();
		for (AlbumPage page : StickerManager.album.pages) {
			for (StickerSlot slot : page.slots) {
				slot.sticker.avaliable = false;
			}
		}
		StageManager.stageRecords = new StageRecords();
	}

	@Test
	public void pastedStickersAreSavedAndCompleteTheirPoster() throws Exception {
		StickerManager.resetButtons();
		StageManager.stageRecords = new StageRecords();
		// the screen without its camera and textures, which need natives
		AlbumScreen screen = BareStage.allocate(AlbumScreen.class);
		screen.inventoryCtrl = new StickerInventoryController();
		// pasteSticker is private and is reached through reflection.
		Method paste = AlbumScreen.class.getDeclaredMethod("pasteSticker", StickerSlot.class);
		paste.setAccessible(true);

		AlbumPage page = StickerManager.album.pages.get(0);
		for (int i = 0; i < page.slots.size; i++) { // isPosterAvaliable reuses the Array's iterator
			StickerSlot slot = page.slots.get(i);
			if ("poster-craque".equals(slot.sticker.poster)) {
				// The poster is checked before each paste, so it must stay incomplete until its
				// last sticker goes in.
				assertFalse(page.isPosterAvaliable("poster-craque"));
				StickerManager.addToInventory(slot.sticker);
				screen.inventoryCtrl.initMap();
				// Earlier pastes removed their stickers, so the one just added is the first on the
				// strip.
				screen.inventoryCtrl.onTouchUp(-50, 330); // the first sticker of the strip
				assertEquals(slot.sticker, screen.inventoryCtrl.selectedSticker);
				paste.invoke(screen, slot);
				assertTrue(slot.filled);
				assertFalse(StickerManager.inventoryContains(slot.sticker));
			}
		}
		assertTrue(page.isPosterAvaliable("poster-craque"));
		assertTrue(page.getPoster("poster-craque").containText());

		// the saved records fill the same slots again, and only those
		StickerManager.album.reset();
		StageManager.stageRecords = SaveLoadService.load();
		for (AlbumPage p : StickerManager.album.pages) {
			for (StickerSlot slot : p.slots) {
				// A slot must be filled exactly when its sticker belongs to poster-craque.
				assertEquals(slot.sticker.imageName, "poster-craque".equals(slot.sticker.poster), slot.filled);
			}
		}
		// Every sticker added was pasted, so nothing comes back into the inventory.
		assertTrue(StickerManager.getInventory().isEmpty());
	}
}
