/*
 * Plays the opening cinematic as a timed state machine driven by update. It shows a title-only
 * pause, a one-second fade-in of the intro image and starry sky, and a hold. A slow downward
 * camera pan follows, and the screen then switches to IntroScreenIglu. stateTime restarts at zero
 * on each state change, and every state reads it for its duration. Two touch-ups within two
 * seconds skip to NewStartScreen, and the finished flag stops the state machine once either exit
 * is taken. dispose always frees the intro image; only on the skip or back-key path does it also
 * stop the music, dispose the cine atlas and release the wake lock.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreen extends BaseScreen {

	Sprite introImageSprite;
	BitmapFont patagoniaFont;

	int touches = 2;
	float elapsedTime = 0;
	float stateTime = 0;
	int state = 0;

	final int STATE_PATAGONIA = 0; // abertura
	final int STATE_OPENING = 1; // abertura
	final int STATE_PATAGONIA_TITLE = 2; // patagonia
	final int STATE_LOWERING = 3; // gira pra baixo
	final int STATE_STOP = 4;

	/*
	 * Patagonia
	 */
	final Rectangle patagoniaBounds = new Rectangle();
	String patagoniaString = "Patagonia";

	/*
	 * First shot
	 */
	float cameraX = 520;
	float cameraYStart = 1500;
	float cameraYEnd = 530;

	/*
	 * Lowering camera
	 */
	final float LOWERING_CAMERA_DELAY = 8f;

	/*
	 * Changing screen
	 */
	boolean finished = false;
	boolean stopMusic = false;

	/**
	 * Seconds left in which a second touch-up skips the intro; zero or less means no tap is
	 * pending.
	 */
	float touchInterval = 0;

	StarrySky starrySky = new StarrySky();

	public IntroScreen(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		// Loaded here and freed again in dispose.
		Assets.loadIntroImage();
		introImageSprite = new Sprite(Assets.introImage);
		introImageSprite.setScale(0.72f);
		// The camera starts high above the scene; STATE_LOWERING later pans it down to cameraYEnd.
		camera.position.y = cameraYStart;
		camera.position.x = cameraX;
		elapsedTime = 0;
		patagoniaFont = Assets.menuFont;

		SoundManager.loadMusic("introducao");
		SoundManager.playMusic(true);
		
		/*
		 * Remover o AD
		 */
		BlockIdGame.admobController.hideAd();
	}

	@Override
	public void dispose() {
		Assets.disposeIntroImage();

		// Only the skip and back-key paths set this, so after the normal hand-off to
		// IntroScreenIglu this dispose leaves the music alone.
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
		if (touchInterval > 0)
			touchInterval -= delta;
		

		// Once finished is set, update stops advancing states, so the screen switch in STATE_STOP
		// is requested only once.
		if (!finished) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				// Flags stopMusic so that a later dispose also stops the music and releases its
				// resources.
				stopMusic = true;
				Gdx.app.exit();
			}

			// Key code 248 replaces the sky with a fresh StarrySky.
			if (Gdx.input.isKeyPressed(248))
				starrySky = new StarrySky();

			starrySky.update(delta);
			switch (state) {
			case STATE_PATAGONIA: /* abertura */
				// Measures the title so it can be centred horizontally on the camera.
				patagoniaBounds.width = patagoniaFont.getBounds(patagoniaString).width;
				patagoniaBounds.height = patagoniaFont.getBounds(patagoniaString).height;

				patagoniaBounds.x = camera.position.x - patagoniaBounds.width / 2;
				patagoniaBounds.y = camera.position.y;

				// The image and sky stay fully transparent during the title-only pause.
				introImageSprite.setColor(new Color(0, 0, 0, 0));
				starrySky.color.a = 0;

				if (stateTime > 3) {
					stateTime = 0;
					state = STATE_OPENING;

					patagoniaBounds.width = patagoniaFont.getBounds(patagoniaString).width;
					patagoniaBounds.height = patagoniaFont.getBounds(patagoniaString).height;
				}
				break;
			case STATE_OPENING: /* abertura */
				// The fade amount equals the seconds spent in this state, capped at 1; at 0.5 s
				// both the image tint and the sky alpha are 0.5.
				float colorDelta = Math.min(1f, stateTime);
				starrySky.color.a = colorDelta;
				introImageSprite.setColor(new Color(colorDelta, colorDelta, colorDelta, colorDelta));

				if (stateTime > 1f) {
					stateTime = 0;
					state = STATE_PATAGONIA_TITLE;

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
				// Fraction of the 8 s pan, capped at 1: at 4 s, y = 1500 + (530 - 1500) * 0.5 =
				// 1015. From 8 s on, y stays at 530 for one more second.
				camera.position.y = Interpolation.linear.apply(cameraYStart, cameraYEnd,
						Math.min(1f, stateTime / LOWERING_CAMERA_DELAY));


				if (stateTime > LOWERING_CAMERA_DELAY + 1) {
					stateTime = 0;
					state = STATE_STOP;
				}
				break;
			case STATE_STOP:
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
		// The title text is drawn only in STATE_PATAGONIA, on top of the image and sky.
		switch (state) {
		case STATE_PATAGONIA:
			patagoniaFont.draw(spritebatch, patagoniaString, patagoniaBounds.x, patagoniaBounds.y);
			break;
		}
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A touch-up while the window is open skips the intro; otherwise the tap opens a 2 s
		// window. Taps 1.5 s apart therefore skip, while taps 2.1 s apart only re-arm the window.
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
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}
}
