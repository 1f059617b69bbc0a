/*
 * Loads the English strings and then the Brazilian Portuguese strings through LanguagesManager. It
 * checks that each listed key resolves in both languages and that the two differ, except for names
 * and symbols written the same in either. It also spot-checks one known text per language. Before
 * any test runs, Gdx.files is set to LWJGL's desktop file handling, and no other Gdx setup is
 * done.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class LanguagesManagerTest {

	/** Every key the code passes to getString. */
	static final List<String> KEYS = Arrays.asList("Play", "Button Collection", "Settings", "Quit", "Restart",
			"Language", "Back", "Sound", "Resume", "Yes", "No", "New Game", "ConfirmDelete", "English",
			"Portugu\u00eas", "Ok", "Skip", "Quick restart", "GotASilverSticker", "Escape route", "Got Through",
			"Time", "R$", "legend-continues", "dica-zagalo-um");

	/** Keys whose text is the key itself in both languages. */
	static final List<String> SAME_IN_BOTH = Arrays.asList("English", "Portugu\u00eas", "Ok", "R$");

	@BeforeClass
	public static void files() {
		Gdx.files = new LwjglFiles();
	}

	@Test
	public void everyKeyHasTextInBothLanguages() {
		LanguagesManager lm = LanguagesManager.getInstance();

		lm.loadLanguage("en_UK");
		assertEquals("en_UK", lm.getLanguage());
		// English texts are kept by index, parallel to KEYS, so that after the language switch
		// each Portuguese text can be compared with the English text of the same key.
		String[] english = new String[KEYS.size()];
		for (int i = 0; i < KEYS.size(); i++) {
			english[i] = lm.getString(KEYS.get(i));
		}
		assertEquals("All your progress will be erased. Are you sure?", lm.getString("ConfirmDelete"));

		lm.loadLanguage("pt_BR");
		assertEquals("pt_BR", lm.getLanguage());
		for (int i = 0; i < KEYS.size(); i++) {
			String key = KEYS.get(i);
			if (SAME_IN_BOTH.contains(key)) {
				assertEquals(key, lm.getString(key));
			} else {
				// The key is the assertion message, so a failure names the untranslated key. This
				// proves only that the Portuguese text differs from the English one, not that it
				// differs from the key.
				assertNotEquals(key, english[i], lm.getString(key));
			}
		}
		assertEquals("N\u00e3o", lm.getString("No"));
	}
}
