/*
 * Loads the stored preferences into static state: the sound flag, the saved language, and the
 * touch controller type.
 */
package com.syranex.pinguim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.InputController;

public class PreferencesManager {
	/**
	 * Null until loadPreferences runs, so callers must read it only after that call.
	 */
	public static Preferences prefs = null;

	public static void loadPreferences() {
		prefs = Gdx.app.getPreferences("my-preferences");

		if(prefs.contains("sound")){
			if(prefs.getBoolean("sound")){
				SoundManager.enabled = true;
			}
			else{
				SoundManager.enabled = false;
			}
		}
		else{
			// Sound is on when no sound preference has ever been saved.
			SoundManager.enabled = true;
		}
		
		if(prefs.contains("language")){
			BlockIdGame.language = prefs.getString("language");
			LanguagesManager lm = LanguagesManager.getInstance();
			lm.loadLanguage(BlockIdGame.language);
		}

		// getInteger returns 0 when "touch" is absent, so controller type 0 is set in that case.
		int controllerPref = prefs.getInteger("touch");
		InputController.setTouchControllerType(controllerPref);

	}

}
