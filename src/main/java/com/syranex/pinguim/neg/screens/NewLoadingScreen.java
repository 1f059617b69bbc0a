/*
 * Loads the game's assets behind a progress scene: show loads the initial assets synchronously and
 * sets up shared state, and update starts the world-area load once, then polls the asset manager.
 * When the manager reports done, update moves on to language selection or the logo screen.
 * Meanwhile draw moves a ball from the penguin toward the monkey in step with the load percentage.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StickerManager;

public class NewLoadingScreen extends BaseScreen {
	int percent = 0;
	float penguimX = 30;
	float macacoX = 590;
	float spriteSize = 120;
	boolean firstUpdate = true;
	boolean finished = false;

	public NewLoadingScreen(BlockIdGame game) {
		super(game);
	}
	
	@Override
	public void show() {
		Assets.loadInitial();
		Assets.finishLoading();
		Assets.setInitialVariables();
		Assets.create();
        StickerManager.loadAlbum();
		BlockIdGame.wakeLockController.acquire();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void update(float delta) {
		// firstUpdate makes loadWorldAreas run only on the first update after show.
		if (firstUpdate) {
			firstUpdate = false;
			StageManager.loadWorldAreas();
		}
		if (!finished && Assets.updateManager()) {
			finished = true;
			Assets.setVariables();
			// With no language chosen yet the language screen comes first; otherwise the game goes
			// straight to LogoScreen.
			if (BlockIdGame.language == null) {
				game.setScreen(new InitialSelectLanguageScreen(game), 1, 0.01f);
			} else {
				game.setScreen(new LogoScreen(game), 1, 0.01f);
			}
		}
		percent = Math.round(Assets.getProgress() * 100);
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		float sp = spriteSize*32f/37f;
		spritebatch.draw(Assets.pixelPinguim, penguimX, 100, sp, sp);
		spritebatch.draw(Assets.pixelMacaco, macacoX, 100, spriteSize*1.2f, spriteSize*1.2f);
		// sp = 120*32/37 ≈ 103.8, so the ball runs from 133.8 (the penguin's right edge) at 0% to
		// 590 at 100%; at 50% it sits near 361.9.
		float xPos = Interpolation.linear.apply(penguimX + sp, macacoX, percent / 100.0f);
		spritebatch.draw(Assets.pixelBola, xPos, 100, (spriteSize/2)*0.75f, (spriteSize/2)*0.75f);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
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
