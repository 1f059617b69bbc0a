/*
 * Plays the igloo cutscene using only the total elapsed time. Update picks the animation frames,
 * flips the TV colour and fires timed events, and draw checks the same clock to decide which
 * sprites appear. The family and the small character animate on a loop from the start, and the
 * large character appears after 27 s. Between 28 and 30 s both characters shake while a smoke
 * sprite fades in. At 48 s the scene hands over to IntroScreenWater, but a double tap skips to
 * NewStartScreen.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenIglu extends BaseScreen {
	Animation animationFamily;
	Animation animationRomarinho;
	
	Sprite igluInterior;
	Sprite igluSofa;
	Sprite igluFamily;
	Sprite golOnTv;
	Sprite romarinho;
	Sprite romarinhoGrande;
	Sprite fumacinha;
	CinematicText text;

	float elapsedTime = 0;
	float stateTime = 0;
	boolean finished = false;
	boolean stopMusic = false;

	float igluPositionX = 125;
	float igluPositionY = 170;

	float sofaRelativePositionX = 205;
	float sofaRelativePositionY = 85;

	float familyRelativePositionX = 225;
	float familyRelativePositionY = 105;

	float golRelativePositionX = 300;
	float golRelativePositionY = 192;
	
	float romarinhoRelativePositionX = 100;
	float romarinhoRelativePositionY = 48;

	float romarinhoGrandeRelativePositionX = -50;
	float romarinhoGrandeRelativePositionY = -22;
	
	/**
	 * Time since the last TV colour flip. Once it passes COLOR_SPEED the colour flips and only
	 * COLOR_SPEED is subtracted, so the leftover time carries over and the 0.1 s rhythm does not
	 * drift.
	 */
	float golColorTime = 0;
	final float COLOR_SPEED = 0.1f;
	boolean golYellow = false;
	
	float textPositionX = 25;
	float textPositionY = 195;

	/**
	 * One shaker is used for both characters during the 28–30 s window.
	 */
	ShakeIntro shakeIntro = new ShakeIntro();

	/**
	 * Double-tap window in seconds: a first touch sets it to 2 and update counts it down.
	 */
	float touchInterval = 0;

	public IntroScreenIglu(BlockIdGame game) {
		super(game);

		// Frames are listed one by one, so repeating a region name holds that pose longer. At 0.16
		// s per frame each repeat adds 0.16 s, and the whole list loops.
		animationRomarinho = new Animation(0.16f, Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho piscando"), Assets.cineAtlas
				.findRegion("romarinho piscando"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho olhando bola"), Assets.cineAtlas
				.findRegion("romarinho olhando bola"), Assets.cineAtlas
				.findRegion("romarinho olhando bola"), Assets.cineAtlas
				.findRegion("romarinho olhando bola"), Assets.cineAtlas
				.findRegion("romarinho olhando bola"), Assets.cineAtlas
				.findRegion("romarinho"), Assets.cineAtlas
				.findRegion("romarinho"), 
				Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho piscando"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho piscando"), Assets.cineAtlas.findRegion("romarinho piscando"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho"), Assets.cineAtlas.findRegion("romarinho emb1"), Assets.cineAtlas.findRegion("romarinho emb2"), Assets.cineAtlas.findRegion("romarinho emb1"), Assets.cineAtlas.findRegion("romarinho emb1"), Assets.cineAtlas.findRegion("romarinho emb2"), Assets.cineAtlas.findRegion("romarinho emb1"), Assets.cineAtlas.findRegion("romarinho")
				);
		animationRomarinho.setPlayMode(Animation.LOOP);

	}

	@Override
	public void show() {
		igluInterior = new Sprite(
				Assets.cineAtlas.findRegion("iglu-interior-2"));
		igluInterior.setPosition(igluPositionX, igluPositionY);

		igluSofa = new Sprite(Assets.cineAtlas.findRegion("iglu-sofa-2"));
		igluSofa.setPosition(igluPositionX + sofaRelativePositionX, igluPositionY
				+ sofaRelativePositionY);

		// Two frames of 0.2 s each on a loop, so the family changes pose every 0.2 s in a 0.4 s
		// cycle.
		animationFamily = new Animation(0.2f, Assets.cineAtlas
				.findRegion("familia-pinguim-n1"), Assets.cineAtlas
				.findRegion("familia-pinguim-n2"));
		animationFamily.setPlayMode(Animation.LOOP);

		igluFamily = new Sprite(
				Assets.cineAtlas.findRegion("familia-pinguim-n1"));

		igluFamily.setPosition(igluPositionX + familyRelativePositionX, igluPositionY
				+ familyRelativePositionY);

		golOnTv = new Sprite(
				Assets.cineAtlas.findRegion("iglu-gol-tv"));
		golOnTv.setPosition(igluPositionX + golRelativePositionX, igluPositionY 
				+ golRelativePositionY);
		elapsedTime = 0;
		
		romarinho = new Sprite(
				Assets.cineAtlas.findRegion("romarinho"));
		romarinho.setPosition(igluPositionX+ romarinhoRelativePositionX, igluPositionY 
				+ romarinhoRelativePositionY);
		romarinho.setScale(1.2f);
		
		romarinhoGrande = new Sprite(Assets.cineAtlas.findRegion("romarinho-bolado"));
		romarinhoGrande.setPosition(igluPositionX+ romarinhoGrandeRelativePositionX, igluPositionY 
				+ romarinhoGrandeRelativePositionY);
		
		fumacinha = new Sprite(Assets.cineAtlas.findRegion("fumaca-bolado"));
		// The smoke is placed relative to the large character, 120 to the right and 240 up from
		// its position.
		fumacinha.setPosition(igluPositionX+ romarinhoGrandeRelativePositionX + 120, igluPositionY 
				+ romarinhoGrandeRelativePositionY + 240);
		text = new CinematicText("intro-iglu");
	}

	@Override
	public void dispose() {
		if (stopMusic) {
			// The atlas, music and wake lock are freed only when a skip or the back key set
			// stopMusic; otherwise the atlas stays loaded for the next intro screen.
			Assets.cineAtlas.dispose();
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
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				stopMusic = true;
				Gdx.app.exit();
			}
		}
		
		// Both animations are sampled with the total elapsed time, which show resets, so they
		// start from their first frame.
		igluFamily.setRegion(animationFamily.getKeyFrame(elapsedTime));
		romarinho.setRegion(animationRomarinho.getKeyFrame(elapsedTime));
		
		golColorTime += delta;
		// Each time more than 0.1 s builds up the flag toggles, so the TV sprite switches between
		// red and yellow about ten times a second.
		if(golColorTime > COLOR_SPEED){
			golColorTime -= COLOR_SPEED;
			golYellow = !golYellow; 
			if(golYellow){
				golOnTv.setColor(Color.RED);
			}else{
				golOnTv.setColor(Color.YELLOW);
			}
		}

		// finished makes sure setScreen is requested only once after 48 s, and it also turns off
		// the back-key check.
		if(!finished){
			if(elapsedTime>48){
				game.setScreen(new IntroScreenWater(game), 1, 2);
				finished = true;
			}
		}
		
		if(elapsedTime>28 && elapsedTime<30){
			shakeIntro.shakeSprite(romarinho, delta);
			shakeIntro.shakeSprite(romarinhoGrande, delta,1);
			// This runs after the animation frame is set above, so it overrides it and holds the
			// blinking pose for the whole shake window.
			romarinho.setRegion(Assets.cineAtlas.findRegion("romarinho piscando"));
		}
		
		text.update(delta);
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		igluInterior.draw(spritebatch);
		golOnTv.draw(spritebatch);
		igluFamily.draw(spritebatch);
		igluSofa.draw(spritebatch);
		
		// The flip is undone right after drawing so the sprite's stored orientation stays the same
		// between frames; without the second flip the sprite would face the other way on every
		// other frame.
		romarinho.flip(true, false);
		romarinho.draw(spritebatch);
		romarinho.flip(true, false);
		
		// The large character appears one second before its shake starts and stays for the rest of
		// the scene.
		if(elapsedTime>27){
			romarinhoGrande.draw(spritebatch);
		}
		
		if(elapsedTime>28 && elapsedTime<30){
			// Alpha comes from circle interpolation over elapsedTime-28, clamped at 1. The smoke
			// therefore fades in between 28 and 29 s (half opaque at 28.5) and stays opaque until
			// it stops being drawn at 30 s.
			fumacinha.setColor(1f, 1f, 1f, Interpolation.circle.apply(0, 1, Math.min(1f, elapsedTime-28)));
			fumacinha.draw(spritebatch);
		}

		text.drawText(spritebatch, textPositionX, textPositionY);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A second tap while the window is open skips to the start screen and sets stopMusic so
		// dispose frees the shared resources.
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
