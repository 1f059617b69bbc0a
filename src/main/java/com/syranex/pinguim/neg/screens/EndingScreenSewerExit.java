/*
 * Plays the opening scene of the ending. show loads the ending atlas into Assets.endingCineAtlas,
 * which the later ending screens read from, then acquires the wake lock and starts looping
 * "musica-final-jogo". update steps through timed states; on reaching state 3 it sets
 * EndingScreenThreeImages and keeps zooming the image. draw frames the image with black bars.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenSewerExit extends BaseScreen {

	Sprite image;
	CinematicText text;

	int state = 0;
	float elapsedTime = 0, stateTime = 0;

	boolean finished = false, stopMusic = false;

	float waterPositionX = 125, waterPositionY = 170, textPositionX = 25,
			textPositionY = 195;

	float touchInterval = 0;

	public EndingScreenSewerExit(BlockIdGame game) {
		super(game);
		// Replaces the transition effect inherited from BaseScreen with a white fade-out.
		transitionEffect = new WhiteFadeOutTransitionEffect(game, camera);

	}

	@Override
	public void show() {
		// This must run before any later ending screen calls findRegion on the atlas.
		Assets.endingCineAtlas = new TextureAtlas(Gdx.files
				.internal("data/images/endcine.pack"));
		image = new Sprite(Assets.endingCineAtlas.findRegion("esgoto-saida"));
		image.setPosition(waterPositionX, waterPositionY);
		elapsedTime = 0;
		text = new CinematicText("fim-saida");
		BlockIdGame.wakeLockController.acquire();
		SoundManager.loadMusic("musica-final-jogo");
		SoundManager.playMusic(true);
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

		// State 0 lasts 2 seconds and every later state lasts 3, so state 3 is reached about 8
		// seconds in.
		switch (state) {
		case 0:
			if (stateTime > 2f) {
				stateTime = 0;
				state++;
			}
			break;
		case 1:
			if (stateTime > 3f) {
				stateTime = 0;
				state++;
			}
			break;
		default:
			if (stateTime > 3f) {
				stateTime = 0;
				state++;
			}
			break;
		}

		// Text starts advancing once state 0 ends, at the 2 second mark.
		if (state >= 1) {
			text.update(delta);
		}

		// Moving state past 3 makes this block run only once.
		if (state == 3) {
			game.setScreen(new EndingScreenThreeImages(game), 1f, 2f);
			finished = true;
			state++;
			// With the origin at the horizontal centre and three quarters of the height, the zoom
			// spreads out from that point.
			image.setOrigin(image.getWidth() / 2, image.getHeight() * 3 / 4);
		}
		if (state > 3) {
			// scale() adds delta each frame, so the scale grows by 1 per second; two seconds after
			// the hand-off the image is drawn at about 3 times its size.
			image.scale(delta);
		}

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		image.draw(spritebatch);
		// Black bars around the image
		spritebatch.setColor(Color.BLACK);
		// The four tinted rectangles are a left strip 125 wide, a bottom strip 170 high, a top
		// strip starting at y 470, and a right strip starting at x 588. Together they leave a 463
		// by 300 window at (125, 170).
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0,
				waterPositionX, 640);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0,
				1000, waterPositionY);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0,
				300 + waterPositionY, 1000, waterPositionY);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"),
				waterPositionX + 463, 0, 1000, 700);
		spritebatch.setColor(Color.WHITE);

		// Text is hidden once the zoom begins.
		if (state <= 3) {
			text.drawText(spritebatch, textPositionX, textPositionY);
		}
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		// A second touch-up within 2 seconds of the first skips to EndingScreenThreeImages.
		if (touchInterval > 0) {

			if (!finished) {
				game.setScreen(new EndingScreenThreeImages(game), 1f, 2f);
				finished = true;
			}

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
