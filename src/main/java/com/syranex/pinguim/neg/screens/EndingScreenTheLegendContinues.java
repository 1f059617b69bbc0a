/*
 * Closes the ending sequence. It shows "fim-final" cinematic text for 13 seconds, then a localized
 * "legend-continues" line centred on the camera in Assets.menuFont. After 20 seconds in total, on
 * the back key or on a double tap, it sets NewStartScreen and marks stopMusic, so dispose stops
 * music, disposes Assets.cineAtlas and releases the wake lock.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenTheLegendContinues extends BaseScreen {

	BitmapFont rjFont;

	CinematicText text;

	final Rectangle endingBounds = new Rectangle();

	/**
	 * show overwrites the default text with the LanguagesManager lookup of rjKey.
	 */
	String rjString = "A lenda continua", rjKey = "legend-continues";

	int state = 0;

	float elapsedTime = 0, stateTime = 0;

	final int STATE_RJ = 0;

	boolean finished = false, stopMusic = false;

	float touchInterval = 0, textPositionX = 25, textPositionY = 195;

	public EndingScreenTheLegendContinues(BlockIdGame game) {

		super(game);

	}

	@Override
	public void show() {
		elapsedTime = 0;
		rjFont = Assets.menuFont;
		rjString = LanguagesManager.getInstance().getString(rjKey);
		text = new CinematicText("fim-final");
	}

	@Override
	public void dispose() {
		// Runs on every dispose, whether or not stopMusic is set.
		Assets.disposeIntroImage();

		if (stopMusic) {
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
			BlockIdGame.wakeLockController.release();
		}

	}

	@Override
	public void update(float delta) {

		elapsedTime += delta;
		stateTime += delta;

		switch (state) {
		case STATE_RJ:
			if (elapsedTime > 0.5f) {
				text.update(delta);
			}
			// stateTime is never reset, so after 13 seconds state becomes 1 and stays there, since
			// the default case does nothing.
			if (stateTime > 13) {
				state++;
			}
			break;
		default:
			break;
		}

		if (touchInterval > 0) {
			touchInterval -= delta;
		}

		if (!finished) {
			// The 20 second cap leaves the closing line on screen for about 7 seconds.
			if (Gdx.input.isKeyPressed(Keys.BACK) || elapsedTime > 20) {
				// The wake lock is released here, and dispose releases it again because stopMusic
				// is set in this branch.
				BlockIdGame.wakeLockController.release();
				game.setScreen(new NewStartScreen(game), 1f, 2f);
				finished = true;
				stopMusic = true;
			}
		}

		// Centers the closing text horizontally on the camera
		endingBounds.width = rjFont.getBounds(rjString).width;
		endingBounds.height = rjFont.getBounds(rjString).height;
		// The text starts half its width left of the camera centre: a width of 200 with the camera
		// at x 400 gives x 300. The camera y is passed unchanged as the font's draw y.
		endingBounds.x = camera.position.x - endingBounds.width / 2;
		endingBounds.y = camera.position.y;

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		if (state == STATE_RJ) {
			text.drawText(spritebatch, textPositionX, textPositionY);
		} else {
			rjFont.draw(spritebatch, rjString, endingBounds.x, endingBounds.y);

		}
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		// A second touch-up within 2 seconds returns to NewStartScreen and sets stopMusic for
		// dispose.
		if (touchInterval > 0) {
			game.setScreen(new NewStartScreen(game), 1f, 2f);
			finished = true;
			stopMusic = true;
		} else {
			touchInterval = 2;
		}

		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

}
