/*
 * Checks that touching a sticker pack puts its sticker into StickerManager's static inventory,
 * disables the pack, and raises the available count by one. A second touch adds nothing. The album
 * is loaded once per class from real files, and the inventory is emptied around each test because
 * StickerManager keeps it in static state.
 */
package com.syranex.pinguim.elements.components.collisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.syranex.pinguim.album.Sticker;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.StickerManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class CollectionButtonComponentTest {

	@BeforeClass
	public static void album() {
		// The desktop file backend lets loadAlbum read the album files during the test.
		Gdx.files = new LwjglFiles();
		// loadAlbum appends: one clean copy of the shipped album
		StickerManager.album.pages.clear();
		StickerManager.loadAlbum();
	}

	@After
	public void emptyInventory() {
		// The inventory is static, so it is emptied so that nothing carries into the next test.
		StickerManager.resetButtons();
	}

	@Test
	public void touchingTheStickerPackAddsItsStickerOnce() throws Exception {
		// Stickers left over from earlier test classes would change the count and contents checked
		// below.
		StickerManager.resetButtons();
		// a stage without its TMX map, whose tileset would need natives
		Stage world = BareStage.allocate(Stage.class);
		world.player = new GameObject(1, ObjectType.PLAYER, 280, 64, 50, 80);
		// The pack spans x 260 to 320 and y 80 to 140, which overlaps the player at x 280 and y 64
		// with height 80.
		GameObject pack = new GameObject(2, ObjectType.ITEM, 260, 80, 60, 60);
		CollectionButtonComponent component = new CollectionButtonComponent("chuteira");

		int before = StickerManager.getAvaliableCount();
		component.update(world, pack, 0.016f);
		assertTrue(StickerManager.inventoryContains(new Sticker("chuteira")));
		assertFalse(pack.enabled);
		// GameScreen shows the "GotASilverSticker" banner when this count rises
		assertEquals(before + 1, StickerManager.getAvaliableCount());

		// The pack is re-enabled so that only the duplicate check stops a second addition.
		pack.enabled = true;
		component.update(world, pack, 0.016f);
		assertEquals(before + 1, StickerManager.getAvaliableCount());
	}
}
