/*
 * Plays a timed beach cutscene from one state counter. Update moves the counter on each time
 * stateTime passes the current stage's limit, and then resets stateTime. Draw reads the same
 * counter to choose what to show. The stages are a centred city caption, a fade-in of the beach
 * sprite, and two sticker sprites that bounce into view in turn, with the cinematic text running
 * from the second stage on. It then hands over to IntroScreenJaula, though a double tap skips to
 * NewStartScreen instead.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenBeach extends BaseScreen {	
	Sprite beach;
	Sprite figurinhaUm;
	Sprite figurinhaDois;
	CinematicText text;
	
	BitmapFont 	rjFont; 
	final Rectangle rjBounds = 	new Rectangle();
	String 			rjString = "Rio de Janeiro";

	/**
	 * Update raises this by one at a time and draw tests it with >=, so the STATE_ constants must
	 * stay in ascending display order.
	 */
	int state = 0;
	final int STATE_RJ	= 	0;
	final int STATE_PRAIA	= 	1;
	final int STATE_FIGURINHA_UM	= 	2;
	final int STATE_NO		= 	3;
	
	float elapsedTime 	= 	0;
	float stateTime 	= 	0;
	boolean finished 	= 	false;
	boolean stopMusic 	= 	false;

	float waterPositionX 	= 	125;
	float waterPositionY 	= 	170;
	
	float figurinhaUmPositionX = 	10;
	float figurinhaUmPositionY = 	220;
	
	float figurinhaDoisPositionX = 	280;
	float figurinhaDoisPositionY = 	160;
	
	float figurinhaUmScale		=	0;
	float figurinhaDoisScale	=	0;

	float textPositionX 	= 	25;
	float textPositionY 	= 	195;
	
	/**
	 * Seconds left in the double-tap window: a first touch sets it to 2, update counts it down,
	 * and a second touch while it is still positive skips the intro.
	 */
	float touchInterval 	= 	0;
	
	public IntroScreenBeach(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		beach = 			new Sprite(Assets.cineAtlas.findRegion("pinguim-praia-4"));
		beach.setPosition(waterPositionX, waterPositionY);
		
		figurinhaUm = 			new Sprite(Assets.cineAtlas.findRegion("praia-janela-1-menor"));
		figurinhaUm.setPosition(figurinhaUmPositionX, figurinhaUmPositionY);
		// Both stickers start at scale 0, so they stay invisible until their own stage scales them
		// up.
		figurinhaUm.setScale(0);
		
		figurinhaDois = 			new Sprite(Assets.cineAtlas.findRegion("praia-janela-2-menor"));
		figurinhaDois.setPosition(figurinhaDoisPositionX, figurinhaDoisPositionY);
		figurinhaDois.setScale(0);
		
		elapsedTime = 0;
		text = new CinematicText("intro-praia");
		
		rjFont = Assets.menuFont;
	}
	
	@Override
	public void dispose() {
		// The intro image is freed on every dispose. The atlas, music and wake lock are freed only
		// when a skip or the back key set stopMusic, so the atlas stays loaded when the scene
		// moves on to the next intro screen.
		Assets.disposeIntroImage();
		if(stopMusic){
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
			BlockIdGame.wakeLockController.release();
		}
	}

	@Override
	public void update(float delta) {
		elapsedTime += delta;
		stateTime += delta;
		if(touchInterval>0){
			touchInterval -= delta;
		}
		
		if(!finished){
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				// Setting stopMusic before exiting makes dispose free the music, atlas and wake
				// lock as well.
				stopMusic = true;
				Gdx.app.exit();
			}
		}
		
		switch (state){
		case STATE_RJ:{
			// The caption is measured each frame and centred on the camera: x is the camera centre
			// minus half the text width.
			rjBounds.width = rjFont.getBounds(rjString).width;
			rjBounds.height = rjFont.getBounds(rjString).height;
			rjBounds.x = camera.position.x - rjBounds.width/2;
			rjBounds.y = camera.position.y;
			beach.getColor().a = 0;
			if(stateTime>4){
				stateTime = 0;
				state++;
			}
		}
		case STATE_PRAIA:{
			// Alpha follows stateTime clamped to 1, so the beach fades in over the first second
			// (half opaque at 0.5 s) and then stays fully opaque until the stage ends after 5 s.
			beach.setColor(1f, 1f, 1f, Math.min(1f, stateTime));
			if(stateTime>5){
				stateTime = 0;
				state++;
			}
		} break;
		case STATE_FIGURINHA_UM:{
			// Multiplying stateTime by 2 maps the first 0.5 s onto the 0..1 interpolation range,
			// so the sticker bounces up to full size in half a second and then stays at scale 1.
			if(stateTime<0.5f){
				figurinhaUm.setScale(Interpolation.bounceOut.apply(0, 1, stateTime*2));
			}else{
				figurinhaUm.setScale(1);
			}
			if(stateTime>19){	
				stateTime = 0;
				state++;
			}
		} break;
		case STATE_NO	:{
			if(stateTime<0.5f){
				figurinhaDois.setScale(Interpolation.bounceOut.apply(0, 1, stateTime*2));
			}else{
				figurinhaDois.setScale(1);
			}
			// Five seconds after the second sticker, control passes to the cage intro. Moving
			// state past STATE_NO leaves no case that matches, so the screen change is requested
			// only once, and finished turns off the back-key check.
			if(stateTime>5){	
				game.setScreen(new IntroScreenJaula(game), 1, 2);
				finished = true;
				state++;
			}
		} break;
		}
		
		// The text only starts after the caption stage, so its timing begins with the beach.
		if(state>0){
			text.update(delta);
		}
		
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		if(state==STATE_RJ){
			rjFont.draw(spritebatch, rjString, rjBounds.x, rjBounds.y);
		}else{
			beach.draw(spritebatch);
			if(state>=STATE_FIGURINHA_UM){
				figurinhaUm.draw(spritebatch);
			}
			if(state>=STATE_NO){
				figurinhaDois.draw(spritebatch);
			}
			text.drawText(spritebatch, textPositionX, textPositionY);
		}
	}
	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A tap within 2 seconds of the previous one skips to the start screen and sets stopMusic
		// so dispose frees the shared resources; a lone tap only opens the window.
		if(touchInterval>0){
			game.setScreen(new NewStartScreen(game), 1, 2);
			finished = true;
			stopMusic = true;
		}
		else{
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
