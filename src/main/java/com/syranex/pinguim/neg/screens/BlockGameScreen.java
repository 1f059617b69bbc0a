/*
 * Runs a playable stage. Each frame, update either advances an open dialog or, when no dialog is
 * open, moves the camera, handles pause and steps the component manager and the stage. draw then
 * renders the stage, the HUD text, the debug overlays, and either the dialog with its skip button
 * or the touch controls. show must run before update, because it starts the music and centres the
 * camera on the player. The pause and close flags and the two overlay buttons are shared by
 * update, draw and the touch handlers: onTouchUp tests the button bounds that update last placed.
 * When the stage reports finished, a countdown on finishTime enables the next stage and closes
 * this one once.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.PreferencesManager;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StageRenderer;
import com.syranex.pinguim.neg.services.camera.CameraMovementManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.neg.services.input.TouchButton;

import java.util.List;

public class BlockGameScreen extends BaseScreen {

	/**
	 * test and test2 hold the debug readouts that onTouchDown writes and that draw prints only
	 * while game.debug is set.
	 */
	public String test = "";
	public String test2 = "";
	public boolean pause;
	/**
	 * Records whether PAUSE was held on the previous frame, so holding the key toggles pause once
	 * rather than on every frame.
	 */
	private boolean pauseKeyPreviousPressed;
	/**
	 * Set once the finish countdown has closed the stage, so that closeStage is not called again
	 * on later frames.
	 */
	boolean close;
	ShapeRenderer shapeRenderer = new ShapeRenderer();
	float delayTime;
	public Stage world;
	GameObject player;
	StageRenderer worldRenderer;
	CameraMovementManager cameraManager;
	final List<TouchButton> touchButtons;
	/**
	 * quitButton is used only for its bounds and visibility as the pause-menu quit target;
	 * quitDialogButton holds the bounds where the dialog's "skip" region is drawn and hit-tested.
	 */
	GameObject quitButton;
	GameObject quitDialogButton;

	public BlockGameScreen(BlockIdGame game, Stage world) {
		super(game);
		pause = false;
		pauseKeyPreviousPressed = false;
		close = false;
		this.world = world;
		this.player = world.player;
		componentManager.world = world;
		worldRenderer = new StageRenderer(world, camera, game.batcher);
		cameraManager = new CameraMovementManager(world, camera);
		InputController.setTouchControllerType(PreferencesManager.prefs
				.getInteger("touch"));
		// Fetched once, after the controller type has been set from the "touch" preference, so the
		// button layout follows that preference as it was at construction.
		touchButtons = InputController.getTouchRectangles();
		quitButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200,
				200, 200);
		quitDialogButton = ObjectFactory.getObject(ObjectType.DECORATION, 200,
				200, 50, 30);
	}

	@Override
	public void show() {
		InputController.enableKeys = true;
		SoundManager.loadMusic(world.musicName);
		SoundManager.playMusic(true);
		// Centres on the middle of the player, then passes the level size in pixels, which is tile
		// size times tile count (for example 32 × 100 = 3200 wide).
		camera.position.x = player.bounds.x + player.bounds.width / 2;
		camera.position.y = player.bounds.y + player.bounds.height / 2;
		camera.fitIntoValues(world.level.tileWidth * world.level.width,
				world.level.tileHeight * world.level.height);
	}

	@Override
	public void update(float delta) {
		quitDialogButton.visible = DialogManager.hasDialog();
		if (DialogManager.hasDialog()) {
			DialogManager.updateDialog(delta);
			// While a dialog is open, the active circle still follows the camera, with a radius of
			// three quarters of the frustum width (480 gives 360). componentManager.update and
			// world.update are not called, so the stage stays frozen.
			componentManager
					.setActiveCircle(camera.position.x, camera.position.y,
							camera.frustumWidth * 3 / 4);
			// Places the skip button in the dialog's top-right corner. With a dialog at x = 100,
			// width 300 and a button width of 50, x becomes 325, so the button's right edge sits
			// 25 inside the dialog. Its top sticks out half a button height above the dialog.
			quitDialogButton.bounds.x = DialogManager.dialogBounds.x
					+ DialogManager.dialogBounds.width
					- quitDialogButton.bounds.width * 1.5f;
			quitDialogButton.bounds.y = DialogManager.dialogBounds.y
					+ DialogManager.dialogBounds.height
					- quitDialogButton.bounds.height * 0.5f;
		} else {
			world.chambersManager.handleCameraChambers(camera, delta);
			cameraManager.updateCameraPosition(delta);
			updateStage(delta);
		}
		if (Gdx.input.isKeyPressed(Keys.O)) {
			game.debug = true;
		}
		if (Gdx.input.isKeyPressed(Keys.I)) {
			game.debug = false;
		}
	}

	private void updateStage(float delta) {
		// Pause toggles only on the frame where PAUSE changes from released to pressed. Once the
		// stage is finished, the command is ignored and the held flag is reset.
		if (InputController.test(Command.PAUSE) && !world.finished) {
			if (pauseKeyPreviousPressed == false) {// Prevent holding down Pause to bounce
				pause = !pause;
				if (pause == true) {
					SoundManager.pauseMusic();
				} else {
					SoundManager.playMusic(true);
				}
				pauseKeyPreviousPressed = true;
				quitButton.visible = pause;
				// Puts the quit button's top-right corner at the camera centre.
				quitButton.bounds.x = camera.position.x - quitButton.bounds.width;
				quitButton.bounds.y = camera.position.y - quitButton.bounds.height;
			}
		} else {
			pauseKeyPreviousPressed = false;
		}
		// While paused, neither components nor the stage update; pressing Y leaves the stage
		// instead.
		if (!pause) {
			componentManager
					.setActiveCircle(camera.position.x, camera.position.y,
							camera.frustumWidth * 3 / 4);
			componentManager.update(delta);
			world.update(delta);

		} else if (Gdx.input.isKeyPressed(Keys.Y)) {
			pause = false;
			StageManager.closeStage(game);
		}
		// The finish countdown waits until any dialog has closed and spends finishTime in seconds,
		// so 2.0 lasts about 120 frames at 60 fps.
		if (world.finished && !close && !DialogManager.hasDialog()) {
			world.finishTime -= delta;
			if (world.finishTime < 0) {
				StageManager.enableStage(world.nextStage);
				StageManager.closeStage(game);
				close = true;
			}
		}

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		worldRenderer.render(spritebatch, delta);
		if (game.debug) {
			shapeRenderer.setProjectionMatrix(camera.combined);

			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(Color.BLUE);
			// Debug view: a filled blue box over every stage object's bounds, drawn with
			// camera.combined so the boxes line up with world coordinates.
			for (int i = 0; i < world.objects.size(); i++) {
				shapeRenderer.box(world.objects.get(i).bounds.x,
						world.objects.get(i).bounds.y, 1,
						world.objects.get(i).bounds.width,
						world.objects.get(i).bounds.height, 1);
			}

			shapeRenderer.end();
		}

		if (game.debug) {
			Assets.demoFont.draw(spritebatch, test, camera.position.x - 200,
					camera.position.y + 100);
			Assets.demoFont.draw(spritebatch, test2, camera.position.x - 200,
					camera.position.y + 80);
			Assets.demoFont.draw(spritebatch, Gdx.graphics.getFramesPerSecond()
					+ " fps", camera.position.x + camera.frustumWidth / 2
					- 100, camera.position.y + camera.frustumHeight / 2 - 50);
		}
		if (pause) {
			Assets.demoFont.draw(spritebatch, "pause", camera.position.x - 120,
					camera.position.y);
			if (!StageManager.stageRecords.isEmpty()) {
				quitButton.draw(delta, spritebatch);
			}
		}
		// PLUS and MINUS change the zoom by delta for each frame they are held, which is one zoom
		// unit per second.
		if (Gdx.input.isKeyPressed(Keys.PLUS)) {
			camera.zoom += delta;
		}
		if (Gdx.input.isKeyPressed(Keys.MINUS)) {
			camera.zoom -= delta;
		}
		Assets.demoFont.draw(spritebatch, "coins->" + world.inventory.coins,
				camera.position.x - camera.frustumWidth / 2 + 10,
				camera.position.y + 220);
		Assets.demoFont.draw(spritebatch, "time->"
				+ Math.round(world.inventory.time), camera.position.x
				- camera.frustumWidth / 2 + 10, camera.position.y + 180);
		if (game.debug) {
			// The debug probe point lies two pixels inside the player's right edge and two pixels
			// from its bounds.y edge. The tile under it is reported, marked "Slope" when slopeUp
			// is set.
			float checkX = player.bounds.x + player.bounds.width - 2;
			float checkY = player.bounds.y + 2;
			int horizontalPosition = world.level
					.getSquareByPixelX(Math.round(checkX));

			int verticalPosition = world.level.getSquareByPixelY(Math
					.round(checkY));
			Tile checkTile = world.level.getTileAtSquare(horizontalPosition,
					verticalPosition);
			String slope = "";
			if (checkTile != null) {

				if (checkTile.slopeUp) {
					slope = "Slope";
				}
				Assets.demoFont.draw(
						spritebatch,
						"tile " + horizontalPosition + ", " + verticalPosition
								+ " - " + slope, camera.position.x
								- camera.frustumWidth / 2 + 10,
						camera.position.y - camera.frustumHeight / 2 + 30);
			}
		}
		// The dialog takes priority. Touch controls are drawn only when no dialog is open and both
		// touchController and enableKeys are set.
		if (DialogManager.hasDialog()) {
			DialogManager.draw(spritebatch, camera);
			spritebatch.draw(Assets.atlas.findRegion("skip"),
					quitDialogButton.bounds.x, quitDialogButton.bounds.y,
					quitDialogButton.bounds.width, quitDialogButton.bounds.height);

		} else if (InputController.touchController
				&& InputController.enableKeys) {

			drawTouchController(spritebatch);
		}
	}

	private void drawTouchController(SpriteBatch spritebatch) {
		for (int i = 0; i < touchButtons.size(); i++) {
			// The KICK button is shown only while the player has at least one linked object.
			if (touchButtons.get(i).command != Command.KICK
					|| player.linkedObjects.size() > 0) {
				touchButtons.get(i).draw(camera, spritebatch);
			}
		}
	}

	@Override
	public void pause() {
		super.pause();
		// A system pause puts the game into its pause state, so play resumes only after PAUSE is
		// issued again.
		pause = true;
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		// In debug mode, converts the touch point to a tile square. test receives that tile's
		// passable flag and id (or is cleared when there is no tile), and test2 receives the
		// rounded coordinates.
		if (game.debug) {
			int horizontalPosition = world.level.getSquareByPixelX(Math
					.round(x));

			int verticalPosition = world.level.getSquareByPixelY(Math.round(y));
			Tile checkTile = world.level.getTileAtSquare(horizontalPosition,
					verticalPosition);
			if (checkTile != null) {
				test = horizontalPosition + ", " + verticalPosition
						+ " - passable " + checkTile.passable + "\n -id: "
						+ checkTile.id;
			} else {
				test = "";
			}
			test2 = Math.round(x) + ", " + Math.round(y);
		}
		return false;
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// Quit works only under the same conditions in which draw shows the button: paused and
		// with stageRecords non-empty. It also clears the checkpoint.
		if (pause && quitButton.bounds.contains(x, y)
				&& !StageManager.stageRecords.isEmpty()) {
			pause = false;
			StageManager.closeStage(game);
			StageManager.checkPoint = null;
		}
		// Tested after the quit check, so both can act on the same touch.
		if (DialogManager.hasDialog() && quitDialogButton.bounds.contains(x, y)) {
			DialogManager.closeDialog();
		}
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}
}
