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

import java.util.ArrayList;
import java.util.List;

public class IntroScreenWater extends BaseScreen {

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
	
	public IntroScreenWater(BlockIdGame game) {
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
		// set() copies the water's position and size before the region and the half-transparent
		// blue tint are swapped in. Drawn after romarinho and the fish, it tints them.
		waterForeground.set(water);
		waterForeground.setRegion(Assets.atlas.findRegion("water"));
		waterForeground.setColor(waterColor);

		text = new CinematicText("intro-water");

		romarinhoBubble = new Sprite(Assets.atlas.findRegion("bubble"));
		romarinhoBubble.setPosition(waterPositionX + romarinhoRelativePositionX,
				waterPositionY + romarinhoRelativePositionY);
		
		// Positions are relative to the water window, so changing waterPositionX/Y moves the fish
		// along with it.
		fishes.add(new Fish(1, waterPositionX + 400, waterPositionY+250, 60));    
		fishes.add(new Fish(1, waterPositionX + 430, waterPositionY+280, 60));    
		fishes.add(new Fish(1, waterPositionX + 430, waterPositionY+220, 60));    
		fishes.add(new Fish(1, waterPositionX + 460, waterPositionY+310, 60));    
		fishes.add(new Fish(1, waterPositionX + 460, waterPositionY+190, 60));   
		                                          
		fishes.add(new Fish(0, waterPositionX + 200, waterPositionY+50, 60));     
		fishes.add(new Fish(0, waterPositionX + 230, waterPositionY+110, 60));    
		fishes.add(new Fish(0, waterPositionX + 260, waterPositionY+50, 60));     
		fishes.add(new Fish(0, waterPositionX + 290, waterPositionY+110, 60));    
		fishes.add(new Fish(0, waterPositionX + 320, waterPositionY+50, 60));     
		fishes.add(new Fish(0, waterPositionX + 350, waterPositionY+110, 60));    
		
	}

	@Override
	public void dispose() {
		Assets.disposeIntroImage();
		if (stopMusic) {
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
			BlockIdGame.wakeLockController.release();
		}
		bubbles.effect.dispose();
	}

	float textPositionX = 25;
	float textPositionY = 195;

	float touchInterval = 0;

	float bubbleTime = 0;

	ParticleObject bubbles = ObjectFactory.getParticle(520, 300, "bubblestorm2");

	final List<Fish> fishes = new ArrayList<>();
	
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
				stopMusic = true;
				Gdx.app.exit();
			}
		}		
		
		romarinho.setRegion(animationRomarinho.getKeyFrame(elapsedTime));
		
		for (Fish f : fishes) f.update(delta);
		
		// State 0 lasts until 18 s, 1 until 20 s, 2 until 26 s and 3 until 29 s, then
		// IntroScreenBeach is set once. This path leaves stopMusic false, so dispose keeps the
		// music playing and the cine atlas loaded for the next screen.
		switch(state) {
		case 0:
			// Runs once on leaving state 0, after freeing the initial particle's effect. States
			// 1 and 2 draw the particle created here, and dispose frees its effect.
			if (elapsedTime > 18) {
				state++;
				bubbles.effect.dispose();
				bubbles = ObjectFactory.getParticle(520, 300, "bubblestorm3");
			}
			
			break;
		
		case 1:
			if (elapsedTime > 20)
				state++;
			
			break;
		
		case 2:
			if (elapsedTime > 26)
				state++;
			
			break;
			
		case 3:
			if (elapsedTime > 29)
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
			
			for (Fish f : fishes) f.draw(spritebatch);
			
			switch (state) {
			case 0:
				// sinDeg(elapsedTime * 360) gives one bob per second, with amplitude 5, 15 and 45
				// across the states. The translate is undone after drawing, so the stored position
				// never drifts.
				float translateY = MathUtils.sinDeg(elapsedTime * 360) * 5;
				
				// bubbleTime cycles 0–2 s, and bubbleTime / 2 is the 0–1 alpha that carries the
				// bubble 150 left and 200 up from romarinho's top centre. At 1 s that is 75 left
				// and 100 up.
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
				// Rotation adds up at 360° per second and is never undone, so the spin persists.
				// It is applied after the draw and shows from the next frame.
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
		// Tap skip as in the cage screen; it sets stopMusic, unlike the timed hand-off.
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
