package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenJaula extends BaseScreen {

	float elapsedTime = 0;
	float stateTime = 0;

	Sprite background;
	Sprite foreground;
	Sprite romarinho;

	CinematicText text;

	boolean finished = false;

	boolean stopMusic = false;

	int state;
	
	public IntroScreenJaula(BlockIdGame game) {
		super(game);
		
		// animationRomarinho is a field initializer, so it is already built here; Assets.atlas
		// must be loaded before this screen is constructed. LOOP wraps elapsedTime past the last
		// frame.
		animationRomarinho.setPlayMode(Animation.LOOP);
	}

	float waterPositionX = 125;
	float waterPositionY = 170;

	float romarinhoRelativePositionX = 50;
	float romarinhoRelativePositionY = -4;

	@Override
	public void show() {
		background = new Sprite(Assets.cineAtlas.findRegion("jaula-back"));
		background.setPosition(waterPositionX, waterPositionY);

		romarinho = new Sprite(Assets.atlas.findRegion("romarinho"));
		romarinho.setPosition(waterPositionX + romarinhoRelativePositionX,
				waterPositionY + romarinhoRelativePositionY);

		foreground = new Sprite(Assets.cineAtlas.findRegion("jaula-front"));
		foreground.setPosition(waterPositionX, waterPositionY);

		elapsedTime = 0;

		text = new CinematicText("intro-jaula");
	}

	@Override
	public void dispose() {
		Assets.disposeIntroImage();
		// Runs only when leaving for good (tap skip, Back or the end of the timeline). It restores
		// the volume lowered in state 1, stops the music, and frees the cine atlas and the wake
		// lock.
		if (stopMusic) {
			SoundManager.setMusicVolume(1);
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
			BlockIdGame.wakeLockController.release();
		}
	}

	float textPositionX = 25;
	float textPositionY = 195;

	float touchInterval = 0;

	/**
	 * Each frame shows for 0.16 s, so a region repeated n times holds that pose n × 0.16 s. The
	 * two "romarinho piscando" frames in a row give 0.32 s.
	 */
	Animation animationRomarinho = new Animation(0.16f, Assets.atlas
			.findRegion("romarinho"), Assets.atlas
			.findRegion("romarinho"), Assets.atlas
			.findRegion("romarinho"), 

			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho piscando"), 
			Assets.atlas.findRegion("romarinho piscando"), 
			
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho olhando bola"),
			Assets.atlas.findRegion("romarinho olhando bola"), 
			Assets.atlas.findRegion("romarinho olhando bola"),
			Assets.atlas.findRegion("romarinho olhando bola"),
			Assets.atlas.findRegion("romarinho olhando bola"),
			
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho piscando"),
			Assets.atlas.findRegion("romarinho"), 
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho piscando"),
			Assets.atlas.findRegion("romarinho piscando"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho"),
			Assets.atlas.findRegion("romarinho emb1"),
			Assets.atlas.findRegion("romarinho emb2"),
			Assets.atlas.findRegion("romarinho emb1"),
			Assets.atlas.findRegion("romarinho emb1"),
			Assets.atlas.findRegion("romarinho emb2"),
			Assets.atlas.findRegion("romarinho emb1"),
			Assets.atlas.findRegion("romarinho"));

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		stateTime += delta;
		if (touchInterval > 0) {
			touchInterval -= delta;
		}

		// Keyed on elapsedTime, which show() resets, so the loop restarts with the screen.
		romarinho.setRegion(animationRomarinho.getKeyFrame(elapsedTime));

		if (!finished) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				Gdx.app.exit();
				stopMusic = true;
			}
		}

		// State 0 lasts until 19 s. State 1 fades the music for the next 4 s at 0.25 per second,
		// 1.0 in total, then hands off at 23 s. state++ moves to 2, which has no case, so
		// setScreen is not repeated.
		switch (state) {
		case 0:
			if (elapsedTime > 19)
				state++;
			break;

		case 1:
			SoundManager.addMusicVolume(-0.25f * delta);
			
			if (elapsedTime > 23) {
				game.setScreen(new NewStartScreen(game), 1, 2);
				finished = true;
				stopMusic = true;
				state++;
			}
			break;
		}

		text.update(delta);
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		// Drawn back to front so romarinho sits between the two cage layers.
		background.draw(spritebatch);
		romarinho.draw(spritebatch);
		foreground.draw(spritebatch);

		spritebatch.setColor(Color.BLACK);
		// The four black-tinted strips hide everything outside the window x 125–587, y 170–470
		// (462 by 300): left strip 0–125, bottom 0–170, top from 300 + 170 = 470, right from 125 +
		// 462 = 587.
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0,
				waterPositionX, 640);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0,
				1000, waterPositionY);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0,
				300 + waterPositionY, 1000, waterPositionY);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"),
				waterPositionX + 462, 0, 1000, 700);
		spritebatch.setColor(Color.WHITE);

		text.drawText(spritebatch, textPositionX, textPositionY);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A second tap within 2 s of the first skips to NewStartScreen; a lone tap only arms the
		// window. Returning false leaves the event unconsumed.
		if (touchInterval > 0) {
			game.setScreen(new NewStartScreen(game), 1, 2);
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
