/*
 * Plays an intro cinematic as a state machine stepped by update. It shows one second of just the
 * image and starry sky, then three seconds with the Patagonia title centred on the camera. A
 * five-second downward pan with a one-second hold follows, then a switch to IntroScreenIglu.
 * stateTime restarts at zero on each state change. Two touch-ups in total, with no time limit,
 * skip to NewStartScreen instead. dispose frees the intro image and, only after a skip, stops the
 * music and disposes the cine atlas.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenBackup extends BaseScreen {

	Sprite introImageSprite;
	BitmapFont patagoniaFont;

	/**
	 * Counts touch-ups down to the skip; it reaches zero only once, so the skip runs only once.
	 */
	int touches = 2;
	float elapsedTime = 0;
	float stateTime = 0;
	int state = 0;

	final int STATE_OPENING = 0; // abertura
	final int STATE_PATAGONIA_TITLE = 1; // patagonia
	final int STATE_LOWERING = 2; // gira pra baixo
	final int STATE_STOP = 3;

	/*
	 * Patagonia
	 */
	final Rectangle patagoniaBounds = new Rectangle();
	String patagoniaString = "Patagonia";

	/*
	 * Lowering camera
	 */
	float cameraYStart = 1230;
	float cameraYEnd = -200;
	final float LOWERING_CAMERA_DELAY = 5;
	
	/*
	 * Changing screen
	 */
	boolean finished = false;
	boolean stopMusic = false;
	
	StarrySky starrySky = new StarrySky();
	
	public IntroScreenBackup(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		Assets.loadIntroImage();
		introImageSprite = new Sprite(Assets.introImage);
		introImageSprite.setScale(1.875f);
		camera.position.y = cameraYStart;
		elapsedTime = 0;
		patagoniaFont = Assets.menuFont;

		SoundManager.loadMusic("introducao");
		SoundManager.playMusic(true);
	}

	@Override
	public void dispose() {
		Assets.disposeIntroImage();

		if (stopMusic) {
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
		}
	}

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		stateTime += delta;

		if (!finished) {
			// Back exits without setting stopMusic, so on that path dispose leaves the music and
			// atlas alone.
			if (Gdx.input.isKeyPressed(Keys.BACK))
				Gdx.app.exit();
			
			// Key code 248 replaces the sky with a fresh StarrySky.
			if (Gdx.input.isKeyPressed(248))
				starrySky = new StarrySky();
			
			starrySky.update(delta);
			switch(state) {
			case STATE_OPENING:
				if (stateTime > 1) {
					stateTime = 0;
					state = STATE_PATAGONIA_TITLE;
					
					// The title is measured once, on entering the title state; its position is
					// recomputed each frame from the camera.
					patagoniaBounds.width = patagoniaFont.getBounds(patagoniaString).width;
					patagoniaBounds.height = patagoniaFont.getBounds(patagoniaString).height;
				}
				break;
			case STATE_PATAGONIA_TITLE: // patagonia
				
				patagoniaBounds.x = camera.position.x - patagoniaBounds.width / 2;
				patagoniaBounds.y = camera.position.y - patagoniaBounds.height / 2;
				
				if (stateTime > 3) {
					stateTime = 0;
					state = STATE_LOWERING;
				}
				break;
			case STATE_LOWERING: // gira pra baixo
				// Pans over 5 s, capped at 1: at 2.5 s, y = 1230 + (-200 - 1230) * 0.5 = 515. The
				// camera then rests at -200 for one more second.
				camera.position.y = Interpolation.linear.apply(
						cameraYStart, cameraYEnd, Math.min(1f, stateTime / LOWERING_CAMERA_DELAY));
				
				if (stateTime > LOWERING_CAMERA_DELAY + 1) {
					stateTime = 0;
					state = STATE_STOP;
				}
				break;
			case STATE_STOP:
				// Setting finished stops further updates, so the screen switch is requested only
				// once.
				finished = true;
				game.setScreen(new IntroScreenIglu(game), 1f, 2f);
				break;
			}
		}
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		introImageSprite.draw(spritebatch);
		starrySky.draw(spritebatch);
		switch(state) {
		// The title is drawn only during STATE_PATAGONIA_TITLE, over the image and sky.
		case STATE_PATAGONIA_TITLE:
			patagoniaFont.draw(spritebatch, patagoniaString, patagoniaBounds.x, patagoniaBounds.y);
			break;
		}
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		touches--;
		if (touches == 0) {
			game.setScreen(new NewStartScreen(game), 1f, 2f);
			finished = true;
			stopMusic = true;
		}
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}
}
