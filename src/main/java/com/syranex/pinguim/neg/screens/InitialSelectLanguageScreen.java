/*
 * Shows a first-run language picker with buttons stacked in a centred column. The button under a
 * held finger is highlighted, and the button of the active language is drawn in green. update
 * tracks the held touch for highlighting, while onTouchUp applies the choices. A language button
 * loads that language and records it in BlockIdGame.language; the confirm button saves it to
 * preferences and moves on to LogoScreen. Labels go through LanguagesManager, so they appear in
 * the loaded language.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.PreferencesManager;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class InitialSelectLanguageScreen extends BaseScreen  {
	private final static String LABEL_ENGLISH = "English";
	private final static String LABEL_SPANISH = "Esp" + "\u00f1" + "ol";
	private final static String LABEL_PORTUGUESE = "Portugu" + "\u00ea" + "s";
	private final static String LABEL_OK = "Ok";
	
	private final static String LANG_ENGLISH = "en_UK";
	private final static String LANG_SPANISH = "es_ES";
	private final static String LANG_PORTUGUESE = "pt_BR";
	
	final boolean ALL_LANGUAGES = false;
	
	GameObject buttonSelectEnglish, buttonSelectSpanish, buttonSelectPortuguese, buttonConfirm;
	GameObject pressedButton;
	
	boolean closeScreen = false;
	boolean start = true;
	
	public InitialSelectLanguageScreen(BlockIdGame game) {
		super(game);
		// This zoom also feeds the column position that show computes.
		camera.zoom = 1.333f;
	}

	@Override
	public void show() {

				
		final int defaultButtonWidth = 280;
		final int defaultButtonHeight = 80;
		
		// Centres the column: when the camera width divided by zoom is 480, x is (480 - 280) * 0.5
		// = 100.
		float positionX = (camera.getRectangle().width/camera.zoom - defaultButtonWidth) * 0.5f;
		
		// Buttons sit 100 units apart, from y 400 down to 100; only their bounds are used, for
		// drawing and hit tests.
		buttonSelectEnglish = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 400, defaultButtonWidth, defaultButtonHeight);
		buttonSelectSpanish = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 300, defaultButtonWidth, defaultButtonHeight);
		buttonSelectPortuguese = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 200, defaultButtonWidth, defaultButtonHeight);
		buttonConfirm = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 100, defaultButtonWidth, defaultButtonHeight);
		
		// With no language chosen yet, English is loaded and recorded; otherwise the stored
		// language is reloaded so the labels match it.
		if (BlockIdGame.language == null) {
			setLangague(LANG_ENGLISH);
		} else {
			LanguagesManager.getInstance().loadLanguage(BlockIdGame.language);
		}
		BlockIdGame.admobController.showAd();
		
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void update(float delta) {
		// Cleared every frame, so a button stays highlighted only while a finger is held on it.
		pressedButton = null;
		if (Gdx.input.isTouched()) {
			Vector3 localPoint; localPoint = new Vector3();
			localPoint.x = Gdx.input.getX();
			localPoint.y = Gdx.input.getY();
			// Turns screen pixels into world coordinates, the same space as the button bounds.
			camera.unproject(localPoint);
			
			checkPressedButton(localPoint.x, localPoint.y);
			
		}

		// The back key quits the application from this screen.
		if (Gdx.input.isKeyPressed(Keys.BACK))
			Gdx.app.exit();

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		camera.update();
		game.batcher.setProjectionMatrix(camera.combined);
		
		LanguagesManager lm = LanguagesManager.getInstance();
		// The button of the currently loaded language is tinted green and the others white.
		if (LANG_ENGLISH.equals(lm.getLanguage())) {
			spritebatch.setColor(Color.GREEN);
		} else {
			spritebatch.setColor(Color.WHITE);
		}
		drawButton(spritebatch, lm, buttonSelectEnglish.bounds, LABEL_ENGLISH);
		
		if (LANG_PORTUGUESE.equals(lm.getLanguage())) {
			spritebatch.setColor(Color.GREEN);
		} else {
			spritebatch.setColor(Color.WHITE);
		}
		drawButton(spritebatch, lm, buttonSelectPortuguese.bounds, LABEL_PORTUGUESE);
		// Resets the tint so the confirm button, and anything drawn after it, is not left green.
		spritebatch.setColor(Color.WHITE);
		
		drawButton(spritebatch, lm, buttonConfirm.bounds, LABEL_OK);
	}
	
	private void drawButton(SpriteBatch spritebatch, LanguagesManager lm, Rectangle bounds, String text) {
		// Bounds are compared by value, which tells the buttons apart because each one has a
		// different y.
		if (pressedButton != null && pressedButton.bounds.equals(bounds)) {
			spritebatch.draw(Assets.atlas.findRegion("menubtn2"), bounds.x, bounds.y, bounds.width, bounds.height);
		}
		else {
			spritebatch.draw(Assets.atlas.findRegion("menubtn"), bounds.x, bounds.y, bounds.width, bounds.height);
		}
		lm.drawStringInRectangle(Assets.menuFont, spritebatch, lm.getString(text), bounds);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		pressedButton = null;
		
		// The very first touch-up after construction only clears the flag and selects nothing.
		if (start) {
			start = false;
		} else {
			if (buttonSelectEnglish.bounds.contains(x, y)) {
				setLangague(LANG_ENGLISH);
				SoundManager.playSound("selectSound", 0.9f);
			}
			
			if (buttonSelectPortuguese.bounds.contains(x, y)) {
				setLangague(LANG_PORTUGUESE);
				SoundManager.playSound("selectSound", 0.9f);
			}
			
			if (buttonConfirm.bounds.contains(x, y)) {
				SoundManager.playSound("selectSound", 0.9f);
				// Confirm saves the current language under the key language, and flush writes it
				// out.
				PreferencesManager.prefs.putString("language", LanguagesManager.getInstance().getLanguage());
				PreferencesManager.prefs.flush();
				
				game.setScreen(new LogoScreen(game) , 1f, 0.01f);
				
			}
		}
		
		return false;
	}
	
	/**
	 * Keeps the language manager and the static BlockIdGame.language in step.
	 */
	private void setLangague(String language) {
		LanguagesManager.getInstance().loadLanguage(language);
		BlockIdGame.language = language;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}
	
	/**
	 * Checks run in order, so if bounds overlapped, the last match would win the highlight.
	 */
	private void checkPressedButton(float x, float y) {
		if (buttonSelectEnglish.bounds.contains(x, y)) {
			pressedButton = buttonSelectEnglish;
		}
		
		if (buttonSelectPortuguese.bounds.contains(x, y)) {
			pressedButton = buttonSelectPortuguese;
		}
		
		if (buttonConfirm.bounds.contains(x, y)) {
			pressedButton = buttonConfirm;
		}
	}
}
