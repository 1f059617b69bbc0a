/*
 * Runs a five-kick penalty bonus round. Each NewPenaltyChallenge is one kick, and its world is
 * what the shared component manager updates and what draw renders. Kicks come in through a
 * GestureDetector installed in show, whose fling callback converts the swipe velocity into world
 * units for the challenge. When a kick has been finished for over two seconds, update records its
 * result; after the fifth kick it awards a prize by goal count and moves to stage selection.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.bonus.penalty.NewPenaltyChallenge;
import com.syranex.pinguim.neg.services.BonusManager;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.input.InputController;

public class NewPenaltyScreen extends BaseScreen implements GestureDetector.GestureListener {
	TextureRegion testArea;
    public String test = ""; // apagar
    public String test2 = ""; // apagar
	int turn = 0;
	/**
	 * Goal flags for kicks one to four, at indices 0 to 3; index 4 is never written.
	 */
	boolean[] results = new boolean[5];
	boolean closing = false;
	int scoreTotal = 0;
	final Vector3 flingVec = new Vector3();
	NewPenaltyChallenge penaltyChallenge;

	public NewPenaltyScreen(BlockIdGame game) {
		super(game);
		penaltyChallenge = new NewPenaltyChallenge();
		// The component manager must follow the current challenge's world; update repeats this
		// each time a new challenge replaces the old one.
		componentManager.world = penaltyChallenge.world;
	}

	@Override
	public void show() {
		SoundManager.stopMusic();
		// setar o background da área
		testArea = new TextureRegion(new Texture(Gdx.files.internal("data/images/penaltyfield2.png")));
		InputController.enableKeys = true;
		// esconder propaganda
		BlockIdGame.admobController.hideAd();
		// Replacing the input processor routes touches to this screen's GestureListener methods,
		// fling among them.
		GestureDetector gestureDetector = new GestureDetector(this);
		Gdx.input.setInputProcessor(gestureDetector);
	}
	
	@Override
	public void dispose() {
		testArea.getTexture().dispose();
	}

	@Override
	public void update(float delta) {
		// Only objects within three quarters of the frustum width around the camera are treated as
		// active.
		componentManager.setActiveCircle(camera.position.x, camera.position.y, camera.frustumWidth*3/4);
		componentManager.update(delta);
		penaltyChallenge.update(delta);
		// The goal count is rebuilt from results on each update.
		scoreTotal = 0;
        for(int i = 0; i < 5; i++)
        	if (results[i]) {
        		scoreTotal++;
        	}
		if (penaltyChallenge.finishedTime > 2f) {
			turn++;
			// turn counts finished kicks: kicks 1 to 4 land in results[turn - 1], and on turn 5
			// the prize is chosen. For example, three stored goals plus a fifth-kick goal make 4
			// and give prize A.
			if (turn < 5) {
				results[turn - 1] = penaltyChallenge.score;
			} else if (!closing) {
				// the fifth kick is not stored in results, count it here
				if (penaltyChallenge.score) {
					scoreTotal++;
				}
        		switch (scoreTotal) {
				case 5:
					BonusManager.getGoldenPrize("freakbox");
					break;
				case 4:
					BonusManager.getPrize("A");
					break;
				case 3:
					BonusManager.getPrize("B");
					break;
				// 2, 1 ou 0
				default:
					BonusManager.getPrize("C");
					break;
				}
				// go to select area screen
				game.setScreen(new StageSelectScreen(game), 0.4f, 0.8f);
				// closing stops the prize from being given again if later challenges finish before
				// the screen change takes effect.
				closing = true;
			}
			// A fresh challenge replaces the finished one on every turn, including after the last
			// kick.
			penaltyChallenge = new NewPenaltyChallenge();
			componentManager.world = penaltyChallenge.world;
		}
	}

	protected void goToInitialScreen() {
        StageManager.selectedArea = null;
        game.setScreen(new NewStartScreen(game) , 0.4f, 0.8f);
        SoundManager.stopMusic();
    }

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		spritebatch.draw(testArea, 0, 0);
		penaltyChallenge.world.draw(delta, spritebatch, camera);
		penaltyChallenge.drawBall(spritebatch);
        Assets.demoFont.draw(spritebatch, test2, camera.position.x - 200, camera.position.y + 80);
        Assets.demoFont.draw(spritebatch, test, camera.position.x - 200, camera.position.y - 10);
        Assets.demoFont.draw(spritebatch, "state " + penaltyChallenge.state, camera.position.x - 200, camera.position.y - 30);
        if (penaltyChallenge.score) {
            Assets.demoFont.draw(spritebatch, "GOL", camera.position.x - 100, camera.position.y - 70);
        }
        // The font colour is set back to white after the black count, so other text drawn with
        // demoFont stays white.
        Assets.demoFont.setColor(Color.BLACK);
        Assets.demoFont.draw(spritebatch, "Gols -> " + scoreTotal, camera.position.x - 300, camera.position.y + 180);
        Assets.demoFont.setColor(Color.WHITE);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
        test2 =  "" + Math.round(x) + ", " + Math.round(y);
        // test2 shows the rounded touch point, and test notes whether it lies inside the goal
        // bounds.
        if (penaltyChallenge.goal.bounds.contains(x, y)) {
        	test = "dentro do gol"; 
        } else {
        	test = "";
        }
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// The screen origin is unprojected, then the velocity is unprojected as if it were a
		// point, and the first is subtracted from the second. That removes the position offset and
		// keeps only the screen-to-world scaling and axis direction, giving the swipe velocity in
		// world units.
		flingVec.set(0, 0, 0);
		camera.unproject(flingVec);
		float originX = flingVec.x;
		float originY = flingVec.y;
		flingVec.set(velocityX, velocityY, 0);
		camera.unproject(flingVec);
		penaltyChallenge.handleFling(flingVec.x - originX, flingVec.y - originY);
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

}
