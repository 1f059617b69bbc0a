/*
 * Plays a three-part scene of the ending before EndingScreenTheLegendContinues. "olho-final" shows
 * with text for 10 seconds, then "rastro" and "romarinho-pulo" grow and slide over
 * "fundo-tela-final", then that frame holds without text. show also loads "sunspot" and starts it
 * with false and 0.4. update and draw share state and stateTime to set the timing and choose what
 * is drawn. The back key exits and sets stopMusic, and a double tap skips ahead.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenRomarinhoJump extends BaseScreen {

	Sprite imageOlho, imageRomarinho, imageRastro, imageFundo;

	CinematicText text;

	int state = 0;

	final int STATE_OLHO = 0, STATE_GRITO = 1, STATE_IMAGEM_PARADA = 2;

	float elapsedTime = 0, stateTime = 0;

	boolean finished = false, stopMusic = false;

	/**
	 * The jump travels from romarinhoX - 2 * romarinhoXShift to romarinhoX + romarinhoXShift, that
	 * is from x 36 to x 156.
	 */
	float textPositionX = 25, textPositionY = 195, romarinhoX = 116,
			romarinhoXShift = 40;

	float touchInterval = 0;

	public EndingScreenRomarinhoJump(BlockIdGame game) {

		super(game);

	}

	@Override
	public void show() {

		imageOlho = new Sprite(
				Assets.endingCineAtlas.findRegion("olho-final"));
		imageFundo = new Sprite(
				Assets.endingCineAtlas.findRegion("fundo-tela-final"));
		imageRomarinho = new Sprite(
				Assets.endingCineAtlas.findRegion("romarinho-pulo"));
		imageRastro = new Sprite(
				Assets.endingCineAtlas.findRegion("rastro"));
		imageOlho.setPosition(0, 180);
		imageFundo.setPosition(20, 5);
		imageRastro.setPosition(50, 75);
		imageRomarinho.setPosition(romarinhoX, 35);
		// With the origin at the corner, the trail grows up and to the right from its set position
		// instead of around its centre.
		imageRastro.setOrigin(0, 0);

		imageRastro.setScale(0.5f);
		imageRomarinho.setScale(0.5f);

		elapsedTime = 0;
		text = new CinematicText("fim-grito-diego");
		
		SoundManager.loadMusic("sunspot");
		SoundManager.playMusic(false, 0.4f);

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
		case STATE_OLHO:

			if (stateTime > 10) {
				stateTime = 0;
				state++;
			}
			break;
		case STATE_GRITO: {
			// The jump lasts 1 / velocidade, which is 0.5 seconds.
			float velocidade = 2f;
			// scale() adds to the current scale each frame: delta * 2 * 0.5 adds 1 per second, so
			// over 0.5 seconds the sprites grow from about 0.5 to about 1.
			if (stateTime < (1 / velocidade)) {

				// Jump grows from half size while sliding to the right
				imageRastro.scale(delta * velocidade * 0.5f);
				imageRomarinho.scale(delta * velocidade * 0.5f);

				// stateTime * velocidade goes from 0 to 1 over half a second; at 0.25 seconds x is
				// 36 + 120 * 0.5 = 96.
				imageRomarinho.setX(Interpolation.linear.apply(romarinhoX
						- romarinhoXShift * 2, romarinhoX + romarinhoXShift,
						stateTime * velocidade));

			} else {
				// Snapping to scale 1 and x 156 removes the drift left by the per-frame scaling,
				// so the end pose is exact whatever the frame times were.
				imageRastro.setScale(1f);
				imageRomarinho.setScale(1f);
				imageRomarinho.setX(romarinhoX + romarinhoXShift);
			}
			// The jump finishes after 0.5 seconds, but the state keeps the pose and text on screen
			// until 5 seconds.
			if (stateTime > 5) {
				stateTime = 0;
				state++;
			}
		}
			break;
		case STATE_IMAGEM_PARADA:

			// After 10 seconds of the held frame the next screen is set, and state becomes 3,
			// which neither update nor draw handles.
			if (stateTime > 10) {
				stateTime = 0;
				state++;
				if (!finished) {
					game.setScreen(new EndingScreenTheLegendContinues(game),
							1f, 2f);
					finished = true;
				}
			}
			break;
		}

		if (elapsedTime > 1f) {
			text.update(delta);
		}

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		switch (state) {
		case STATE_OLHO:
			imageOlho.draw(spritebatch);
			// Text drawing waits for the same 1 second threshold that update uses before advancing
			// it.
			if (elapsedTime > 1f) {
				text.drawText(spritebatch, textPositionX, textPositionY);
			}
			break;
		case STATE_GRITO:
			imageFundo.draw(spritebatch);
			imageRastro.draw(spritebatch);
			imageRomarinho.draw(spritebatch);
			text.drawText(spritebatch, textPositionX, textPositionY);
			break;
		case STATE_IMAGEM_PARADA:
			imageFundo.draw(spritebatch);
			imageRastro.draw(spritebatch);
			imageRomarinho.draw(spritebatch);
			break;
		}

	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		// A second touch-up within 2 seconds of the first skips ahead; stopMusic stays false here,
		// so dispose does not stop music after a skip.
		if (touchInterval > 0) {

			if (!finished) {
				game.setScreen(new EndingScreenTheLegendContinues(game), 1f, 2f);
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
