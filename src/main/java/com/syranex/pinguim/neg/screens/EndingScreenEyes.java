/*
 * Plays one timed scene of the ending cinematic. show builds two overlapping sprites from
 * Assets.endingCineAtlas and a CinematicText, and update runs a two-state timer that hands off to
 * EndingScreenPenalties. draw cross-fades the two sprites according to the current state. The back
 * key exits the app and a double tap skips ahead; both set stopMusic so that dispose stops music
 * and releases the wake lock.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenEyes extends BaseScreen{

	Sprite imageA, imageB;
	
	CinematicText text;

	/**
	 * State 0 shows "olho-emocionado" and state 1 fades in "olho-nervoso"; after state 1 the value
	 * becomes 2, which no case handles.
	 */
	int state = 0;
	
	final int STATE_EMOCIONADO = 0, STATE_NERVOSO = 1;

	/**
	 * elapsedTime runs for the whole screen, while stateTime restarts at each state change.
	 */
	float elapsedTime = 0, stateTime = 0;
	
	boolean finished = false, stopMusic = false;
	
	float startPositionX = 155, startPositionY = 170;

	float textPositionX = 25, textPositionY = 195;

	/**
	 * Seconds left in which a second touch-up counts as a double tap; the first tap sets it to 2
	 * and update counts it down.
	 */
	float touchInterval = 0;

	public EndingScreenEyes(BlockIdGame game) {

		super(game);

	}

	@Override
	public void show() {
		imageA = new Sprite(Assets.endingCineAtlas.findRegion("olho-emocionado"));
		imageA.setPosition(startPositionX, startPositionY);
		imageB = new Sprite(Assets.endingCineAtlas.findRegion("olho-nervoso"));
		imageB.setPosition(startPositionX, startPositionY);
		elapsedTime = 0;
		text = new CinematicText("fim-olhos");
	}

	@Override
	public void dispose() {

		if (stopMusic) {
			SoundManager.stopMusic();
			BlockIdGame.wakeLockController.release();
		}

	}

	@Override
	public void update(float delta) {

		elapsedTime += delta;
		stateTime += delta;

		if (touchInterval > 0) {
			touchInterval -= delta;
		}

		if (!finished) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
					stopMusic = true;
					Gdx.app.exit();
			}
		}

		switch (state) {
		case STATE_EMOCIONADO:

			// 12 seconds in state 0 plus 15 in state 1 means the scene hands off on its own after
			// about 27 seconds.
			if (stateTime > 12) {
				stateTime = 0;
				state++;
			}
			break;
		case STATE_NERVOSO:

			if (stateTime > 15) {
				stateTime = 0;
				state++;
				// finished stops this branch and onTouchUp from both setting the next screen.
				if (!finished) {
					game.setScreen(new EndingScreenPenalties(game), 1f, 2f);
					finished = true;
				}
			}
			break;
		}

		// Text only starts advancing one second into the screen.
		if (elapsedTime > 1f) {
			text.update(delta);
		}

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		if (state == 1) {

			// Fades in the nervous eyes over the first second
			imageB.setColor(1, 1, 1, (float) Math.min(stateTime, 1));
			// At stateTime 0.5 the second sprite is at half alpha over the first; past 1 second
			// the first sprite is hidden.
			if (stateTime > 1) {
				imageA.setColor(1, 1, 1, 0);
			}
			
		} else {
			imageB.setColor(1, 1, 1, 0);
		}
		

		imageA.draw(spritebatch);
		imageB.draw(spritebatch);

		text.drawText(spritebatch, textPositionX, textPositionY);

	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		// The first touch-up arms a 2 second window, and a second one inside it skips to
		// EndingScreenPenalties.
		if (touchInterval > 0) {

			if (!finished) {
				game.setScreen(new EndingScreenPenalties(game), 1f, 2f);
				finished = true;
			}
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
