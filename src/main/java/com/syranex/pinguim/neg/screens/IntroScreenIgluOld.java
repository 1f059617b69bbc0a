/*
 * Plays an older cut of the igloo cutscene. update() advances elapsedTime, cycles the family and
 * romarinho animations and flashes the TV colour, while draw() layers the sprites, a smoke
 * particle effect and the cinematic text. show() must run before update() or draw(), because it
 * builds the sprites and the particle used there. After 37 seconds the screen moves on to
 * IntroScreenWater, and a second touch within two seconds jumps to NewStartScreen. Only that skip
 * path makes dispose() release the cine atlas and music, but the particle effect is disposed in
 * either case.
 */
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
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenIgluOld extends BaseScreen{

	
	float elapsedTime = 0;
	float stateTime = 0;
	/**
	 * Guards the 37-second hand-off so setScreen is requested only once, and turns off the
	 * Back-key exit after a transition starts.
	 */
	boolean finished = false;
	/**
	 * Set only by the double-tap skip, and read by dispose() to decide whether to free cineAtlas
	 * and stop the music.
	 */
	boolean stopMusic = false;
	
	float igluPositionX = 125;
	float igluPositionY = 170;
	
	Sprite igluInterior, igluFamily, igluSofa, golOnTv, romarinho;
	CinematicText text;
	
	/**
	 * Offsets from the igloo anchor (125, 170). For example, the sofa is drawn at (200, 225) and
	 * the TV at (465, 332).
	 */
	float sofaRelativePositionX = 75;
	float sofaRelativePositionY = 55;
	float familyRelativePositionX = 115;
	float familyRelativePositionY = 100;
	float golRelativePositionX = 340;
	float golRelativePositionY = 162;
	float romarinhoRelativePositionX = 25;
	float romarinhoRelativePositionY = 8;
	
	float golColorTime = 0;
	/**
	 * Seconds per TV colour flip. With the accumulator in update(), this gives roughly ten flips a
	 * second.
	 */
	final float COLOR_SPEED = 0.1f;
	boolean golYellow = false;
	
	Animation animationFamily;

	float textPositionX = 25;
	float textPositionY = 195;
	
	ShakeIntro shakeIntro = new ShakeIntro();
	
	/**
	 * Double-tap window in seconds. It is set to 2 by the first touch-up and counted down in
	 * update().
	 */
	float touchInterval = 0;
	
	public IntroScreenIgluOld(BlockIdGame game) {
		super(game);
		
		// Creates a smoke particle at (60, 100). show() replaces it with one at (205, 320), which
		// is the instance that gets drawn and disposed.
		smoke = ObjectFactory.getParticle(60, 100, "angry");
		
		// The same 47-frame, 0.16 s loop as in the other igloo intro, about 7.52 seconds per
		// cycle, taken from Assets.atlas.
		animationRomarinho = 
				new Animation(0.16f, 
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

						Assets.atlas.findRegion("romarinho")						);
		
		
	
		animationRomarinho.setPlayMode(Animation.LOOP);
	}

	Animation animationRomarinho;
	
	ParticleObject smoke;
	
	@Override
	public void show() {
		igluInterior = new Sprite(Assets.cineAtlas.findRegion("iglu-interior"));
		igluInterior.setPosition(igluPositionX, igluPositionY);

		igluSofa = new Sprite(Assets.cineAtlas.findRegion("iglu-sofa"));
		igluSofa.setPosition(igluPositionX + sofaRelativePositionX, igluPositionY
				+ sofaRelativePositionY);
		
		// Two family frames at 0.2 s each loop every 0.4 seconds. update() copies the current
		// frame into igluFamily.
		animationFamily = new Animation(0.2f, Assets.cineAtlas.findRegion("familia-pinguim-1"),
				Assets.cineAtlas.findRegion("familia-pinguim-2"));
		animationFamily.setPlayMode(Animation.LOOP);
		
		igluFamily = new Sprite(Assets.cineAtlas.findRegion("familia-pinguim-1"));
		igluFamily.setPosition(igluPositionX + familyRelativePositionX, igluPositionY
				+ familyRelativePositionX);
		
		golOnTv = new Sprite(Assets.cineAtlas.findRegion("iglu-gol-tv"));
		golOnTv.setPosition(igluPositionX + golRelativePositionX, igluPositionY
				+ golRelativePositionY);
	
		elapsedTime = 0;
		
		
		romarinho = new Sprite(Assets.atlas.findRegion("romarinho"));
		romarinho.setPosition(igluPositionX + romarinhoRelativePositionX, igluPositionY
				+ romarinhoRelativePositionY);
		
		smoke = ObjectFactory.getParticle(igluPositionX + 80, igluPositionY + 150, "angry");
		
		text = new CinematicText("intro-iglu");
	}

	@Override
	public void dispose() {
		if (stopMusic){
			Assets.cineAtlas.dispose();
			SoundManager.stopMusic();
		}
		// Runs on every dispose, whichever way the screen was left, unlike the atlas and music
		// release above.
		smoke.effect.dispose();
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A touch-up while the window is still open skips to NewStartScreen. Otherwise the touch
		// arms a fresh two-second window.
		if (touchInterval > 0){
			game.setScreen(new NewStartScreen(game), 1f, 2f);
			finished = true;
			stopMusic = true;
		} else{
			touchInterval = 2f;
		}
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		stateTime += delta;
		
		if (touchInterval > 0){
			touchInterval -= delta;
		}
		
		if (!finished && Gdx.input.isKeyPressed(Keys.BACK)) {
			Gdx.app.exit();
		}

		// Regions are swapped every frame from elapsedTime, so the animations restart whenever
		// show() resets it.
		igluFamily.setRegion(animationFamily.getKeyFrame(elapsedTime));
		romarinho.setRegion(animationRomarinho.getKeyFrame(elapsedTime));
		
		golColorTime += delta;
		
		// Subtracting the period keeps the leftover time, so flips stay on a 0.1 s rhythm even
		// when frame times vary. A true flag applies red and a false flag applies yellow.
		if (golColorTime > COLOR_SPEED){
			golColorTime -= COLOR_SPEED;
			golYellow = !golYellow;
			if (golYellow){
				golOnTv.setColor(Color.RED);
			}else {
				golOnTv.setColor(Color.YELLOW);				
			}
		}
		
		if (!finished && elapsedTime > 37){
			game.setScreen(new IntroScreenWater(game), 1f, 2f);
			finished = true;
		}
		// During the one second between 20 and 21, the shake applies and the blink frame overrides
		// the animation frame set just above.
		if (elapsedTime > 20 && elapsedTime < 21){
			shakeIntro.shakeSprite(romarinho, delta);
			romarinho.setRegion(Assets.atlas.findRegion("romarinho piscando"));
		}
		text.update(delta);
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		// Painter's order: the interior, then the family, the sofa, the TV and romarinho, each
		// drawn over the ones before it.
		igluInterior.draw(spritebatch);
		igluFamily.draw(spritebatch);
		igluSofa.draw(spritebatch);
		golOnTv.draw(spritebatch);
		romarinho.draw(spritebatch);
		
		// The smoke is only drawn, and given delta, inside the same 20–21 second window as the
		// shake.
		if (elapsedTime > 20 && elapsedTime < 21){
			smoke.draw(delta, spritebatch);
		}
		text.drawText(spritebatch, textPositionX, textPositionY);
	}

}
