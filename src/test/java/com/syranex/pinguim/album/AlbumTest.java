/*
 * Checks the shipped album data against the shipped images. It reads the region names of
 * buttons.pack and posters.pack and collects the posters the catalog gives a text key. It loads
 * the album in both languages and checks that every page background exists, that every sticker
 * image and poster is a region, and that each texted poster has text differing between the two
 * languages. It then checks that every collection button in the stage files names a button region.
 * @After restores the default language because LanguagesManager is a shared singleton.
 */
package com.syranex.pinguim.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.neg.services.LanguagesManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlbumTest {

	@BeforeClass
	public static void files() {
		// Only file access is needed: reading atlas data parses the pack files without loading
		// textures.
		Gdx.files = new LwjglFiles();
	}

	@After
	public void defaultLanguage() {
		LanguagesManager.getInstance().loadLanguage(LanguagesManager.DEFAULT_LANGUAGE);
	}

	@Test
	public void shippedCatalogHasItsImagesPostersAndTextsInBothLanguages() throws IOException {
		FileHandle images = Gdx.files.internal("data/images");
		Set<String> buttons = regions(images, "buttons.pack");
		Set<String> posters = regions(images, "posters.pack");
		assertTrue(buttons.contains("empty") && buttons.contains("inventorymenu"));

		// the posters the catalog gives a text key
		Set<String> withText = new HashSet<String>();
		XmlReader.Element catalog = new XmlReader().parse(Gdx.files.internal("data/stickers/catalog.xml"));
		for (int i = 0; i < catalog.getChildCount(); i++) {
			// The catalog's children are pages, each holding sticker elements.
			for (XmlReader.Element sticker : catalog.getChild(i).getChildrenByName("sticker")) {
				if (sticker.getAttributes().containsKey("text")) {
					withText.add(sticker.getAttribute("poster"));
				}
			}
		}
		assertTrue(withText.size() > 0);

		Map<String, String> english = new HashMap<String, String>();
		Album album = new Album();
		for (String language : new String[] { "en_UK", "pt_BR" }) {
			LanguagesManager.getInstance().loadLanguage(language);
			// Descriptions are reloaded for each language, while the catalog below is loaded only
			// on the first pass.
			album.loadDescXml("descriptions.xml");
			// loaded once at start; a language chosen later reaches it through loadDescXml (AlbumScreen.show)
			if (album.pages.size == 0) {
				album.loadXml("catalog.xml");
			}
			assertTrue(album.pages.size > 0);
			for (AlbumPage page : album.pages) {
				assertTrue(page.backgroundName, images.child(page.backgroundName + ".png").exists());
				for (StickerSlot slot : page.slots) {
					assertTrue(slot.sticker.imageName, buttons.contains(slot.sticker.imageName));
					// An empty poster name means the sticker has no poster, so only non-empty
					// names must match a region.
					assertTrue(slot.sticker.poster, slot.sticker.poster.isEmpty() || posters.contains(slot.sticker.poster));
				}
				for (Poster poster : page.posters) {
					if (withText.contains(poster.imageName)) {
						assertTrue(language + " " + poster.imageName, poster.containText());
						// put returns the text stored for the previous language. On the en_UK pass
						// it returns null. On the pt_BR pass it returns the English text, which
						// must differ from the Portuguese one.
						assertNotEquals(poster.imageName, english.put(poster.imageName, poster.textName), poster.textName);
					}
				}
			}
		}
		// Every poster the catalog gives a text must have appeared on some page.
		assertEquals(withText, english.keySet());

		// every sticker pack placed in a shipped stage names a sticker of the catalog
		for (FileHandle stage : Gdx.files.local("assets/data/levels/world/android/objects").list("xml")) {
			for (XmlReader.Element pack : new XmlReader().parse(stage).getChildByName("objects")
					.getChildrenByNameRecursively("collectionbutton")) {
				assertTrue(stage.name() + " " + pack.getAttribute("name"), buttons.contains(pack.getAttribute("name")));
			}
		}
	}

	private static Set<String> regions(FileHandle images, String pack) {
		Set<String> names = new HashSet<String>();
		// Passing false for flip doesn't matter here; only region names are read.
		for (TextureAtlas.TextureAtlasData.Region r : new TextureAtlas.TextureAtlasData(images.child(pack), images, false).getRegions()) {
			names.add(r.name);
		}
		return names;
	}
}
