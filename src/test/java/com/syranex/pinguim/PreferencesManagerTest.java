/*
 * Checks PreferencesManager.loadPreferences on the desktop preferences backend set up by
 * NoNativesGdx. It clears the "my-preferences" store and the statics so the first load sees a
 * first run. It then writes values as the game would and reloads them. It checks the sound,
 * language and touch settings, and that the language's strings are loaded.
 */
package com.syranex.pinguim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.BeforeClass;
import org.junit.Test;

public class PreferencesManagerTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void loadPreferencesReadsSoundLanguageAndTouch() {
		Preferences prefs = Gdx.app.getPreferences("my-preferences");
		// Clearing and flushing removes values a previous run left in the file, since the store
		// persists between runs.
		prefs.clear();
		prefs.flush();
		BlockIdGame.language = null;
		// Set to false first, so the first load can be seen switching sound on by default.
		SoundManager.enabled = false;

		// A first run: sound on, no language (so the language screen comes), touch off.
		PreferencesManager.loadPreferences();
		assertTrue(SoundManager.enabled);
		assertNull(BlockIdGame.language);
		assertEquals(InputController.TOUCH_OFF, InputController.touchOption);

		// What the language screen and the settings write.
		PreferencesManager.prefs.putString("language", "pt_BR");
		PreferencesManager.prefs.putBoolean("sound", false);
		PreferencesManager.prefs.putInteger("touch", InputController.TOUCH_MIMEO);
		PreferencesManager.prefs.flush();

		// The next start reads them from the file.
		PreferencesManager.loadPreferences();
		assertFalse(SoundManager.enabled);
		assertEquals("pt_BR", BlockIdGame.language);
		// Loading the preferences also switched the shared LanguagesManager, so the Portuguese
		// table answers the "No" key below.
		assertEquals("pt_BR", LanguagesManager.getInstance().getLanguage());
		assertEquals("N\u00e3o", LanguagesManager.getInstance().getString("No"));
		assertEquals(InputController.TOUCH_MIMEO, InputController.touchOption);

		// Leaves an empty store and no language, so other tests and later runs start from a first
		// run.
		prefs.clear();
		prefs.flush();
		BlockIdGame.language = null;
	}
}
