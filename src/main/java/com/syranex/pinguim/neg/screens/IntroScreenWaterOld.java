package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenWaterOld extends BaseScreen {

	float elapsedTime = 0;
	float stateTime = 0;

	Sprite water;

	Sprite waterForeground;
	Sprite romarinho;

	Sprite romarinhoBubble;
	
	CinematicText text;

	boolean finished = false;

	boolean stopMusic = false;

	int state;
	
	public IntroScreenWaterOld(BlockIdGame game) {
		super(game);
		
		animationRomarinho.setPlayMode(Animation.LOOP);
	}

	float waterPositionX = 125;
	float waterPositionY = 170;

	float romarinhoRelativePositionX = 200;
	float romarinhoRelativePositionY = 100;

	final Color waterColor = new Color(0, 0.39f, 1, 0.5f);

	@Override
	public void show() {
		water = new Sprite(Assets.cineAtlas.findRegion("water-background"));
		water.setPosition(waterPositionX, waterPositionY);

		elapsedTime = 0;

		romarinho = new Sprite(Assets.atlas.findRegion("romarinho-nadando-2"));
		romarinho.setPosition(waterPositionX + romarinhoRelativePositionX,
				waterPositionY + romarinhoRelativePositionY);

		waterForeground = new Sprite();
		// The sprite takes the water's bounds, then its own region and blue tint; it is drawn over
		// romarinho.
		waterForeground.set(water);
		waterForeground.setRegion(Assets.atlas.findRegion("water"));
		waterForeground.setColor(waterColor);

		text = new CinematicText("intro-water");

		romarinhoBubble = new Sprite(Assets.atlas.findRegion("bubble"));
		romarinhoBubble.setPosition(waterPositionX + romarinhoRelativePositionX,
				waterPositionY + romarinhoRelativePositionY);
		
	}

	@Override
	public void dispose() {
		Assets.disposeIntroImage();
		// Music stops and the cine atlas is freed only on the tap-skip path. The bubbles' effect
		// is freed every time.
		if (stopMusic) {
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
		}
		bubbles.effect.dispose();
	}

	float textPositionX = 25;
	float textPositionY = 195;

	float touchInterval = 0;

	float bubbleTime = 0;

	ParticleObject bubbles = ObjectFactory.getParticle(520, 300, "bubblestorm2");

	Animation animationRomarinho = new Animation(0.15f, Assets.atlas
			.findRegion("romarinho-nadando-2"), Assets.atlas
			.findRegion("romarinho-nadando"), Assets.atlas.findRegion("romarinho-nadando-2"));

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		stateTime += delta;
		if (touchInterval > 0) {
			touchInterval -= delta;
		}

		bubbleTime += delta;
		if (bubbleTime > 2) {
			bubbleTime = 0;
		}
		
		if (!finished) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				Gdx.app.exit();
			}
		}		
		
		romarinho.setRegion(animationRomarinho.getKeyFrame(elapsedTime));
		
		// Thresholds are offsets from 15 s: state 0 lasts until 15 s, 1 until 17, 2 until 20 and 3
		// until 23, then IntroScreenBeach is set once. The timed path leaves stopMusic false, so
		// the music keeps playing into the next screen.
		switch(state) {
		case 0:
			if (elapsedTime - 15 > 0)
				state++;
			
			// Runs on every update while in state 0, so states 1 and 2 draw the last particle
			// created here.
			bubbles.effect.dispose();
			bubbles = ObjectFactory.getParticle(520, 300, "bubblestorm3");
			
			break;
		
		case 1:
			if (elapsedTime - 15 > 2)
				state++;
			
			break;
		
		case 2:
			if (elapsedTime - 15 > 5)
				state++;
			
			break;
			
		case 3:
			if (elapsedTime - 15 > 8)
				if (!finished) {
					game.setScreen(new IntroScreenBeach(game), 1, 2);
					finished = true;
					state++;
				}
			break;
		}

		text.update(delta);
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		if (state < 3) {
			water.draw(spritebatch);
			
			switch (state) {
			case 0:
				// One bob per second, with amplitude 5, 15 and 45 across the states. Each
				// translate is undone after the draw, so the base position stays fixed.
				float translateY = MathUtils.sinDeg(elapsedTime * 360) * 5;
				
				// bubbleTime / 2 runs 0–1 over each 2 s cycle, moving the bubble from romarinho's
				// top centre up to 150 left and 200 up. At 1 s it is 75 left and 100 up.
				romarinhoBubble.setX(Interpolation.linear.apply(romarinho.getX() + romarinho.getWidth() / 2,
																romarinho.getX() + romarinho.getWidth() / 2 - 150, bubbleTime / 2));
				
				romarinhoBubble.setY(Interpolation.linear.apply(romarinho.getY() + romarinho.getHeight(),
																romarinho.getY() + romarinho.getHeight() + 200, bubbleTime / 2));
				
				romarinhoBubble.draw(spritebatch);
				romarinho.translateY(translateY);
				romarinho.draw(spritebatch);
				romarinho.translateY(-translateY);
				break;
			case 1:
				float translateYB = MathUtils.sinDeg(elapsedTime * 360) * 15;
				romarinho.translateY(translateYB);
				romarinho.draw(spritebatch);
				romarinho.translateY(-translateYB);
				bubbles.draw(delta, spritebatch);
				break;
			case 2:
				float translateYC = MathUtils.sinDeg(elapsedTime * 360) * 45;
				romarinho.translateY(translateYC);
				romarinho.draw(spritebatch);
				romarinho.translateY(-translateYC);
				// The spin adds up at 360° per second and is never reset; it shows from the next
				// frame.
				romarinho.rotate(delta * 360);
				bubbles.draw(delta, spritebatch);
				break;
			}
			
			waterForeground.draw(spritebatch);
	
			spritebatch.setColor(Color.BLACK);
			spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0,
					0, waterPositionX, 640);
			spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0,
					0, 1000, waterPositionY);
			spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0,
					300 + waterPositionY, 1000, waterPositionY);
			spritebatch.draw(Assets.cineAtlas.findRegion("water-background"),
					waterPositionX + 462, 0, 1000, 700);
			spritebatch.setColor(Color.WHITE);
		}

		text.drawText(spritebatch, textPositionX, textPositionY);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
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
