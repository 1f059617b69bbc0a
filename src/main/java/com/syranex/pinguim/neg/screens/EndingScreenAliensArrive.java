/*
 * Plays an ending cinematic as a timed state machine. update moves to the next state whenever
 * stateTime passes that state's limit. Across the states it fades in three sprites one after
 * another, slides the first one left, and advances two CinematicText objects; draw shows whatever
 * belongs to the current state. After the last timed state, or on a quick second touch, it
 * switches once to EndingScreenWhatIf with arguments 1f and 2f. BACK exits the app, and the flag
 * it sets makes dispose stop the music and release the wake lock.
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

public class EndingScreenAliensArrive extends BaseScreen {

	Sprite imageOvni;
	Sprite imageTela;
	Sprite imageTrio;
	CinematicText textImperador;
	CinematicText textOvni;

	/**
	 * state runs from 0 to 4. Value 4 (STATE_FIGURINHA_TRES + 1) is final: draw shows all three
	 * sprites, and update has no case for it.
	 */
	int state = 0;
	final int STATE_SEM_FIGURINHA = 0;
	final int STATE_FIGURINHA_UM = 1;
	final int STATE_FIGURINHA_DOIS = 2;
	final int STATE_FIGURINHA_TRES = 3;

	float elapsedTime = 0;
	float stateTime = 0;
	boolean finished = false;
	boolean stopMusic = false;

	float ovniStartPositionX = 203;
	float startPositionY = 70;
	float ovniEndPositionX = 0;
	float tvPositionX = 264;
	float tvPositionY = 120;
	float trioPositionX = 264;
	float trioPositionY = 120;
	float textPositionX = 25;
	float textPositionY = 195;
	/**
	 * Seconds left in which a second touch skips ahead; each first touch sets it to 2.
	 */
	float touchInterval = 0;

	public EndingScreenAliensArrive(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		imageOvni = new Sprite(Assets.endingCineAtlas.findRegion("ovni"));
		imageOvni.setPosition(ovniStartPositionX, startPositionY);
		imageTela = new Sprite(Assets.endingCineAtlas.findRegion("chuvisco"));
		imageTela.setPosition(tvPositionX, tvPositionY);
		imageTrio = new Sprite(
				Assets.endingCineAtlas.findRegion("trio-do-mal"));
		imageTrio.setPosition(trioPositionX, trioPositionY);

		elapsedTime = 0;
		textOvni = new CinematicText("fim-ovni");
		textImperador = new CinematicText("fim-imperador");

		SoundManager.loadMusic("musica-ets");
		SoundManager.playMusic(false);
	}

	@Override
	public void dispose() {
		// Only an exit through BACK stops the music and releases the wake lock here.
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
		case STATE_SEM_FIGURINHA:
			// State 0 keeps all three sprites fully transparent for half a second.
			imageOvni.setColor(0f, 0f, 0f, 0f);
			imageTela.setColor(0f, 0f, 0f, 0f);
			imageTrio.setColor(0f, 0f, 0f, 0f);

			if (stateTime > 0.5f) {
				stateTime = 0;
				state++;
			}

			break;
		case STATE_FIGURINHA_UM:
			// Every channel ramps with stateTime, so the sprite fades in from black and is at full
			// strength after 1 s. Between 5 and 7 s it slides from x 203 to 0: at 6 s, alphaPos is
			// 0.5 and x is 101.5.
			float ovniAlpha = Math.min(stateTime, 1);
			imageOvni.setColor(ovniAlpha, ovniAlpha, ovniAlpha, ovniAlpha);
			if (stateTime > 5 && stateTime <= 7) {

				float alphaPos = (stateTime - 5) / 2;
				imageOvni.setX(Interpolation.linear.apply(ovniStartPositionX,
						ovniEndPositionX, alphaPos));
			}
			if (stateTime > 7) {

				imageOvni.setX(ovniEndPositionX);
			}

			if (stateTime > 9) {
				stateTime = 0;
				state++;

			}

			break;

		case STATE_FIGURINHA_DOIS:
			// State 2 fades in the second sprite over 1 s and lasts 12 s.
			float telaAlpha = Math.min(stateTime, 1);
			imageTela.setColor(telaAlpha, telaAlpha, telaAlpha, telaAlpha);
			if (stateTime > 12) {
				stateTime = 0;
				state++;

			}

			break;
		case STATE_FIGURINHA_TRES:
			float trioAlpha = Math.min(stateTime, 1);
			// Only the alpha ramps here, so the third sprite fades in at full colour. After 23 s
			// the screen switches and finished blocks a second switch from onTouchUp.
			imageTrio.setColor(1f, 1f, 1f, trioAlpha);
			if (stateTime > 23) {
				stateTime = 0;
				state++;
				game.setScreen(new EndingScreenWhatIf(game), 1f, 2f);
				finished = true;

			}

			break;

		}

		// From state 3 on, textImperador advances once 3 s have passed in the current state.
		// Before that, textOvni advances once 4 s have elapsed in total.
		if (state >= 3) {
			if (stateTime > 3) {
				textImperador.update(delta);
			}
		} else if (elapsedTime > 4) {
			textOvni.update(delta);
		}
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		switch (state) {
		case STATE_SEM_FIGURINHA:
			break;
		case STATE_FIGURINHA_UM:
			imageOvni.draw(spritebatch);
			if (elapsedTime > 4) {

				textOvni.drawText(spritebatch, textPositionX, textPositionY);
			}
			break;
		case STATE_FIGURINHA_DOIS:
			imageOvni.draw(spritebatch);
			imageTela.draw(spritebatch);
			// elapsedTime is already past 9.5 on entering state 2, so in practice the text shows
			// for the first 10 s of that state.
			if (elapsedTime > 3 && stateTime < 10) {

				textOvni.drawText(spritebatch, textPositionX, textPositionY);
			}
			break;
		case STATE_FIGURINHA_TRES:
			imageOvni.draw(spritebatch);
			imageTela.draw(spritebatch);
			imageTrio.draw(spritebatch);
			if (stateTime > 3) {
				textImperador.drawText(spritebatch, textPositionX,
						textPositionY);
			}
			break;
		case STATE_FIGURINHA_TRES + 1:
			imageOvni.draw(spritebatch);
			imageTela.draw(spritebatch);
			imageTrio.draw(spritebatch);
			break;

		}

	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// The first touch arms a 2 s window. A second touch inside that window jumps to
		// EndingScreenWhatIf, unless the switch has already happened.
		if (touchInterval > 0) {
			if (!finished) {
				game.setScreen(new EndingScreenWhatIf(game), 1f, 2f);
				finished = true;
			}
			return false;
		}
		touchInterval = 2;
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

}
