/*
 * Checks stage dialogs in both shipped languages. Every speaker's avatar must exist as a region in
 * the pop.pack atlas. Each sampled dialog must have speeches of the same length and the same
 * speakers in English and Portuguese, with different text. LanguagesManager is a singleton, so the
 * language loaded just before a Dialog is built decides its text, and the class puts English back
 * when it ends.
 */
package com.syranex.pinguim.elements.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.neg.services.LanguagesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class DialogTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@AfterClass
	public static void english() {
		// The language is a process-wide setting, so later test classes get English again.
		LanguagesManager.getInstance().loadLanguage("en_UK");
	}

	@Test
	public void stageDialogsOpenInTheChosenLanguageWithAvatarsFromPop() {
		// Dialog.drawAvatar draws findRegion(avatar) from pop.pack: every speaker's region is there.
		Set<String> regions = new HashSet<String>();
		// Only the atlas description is parsed, with no textures loaded, which is enough to list
		// the region names.
		for (TextureAtlasData.Region region : new TextureAtlasData(Gdx.files.internal("data/images/pop.pack"),
				Gdx.files.internal("data/images"), false).getRegions()) {
			regions.add(region.name);
		}
		for (Subject subject : SubjectMap.subjectMap.values()) {
			assertTrue(subject.name, regions.contains(subject.avatar));
		}

		for (String name : new String[] { "faseum-zagallo", "fasedois-fim" }) {
			// The language is switched before each Dialog is built, so the two instances hold
			// different text.
			LanguagesManager.getInstance().loadLanguage("en_UK");
			Dialog english = new Dialog(name);
			LanguagesManager.getInstance().loadLanguage("pt_BR");
			Dialog portuguese = new Dialog(name);
			assertEquals(name, english.speeches.size(), portuguese.speeches.size());
			for (int i = 0; i < english.speeches.size(); i++) {
				assertTrue(name, SubjectMap.subjectMap.containsValue(english.speeches.get(i).subject));
				assertEquals(name, english.speeches.get(i).subject, portuguese.speeches.get(i).subject);
				assertNotEquals(name, english.speeches.get(i).text, portuguese.speeches.get(i).text);
			}
		}
		// The files are Latin-1, as XmlReader reads them.
		assertTrue(new Dialog("faseum-zagallo").speeches.get(0).text.contains("Voc\u00ea"));
		assertEquals("zagallo-avatar", new Dialog("faseum-zagallo").speeches.get(0).subject.avatar);
	}
}
