/*
 * Plays a three-part scene of the ending before EndingScreenAliensArrive. A "penalty-raio" sprite
 * slides in from the right under cinematic text, then an animated "bzang" sprite shows after a
 * sound effect, then a still "penalty-raio-2" image holds. update drives the timer through state
 * and stateTime, and draw uses the same state field to choose one sprite per state. The back key
 * exits the app and a double tap skips ahead; each sets stopMusic for dispose.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenPenalties extends BaseScreen {

	Sprite imageA, imageB, imageBazang;
	
	CinematicText text;

	int state = 0;

	final int STATE_VINDO_DA_DIREITA = 0, STATE_MUDANDO_DE_COR = 1,
			STATE_TUDO_ROSA = 2;

	float elapsedTime = 0, stateTime = 0;

	boolean finished = false, stopMusic = false;

	/**
	 * The slide runs from x 725 to x 97, and endPositionX is also where the final still image
	 * sits.
	 */
	float startPositionX = 725, startPositionY = 170, endPositionX = 97;

	float textPositionX = 25, textPositionY = 195;

	float touchInterval = 0;

	/**
	 * Fixed spot for the animated sprite, which is drawn at scale 3.
	 */
	float bzangX = 200, bzangY = 80;
	
	Animation bzangAnim;

	public EndingScreenPenalties(BlockIdGame game) {
		super(game);
		
		// Two frames at 0.1 seconds each, looped, so the sprite switches frames ten times a
		// second.
		bzangAnim = new Animation(0.1f, Assets.endingCineAtlas.findRegion("bzang"), Assets.endingCineAtlas.findRegion("bzang-2"));
		bzangAnim.setPlayMode(Animation.LOOP);
	}

	@Override
	public void show() {
		imageA = new Sprite(Assets.endingCineAtlas.findRegion("penalty-raio"));
		imageA.setPosition(startPositionX, startPositionY);
		imageB = new Sprite(Assets.endingCineAtlas.findRegion("penalty-raio-2"));
		imageB.setPosition(endPositionX, startPositionY);
		imageBazang = new Sprite(Assets.endingCineAtlas.findRegion("bzang"));
		imageBazang.setPosition(bzangX, bzangY);
		imageBazang.setScale(3);
		elapsedTime = 0;
		text = new CinematicText("fim-penalties");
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

		// The frame is chosen from elapsedTime rather than stateTime, so the loop does not restart
		// when the state changes.
		imageBazang.setRegion(bzangAnim.getKeyFrame(elapsedTime));
		imageBazang.setPosition(bzangX, bzangY);
		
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
		/*
		 * Imagem entra vindo da direita
		 */
		case STATE_VINDO_DA_DIREITA:
		
			// stateTime / 5 is clamped at 1, so the slide takes 5 seconds. At 2.5 seconds x is 725
			// + (97 - 725) * 0.5 = 411; after 5 seconds it holds at 97 until the 16 second mark.
			imageA.setX(Interpolation.linear.apply(startPositionX, endPositionX,
					Math.min(stateTime / 5f, 1)));

			if (stateTime > 16) {
				stateTime = 0;
				state++;
				// Music stops here so the sound effect plays alone during the 1.5 second state.
				SoundManager.stopMusic();
				SoundManager.playSound("powerBlastSound", 1);
			}
			break;
			
			/*
			 * Bzang na tela
			 */
		case STATE_MUDANDO_DE_COR:
			if (stateTime > 1.5f) {
				stateTime = 0;
				state++;
			}
			break;
			
		case STATE_TUDO_ROSA:
			
			// After 5 seconds on the final image the next screen is set; state then becomes 3,
			// which neither update nor draw handles.
			if (stateTime > 5) {
				stateTime = 0;
				state++;
				if (!finished) {
					game.setScreen(new EndingScreenAliensArrive(game), 0.1f,
							2f);
					finished = true;
				}
			}
			break;
		}
		
		// This check reads stateTime, so the text pauses for the first second after each state
		// change.
		if (stateTime > 1) {
			text.update(delta);
		}

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		// Text is drawn only in state 0.
		switch (state) {
		case 0:
			imageA.draw(spritebatch);
			text.drawText(spritebatch, textPositionX, textPositionY);
			break;

		case 1:
			imageBazang.draw(spritebatch);
			break;
		case 2:
			imageB.draw(spritebatch);
			break;

		}

	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		if (touchInterval > 0) {

			if (!finished) {
				game.setScreen(new EndingScreenAliensArrive(game), 1f, 2f);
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
