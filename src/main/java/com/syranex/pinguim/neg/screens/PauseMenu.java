/*
 * Draws and handles the pause overlay of a GameScreen: three buttons for quit, resume and sound,
 * which respond only while the screen's pause flag is set. updatePosition places the buttons
 * against the camera, draw highlights whichever button is under the current touch and tints the
 * sound button by its state, and onTouchUp performs the action of the button the touch ends on.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class PauseMenu {
	GameScreen gameScreen;
	GameObject pressedButton;
	GameObject buttonQuit, buttonResume, buttonSound;
	
	private static final String LABEL_QUIT = "Quit";
	private static final String LABEL_RESUME = "Resume";
	private static final String LABEL_SOUND = "Sound";
	
	public PauseMenu(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
		
		// These starting bounds only fix the 200x100 sizes; updatePosition overwrites x and y from
		// the camera.
		buttonSound = ObjectFactory.getObject(ObjectType.DECORATION, 190, 0, 200, 100);
		buttonQuit = ObjectFactory.getObject(ObjectType.DECORATION, 390, 100, 200, 100);
		buttonResume = ObjectFactory.getObject(ObjectType.DECORATION, 590, 100, 200, 100);
	}
	
	
	private void drawButton(SpriteBatch spritebatch, LanguagesManager lManager, Rectangle bounds, String labelKey) {
        // Highlight is chosen by comparing rectangle values, so a button shows pressed when its
        // bounds equal those of pressedButton.
        if (pressedButton != null && pressedButton.bounds.equals(bounds)) {
            spritebatch.draw(Assets.atlas.findRegion("menubtn2"), bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            spritebatch.draw(Assets.atlas.findRegion("menubtn"), bounds.x, bounds.y, bounds.width, bounds.height);
        }
        // The label key is looked up through the languages manager and the text is fitted into the
        // button bounds.
        lManager.drawStringInRectangle(Assets.menuFont, spritebatch, lManager.getString(labelKey), bounds);
	}
	
	/**
	 * When several bounds contain the point the last match wins, checked in the order resume,
	 * quit, sound.
	 */
	public void checkPressedButton(float x, float y) {
		if (gameScreen.pause) {
			if (buttonResume.bounds.contains(x, y))
				pressedButton = buttonResume;
			
			if (buttonQuit.bounds.contains(x, y))
				pressedButton = buttonQuit;
			
			if (buttonSound.bounds.contains(x, y))
				pressedButton = buttonSound;
			
		}
	}
	
	public void onTouchUp(float x, float y) {
		pressedButton = null;
		// Each branch rechecks pause, so once quit or resume clears it, the later buttons under
		// the same point do nothing. Quit also closes the stage and drops the checkpoint; resume
		// restarts music.
		if (gameScreen.pause && buttonQuit.bounds.contains(x, y)) {
			gameScreen.pause = false;
			StageManager.closeStage(gameScreen.game);
			StageManager.checkPoint = null;
		}
		if (gameScreen.pause && buttonResume.bounds.contains(x, y)) {
			gameScreen.pause = false;
			SoundManager.playMusic(true);
		}
		if (gameScreen.pause && buttonSound.bounds.contains(x, y)) {
			SoundManager.enabled = !SoundManager.enabled;
		}
	}
	
	public void draw(SpriteBatch spritebatch, Camera2D camera) {
		if (gameScreen.pause) 
		{
			Assets.titleFont.draw(spritebatch, " pAuSe ", camera.position.x - 170, camera.position.y + 100);
			// pressedButton is cleared each frame and set again only while the screen is touched,
			// so the highlight follows the finger and vanishes on release.
			pressedButton = null;
			if (Gdx.input.isTouched()) {
        		Vector3 localPoint = new Vector3();
        		localPoint.x = Gdx.input.getX();
        		localPoint.y = Gdx.input.getY();
        		// Screen coordinates go through the camera so they can be compared with the
        		// world-space button bounds.
        		camera.unproject(localPoint);
        		
				checkPressedButton(localPoint.x, localPoint.y);
			}
        	drawButton(spritebatch,
        			LanguagesManager.getInstance(), 
        			buttonQuit.bounds, LABEL_QUIT);
        	
        	drawButton(spritebatch,
        			LanguagesManager.getInstance(), 
        			buttonResume.bounds, LABEL_RESUME);
        	
        	// The batch tint colours the sound button green when sound is on and red when it is
        	// off, and is reset to white afterwards so later draws are untinted.
        	if (SoundManager.enabled) {
        		spritebatch.setColor(Color.GREEN);
        	} else {
        		spritebatch.setColor(Color.RED);
        	}
        	
        	drawButton(spritebatch,
        			LanguagesManager.getInstance(), 
        			buttonSound.bounds, LABEL_SOUND);
        	
        	spritebatch.setColor(Color.WHITE);
		}
	}
	
	public void updatePosition(Camera2D camera) {
		// All three buttons sit 150 units above the bottom of the view; quit is centred, resume is
		// a third of the frustum width to the right and sound a third to the left. With camera x
		// 400, width 800 and 200-wide buttons, quit is at 300, resume at about 566.7 and sound at
		// about 33.3.
		buttonQuit.bounds.x = camera.position.x;
		buttonQuit.bounds.x -= buttonQuit.bounds.width / 2;
		buttonQuit.bounds.y = camera.position.y - camera.frustumHeight / 2 + 150; 

		buttonResume.bounds.x = camera.position.x;
		buttonResume.bounds.x -= buttonResume.bounds.width / 2;
		buttonResume.bounds.x += camera.frustumWidth / 3;
		buttonResume.bounds.y = camera.position.y - camera.frustumHeight / 2 + 150;

		buttonSound.bounds.x = camera.position.x;
		buttonSound.bounds.x -=  buttonSound.bounds.width / 2;
		buttonSound.bounds.x -=  camera.frustumWidth/ 3;
		buttonSound.bounds.y = camera.position.y - camera.frustumHeight / 2 + 150;
	}
}
