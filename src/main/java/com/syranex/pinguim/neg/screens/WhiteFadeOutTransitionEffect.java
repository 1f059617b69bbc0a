/*
 * Fades the game with a full-view overlay sprite drawn over the camera view. fadeIn starts a black
 * overlay that goes from opaque to clear. fadeOut starts a white overlay that goes from clear to
 * opaque and then calls game.setScreen with the given screen. update both draws and advances the
 * timers, so it must be called while game.batcher is drawing.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class WhiteFadeOutTransitionEffect implements TransitionEffect {

	private final BlockIdGame game;
	Screen nextScreen;

	/**
	 * A single atlas region is reused for both fades and is recoloured by setColor on each draw.
	 */
	public final Sprite 	whiteSquare			= new Sprite(Assets.atlas.findRegion("avatar-back"));
	public float 		fadeOutTime			= 0;
	public float 		totalFadeOutTime 	= 0;
	public float 		fadeInTime			= 0;
	public float 		totalFadeInTime 	= 0;
	private boolean 	fadeIn 				= false;
	private boolean 	fadeOut 			= false;
	
	private final Camera2D camera;
	
	public WhiteFadeOutTransitionEffect(BlockIdGame game, Camera2D camera) {
		this.game = game;
		this.camera = camera;
	}
	
	@Override
	public void update(float delta) {
		if (fadeIn) {
			drawFadeIn(delta);
			fadeInTime -= delta;
			if (fadeInTime<0) {
				fadeIn = false;
			}
		}
		if (fadeOut) {
			drawFadeOut(delta);
			fadeOutTime -= delta;
			if (fadeOutTime<0) {
				fadeOut = false;
				// The switch happens on the first frame after the timer drops below zero.
				game.setScreen(nextScreen);
			}
		}
	}

	private void drawFadeIn(float delta) {
		game.batcher.enableBlending();
		// Alpha is the remaining fraction of the fade; with a delay of 2 and 0.5 left, it is 0.25.
		whiteSquare.setColor(0.0f, 0.0f, 0.0f, fadeInTime/totalFadeInTime);

					// The bounds cover the visible area scaled by zoom, so the overlay fills the
					// view at any zoom.
					whiteSquare.setBounds(
							camera.position.x - ((camera.frustumWidth/2)*camera.zoom),
							camera.position.y - ((camera.frustumHeight/2)*camera.zoom),
							camera.frustumWidth*camera.zoom,
							camera.frustumHeight*camera.zoom
					);
					whiteSquare.draw(game.batcher);
		
	}
	
	private void drawFadeOut(float delta) {
		game.batcher.enableBlending();
		// Alpha rises as 1 minus the remaining fraction, reaching full white just before the
		// screen switch.
		whiteSquare.setColor(1.0f, 1.0f, 1.0f, 1-(fadeOutTime/totalFadeOutTime));

					whiteSquare.setBounds(
							camera.position.x - ((camera.frustumWidth/2)*camera.zoom),
							camera.position.y - ((camera.frustumHeight/2)*camera.zoom),
							camera.frustumWidth*camera.zoom,
							camera.frustumHeight*camera.zoom
					);
					whiteSquare.draw(game.batcher);
		
	}

	@Override
	public void fadeIn(float delay) {
		this.fadeIn 		= true;
		this.totalFadeInTime= delay;
		// The remaining time and the total are both set to delay so that the alpha starts at 1.
		this.fadeInTime 	= delay;
	}

	@Override
	public void fadeOut(float delay, Screen nextScreen) {
		this.fadeOut 		= true;
		this.nextScreen 	= nextScreen;
		this.totalFadeOutTime= delay;
		this.fadeOutTime 	= delay;
		this.nextScreen 	= nextScreen;
	}

	@Override
	public boolean done() {
		return false;
	}
}
