/*
 * Base for game screens that turns libGDX render and input callbacks into subclass hooks. render
 * reloads assets after a pause and calls update with the raw delta. It then updates input and,
 * between batcher begin and end, draws with a frame time capped at 0.025 s and updates the
 * transition effect. After a slow frame, drawing is skipped for up to game.maxSkipFrames frames in
 * a row. Touch up and down are unprojected through the camera before reaching onTouchUp or
 * onTouchDown, but drags only have y negated. hide disposes the screen.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.neg.services.camera.Camera2D;
import com.syranex.pinguim.neg.services.input.InputController;

public abstract class BaseScreen implements Screen, InputProcessor {

	public BaseScreen nextScreen;
	private final Vector3 localPoint = new Vector3();

	public ComponentManager componentManager = new ComponentManager();
	boolean touchEnabled = false;

	boolean backKeyPressed = false;

	public BlockIdGame game;

	public final Camera2D camera;

	final float tick = 0.0167f;
	int skippedFrames = 0;

	public TransitionEffect transitionEffect;

	public BaseScreen(BlockIdGame game) {

		this.game = game;

		// The viewport is three quarters of the game size.
		camera = new Camera2D(BlockIdGame.GAME_WIDTH * 0.75f,
				BlockIdGame.GAME_HEIGHT * 0.75f);

		transitionEffect = new DefaultFadeTransitionEffect(game, camera);

		// The most recently constructed screen receives all input.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {

		if (Assets.reloadAssets) {
			Assets.updateManager();
			Assets.finishLoading();
			Assets.reloadAssets = false;
		}

		// capped frame time used for drawing and the transition effect
		float adjustedTick = Math.min(delta, 0.025f);

		// Stays false until the first render, so touches that arrive before it are ignored.
		touchEnabled = true;

		update(delta);
		
		InputController.updateInput(camera, delta);
		
		// if the frame took too long, skip drawing (up to maxSkipFrames)
		boolean gameSlow = delta > 1.6f * adjustedTick;
		
		// With a delta of 0.05, adjustedTick is 0.025 and 0.05 exceeds 0.04. The frame counts as
		// slow, and drawing is skipped unless maxSkipFrames frames have already been skipped.
		if (!gameSlow || skippedFrames >= game.maxSkipFrames) {
			
			camera.update();

			game.batcher.setProjectionMatrix(camera.combined);

			game.batcher.begin();

			// draw the screen
			Gdx.gl.glClearColor(0, 0, 0, 1f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			draw(game.batcher, adjustedTick);

			// reset skipped frames
			skippedFrames = 0;
			// update transition effect
			transitionEffect.update(adjustedTick);
			game.batcher.end();
			
		} else {
			skippedFrames++;
		}

	}

	public abstract void update(float delta);

	public abstract void draw(SpriteBatch spritebatch, float delta);

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
		// The flag makes the next render reload the assets.
		Assets.reloadAssets = true;
	}

	@Override
	public void resume() {
	}

	// ******* INPUT CONTROLLERS

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// convert screen coordinates to world coordinates
		if (!touchEnabled)
			return false;

		localPoint.x = x;
		localPoint.y = y;
		camera.unproject(localPoint);
		return onTouchUp(localPoint.x, localPoint.y, pointer, button);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		if (!touchEnabled)
			return false;

		localPoint.x = x;
		localPoint.y = y;

		// convert screen coordinates to world coordinates
		camera.unproject(localPoint);
		return onTouchDown(localPoint.x, localPoint.y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		if (!touchEnabled)
			return false;
		// only flip y; drag coordinates are not unprojected
		localPoint.x = x;
		// Drag coordinates stay in screen units; only y is negated.
		localPoint.y = -y;
		return onTouchDragged(localPoint.x, localPoint.y, pointer);
	}

	public abstract boolean onTouchUp(float x, float y, int pointer, int button);

	public abstract boolean onTouchDown(float x, float y, int pointer,
			int button);

	public abstract boolean onTouchDragged(float x, float y, int pointer);

}
