/*
 * Plays a timed logo intro: show loads the logo texture and positions two atlas sprites, update
 * drives a six-second timeline that swings one sprite from 90 to 0 degrees, plays a sound once and
 * then switches to IntroScreen, and draw paints the three images.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.SoundManager;

public class LogoScreen extends BaseScreen {
	TextureRegion logo;
	Sprite box, freak;
	float elapsedTime = 0;
	boolean finished = false;
	float angleTime = 0;
	boolean playSound = true;
	
	public LogoScreen(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		logo = new TextureRegion(new Texture(Gdx.files.internal("data/images/logo.png")));
		box = new Sprite(Assets.cineAtlas.findRegion("box"));
		freak = new Sprite(Assets.cineAtlas.findRegion("freak"));
		box.setPosition(210, 40);
		freak.setPosition(210, 140);
		// Origin at the sprite's lower-left corner, so rotation pivots around that corner.
		freak.setOrigin(0.0f, 0.0f);
		freak.setRotation(90);
		// esconder propaganda
		BlockIdGame.admobController.hideAd();
	}

	@Override
	public void dispose() {
		logo.getTexture().dispose();
	}

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		// finished keeps the screen switch from being requested again on later updates once six
		// seconds have passed.
		if (!finished && elapsedTime > 6) {
			finished = true;
			game.setScreen(new IntroScreen(game), 1, 1);
		}
		// angleTime holds at 0 for the first 3 seconds, then grows by half of delta and is capped
		// at 1, which it reaches at 5 seconds.
		if (elapsedTime < 3) {
			angleTime = 0;
		} else {
			angleTime += delta / 2;
			angleTime = Math.min(1, angleTime);
		}

		if (elapsedTime > 4.3f && playSound) {
			playSound = false;
			SoundManager.playSound("bigDoorSound", 1.0f);
		}
		// pow5In keeps the sprite near 90 for most of the swing: at angleTime 0.5 the factor is
		// 0.5^5 = 0.03125, giving about 87.2 degrees, and the angle only drops fast near the end.
		freak.setRotation(Interpolation.pow5In.apply(90, 0, angleTime));
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		spritebatch.draw(logo, 0, 0);
		box.draw(spritebatch);
		freak.draw(spritebatch);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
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
