/*
 * Older beach cutscene that draws the beach sprite with black strips around it and runs the beach
 * cinematic text. Once enough time has passed it switches to IntroScreenJaula. A second tap within
 * 2 seconds of the first skips to NewStartScreen.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class IntroScreenBeachOld extends BaseScreen {	
	Sprite beach;
	int state;
	CinematicText text;

	float elapsedTime 	= 	0;
	float stateTime 	= 	0;
	boolean finished 	= 	false;
	boolean stopMusic 	= 	false;

	float waterPositionX 	= 	125;
	float waterPositionY 	= 	170;
	
	float textPositionX 	= 	25;
	float textPositionY 	= 	195;
	
	float touchInterval 	= 	0;
	
	public IntroScreenBeachOld(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {
		beach = 			new Sprite(Assets.cineAtlas.findRegion("pinguim-praia-4"));
		beach.setPosition(waterPositionX, waterPositionY);
		
		elapsedTime = 0;
		text = new CinematicText("intro-praia");
	}
	
	@Override
	public void dispose() {
		Assets.disposeIntroImage();
		// The back key in update does not set stopMusic, so here only a double-tap skip frees the
		// atlas and music.
		if(stopMusic){
			SoundManager.stopMusic();
			Assets.cineAtlas.dispose();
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
				Gdx.app.exit();
			}
		}
		
		switch (state){	
		case 0	:{
			// elapsedTime-15>4 means more than 19 seconds. Stage 0 advances then, and because
			// stage 1 checks the same condition, the screen change follows on the next frame.
			if(elapsedTime-15>4){
				state++;
			}
		} break;
		case 1	:{
			if(elapsedTime-15>4){
				game.setScreen(new IntroScreenJaula(game), 1, 2);
				finished = true;
				state++;
			}
		} break;
		}
		text.update(delta);
	}


	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		beach.draw(spritebatch);
		
		// The water-background region is tinted black and stretched into four strips around the
		// beach at (125, 170): a left strip 125 wide, a bottom strip 170 high, a top strip
		// starting at y 470 and a right strip starting at x 587.
		spritebatch.setColor(Color.BLACK);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0, waterPositionX, 640);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, 0, 1000, waterPositionY);
		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 0, waterPositionY+300, 1000, waterPositionY);

		spritebatch.draw(Assets.cineAtlas.findRegion("water-background"), 462+ waterPositionX, 0, 1000, 700);
		
		// The tint goes back to white so the text and later batch draws are not blackened.
		spritebatch.setColor(Color.WHITE);
		text.drawText(spritebatch, textPositionX, textPositionY);
	}
	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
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
