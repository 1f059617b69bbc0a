/*
 * Fades the view through black by drawing a black sprite sized to the camera with a changing alpha
 * on game.batcher. fadeIn and fadeOut arm the timers, and update both draws and counts down, so it
 * must be called where game.batcher can draw. A fade-in goes from opaque to clear; a fade-out goes
 * from clear to opaque and then switches the game to the screen given to fadeOut. Both fades can
 * run in the same frame.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class DefaultFadeTransitionEffect implements TransitionEffect {

	Screen nextScreen;

	public final Sprite blackSquare = new Sprite(Assets.demoImage);
	public float fadeOutTime = 0;
	public float totalFadeOutTime = 0;
	public float fadeInTime = 0;
	public float totalFadeInTime = 0;
	private boolean fadeIn = false;
	private boolean fadeOut = false;
	private final BlockIdGame game;
	private final Camera2D camera;

	public DefaultFadeTransitionEffect(BlockIdGame game, Camera2D camera) {
		this.game = game;
		this.camera = camera;
	}

	@Override
	public void update(float delta) {
		// Fade-in alpha is remaining / total: with a delay of 2 and 0.5 s elapsed, alpha is 0.75.
		if (fadeIn) {
			drawFadeIn(delta);
			fadeInTime = fadeInTime - delta;
			if (fadeInTime < 0) {
				fadeIn = false;
			}
		}
		if (fadeOut) {
			drawFadeOut(delta);
			fadeOutTime = fadeOutTime - delta;
			// The switch happens on the first frame fadeOutTime drops below zero, and the flag is
			// cleared first so it runs only once.
			if (fadeOutTime < 0) {
				fadeOut = false;
				game.setScreen(nextScreen);
			}
		}
	}

	private void drawFadeIn(float delta) {

		game.batcher.enableBlending();
		blackSquare.setColor(0, 0, 0, fadeInTime / totalFadeInTime);
		// The bounds scale the frustum by the zoom, so the square covers the visible area at any
		// zoom: a 480-wide frustum at zoom 2 gives 960.
		blackSquare.setBounds(
				camera.position.x - (camera.frustumWidth / 2) * camera.zoom,
				camera.position.y - (camera.frustumHeight / 2) * camera.zoom,
				camera.frustumWidth * camera.zoom, camera.frustumHeight
						* camera.zoom);
		blackSquare.draw(game.batcher);

	}

	private void drawFadeOut(float delta) {
		game.batcher.enableBlending();
		// Fade-out alpha is 1 − remaining / total: with 0.5 s of 2 s left, alpha is 0.75.
		blackSquare.setColor(0, 0, 0, 1 - (fadeOutTime / totalFadeOutTime));

		blackSquare.setBounds(
				camera.position.x - (camera.frustumWidth / 2) * camera.zoom,
				camera.position.y - (camera.frustumHeight / 2) * camera.zoom,
				camera.frustumWidth * camera.zoom, camera.frustumHeight
						* camera.zoom);
		blackSquare.draw(game.batcher);
	}

	@Override
	public void fadeIn(float delay) {

		this.fadeIn = true;
		// delay becomes the divisor for alpha, so callers pass a positive value.
		this.totalFadeInTime = delay;
		this.fadeInTime = delay;
	}

	@Override
	public void fadeOut(float delay, Screen nextScreen) {
		this.fadeOut = true;
		this.nextScreen = nextScreen;
		this.totalFadeOutTime = delay;
		this.fadeOutTime = delay;
		this.nextScreen = nextScreen;
	}

	@Override
	public boolean done() {
		return false;
	}

}
