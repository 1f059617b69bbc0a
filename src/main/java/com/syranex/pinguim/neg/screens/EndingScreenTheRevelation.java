/*
 * Runs a playable stage as one step of the ending sequence. Each frame either advances an open
 * dialog, or moves the camera and updates the background, components and stage. It then draws
 * them, with optional debug overlays on top. Once the stage reports finished and no dialog is
 * open, it disables keys, counts down world.finishTime and switches to EndingScreenSewerExit a
 * single time. Touches close dialogs through a skip button and record tile data for debug display.
 * Under touch option 2, a quick drag with rising y becomes a jump command.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.background.BackgroundMapper;
import com.syranex.pinguim.elements.background.BackgroundRenderer;
import com.syranex.pinguim.elements.background.BackgroundRendererFactory;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageRenderer;
import com.syranex.pinguim.neg.services.camera.CameraMovementManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.reports.ReportManager;

public class EndingScreenTheRevelation extends BaseScreen {
    /**
     * Debug text filled by onTouchDown and drawn by draw only while game.debug is set.
     */
    public String test = "";
    public String test2 = "";

    float delayTime;
    float totalTime;
    boolean close = false;

    ShapeRenderer shapeRenderer = new ShapeRenderer();

    /**
     * Minimum change in y, within one drag burst, that counts as a jump swipe.
     */
    final float THRESHOLD_Y_MOV = 40;
    boolean touchDragged = false;

    float dragTime=0;
    float startDragY =0;
    long lastDragTime = 0;
    /**
     * A drag event arriving more than this many milliseconds after the previous one starts a new
     * burst and re-anchors startDragY instead of testing for a jump.
     */
    final long DRAG_INTERVAL_MILLIS = 200;
    final Vector2 localPoint = new Vector2();
    int pointer = 0;

    public Stage world;
    public BackgroundRenderer backgroundRenderer;
    GameObject player;
    StageRenderer worldRenderer;

    CameraMovementManager cameraManager;
    GameObject quitDialogButton;

    public EndingScreenTheRevelation(BlockIdGame game, Stage world) {
        super(game);
        this.world = world;
        this.backgroundRenderer = BackgroundRendererFactory.createRenderer(camera, world);
        this.player = world.player;
        componentManager.world = world;
        worldRenderer = new StageRenderer(world, camera, game.batcher);
        cameraManager = new CameraMovementManager(world, camera);
        camera.zoom = 1.33f;


        //dialog close button

        quitDialogButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 120, 60);
    }

    @Override
    public void show() {
        InputController.enableKeys = true;
        SoundManager.loadMusic(world.musicName);

        // The stage music is loaded and then stopped right away, so show itself starts no
        // playback.
        SoundManager.stopMusic();
        // Centers the camera on the player's center, then limits it to the level size in pixels,
        // e.g. 32-pixel tiles across 100 columns give a width of 3200.
        camera.position.x = player.bounds.x + player.bounds.width / 2;
        camera.position.y = player.bounds.y + player.bounds.height / 2;
        camera.fitIntoValues(world.level.tileWidth * world.level.width,
                world.level.tileHeight * world.level.height);
        //tell reporter we started a session
        ReportManager.startSession(world.label);
        //hide banner some screens
        BlockIdGame.admobController.hideAd();
        ReportManager.addEvent(world, "start");


    }

    @Override
    public void update(float delta) {

        //an open dialog pauses the stage
        if (DialogManager.hasDialog()) {
            DialogManager.updateDialog(delta);
            // While a dialog is open the stage is not updated; only the active circle is
            // refreshed, with a radius based on GAME_WIDTH instead of the frustum.
            componentManager.setActiveCircle(camera.position.x, camera.position.y, BlockIdGame.GAME_WIDTH * 3 / 4);

        } else {
            world.chambersManager.handleCameraChambers(camera, delta);
            if (!world.freezeCamera) {
                cameraManager.updateCameraPosition(delta);
            }
            updateStage(delta);
        }
        // Counted whether or not a dialog is open; it is only shown in the debug overlay.
        totalTime += delta;
    }

    private void updateStage(float delta) {
        backgroundRenderer.update(delta);
        // Components within three quarters of the frustum width of the camera center are active,
        // e.g. a frustum 800 wide gives a radius of 600.
        componentManager.setActiveCircle(camera.position.x, camera.position.y, (camera.frustumWidth * 3 / 4));
        componentManager.update(delta);
        world.update(delta);


        //check if stage finished, then go to the next ending screen
        if (world.finished && !close && !DialogManager.hasDialog()) {
            // The countdown runs only on frames without a dialog, and keys are turned off on each
            // of those frames.
            world.finishTime -= delta;
            InputController.enableKeys = false;

            if (world.finishTime < 0) {
                game.setScreen(new EndingScreenSewerExit(game), 1, 2);
                // The stage keeps updating during the screen transition, so close keeps setScreen
                // from being called again on later frames.
                close = true;
            }

        }
    }

    @Override
    public void draw(SpriteBatch spritebatch, float delta) {
        backgroundRenderer.draw(delta, spritebatch);
        worldRenderer.render(spritebatch, delta);
        //for debug
        if (game.debug) {
            Assets.demoFont.draw(spritebatch, test
                    , camera.position.x - 200, camera.position.y + 100);
            Assets.demoFont.draw(spritebatch, test2
                    , camera.position.x - 200, camera.position.y + 80);

            //fps:
            Assets.demoFont.draw(spritebatch, Gdx.graphics.getFramesPerSecond() + " fps"
                    , camera.position.x + camera.frustumWidth / 2 - 100, camera.position.y + camera.frustumHeight / 2 - 50);
        }
        //end debug
        if (game.debug) {
            //show the tile at the player's lower right corner and whether it is a slope
            float px = player.bounds.x + player.bounds.width - 2;
            float py = player.bounds.y + 2;
            // The sample point sits 2 pixels inside the player's lower right corner and is rounded
            // to whole pixels before it is turned into tile indices.
            int tileX = world.level.getSquareByPixelX(Math.round(px));
            int tileY = world.level.getSquareByPixelY(Math.round(py));
            Tile checkTile = world.level.getTileAtSquare(tileX, tileY);
            String slope = "";

            // When no tile is found at that square, no tile line is drawn.
            if (checkTile != null) {
                if (checkTile.slopeUp) {
                    slope = "Slope";
                }
                Assets.demoFont.draw(spritebatch, "tile " + tileX + ", " + tileY + " - " + slope,
                        camera.position.x - (camera.frustumWidth / 2) + 10,
                        camera.position.y - camera.frustumHeight / 2 + 30);
            }
        }

        if (game.debug) {
            Assets.demoFont.draw(spritebatch, "" + totalTime,
                    camera.position.x - (camera.frustumWidth / 2) + 10,
                    camera.position.y + camera.frustumHeight / 2 - 70);
        }

        // The dialog, the skip button and its localized label are drawn after the stage so they
        // appear on top.
        if (DialogManager.hasDialog()) {
            DialogManager.draw(spritebatch, camera);
            //render close btn
            spritebatch.draw(Assets.atlas.findRegion("skip"), quitDialogButton.bounds.x,
                    quitDialogButton.bounds.y, quitDialogButton.bounds.width, quitDialogButton.bounds.height);
            LanguagesManager lm = LanguagesManager.getInstance();
            lm.drawStringInRectangle(Assets.menuFont, spritebatch, lm.getString("Skip"), quitDialogButton.bounds);
        }
    }


    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void dispose() {
        BackgroundMapper.clean();
    }


    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        //handle dialog
        if (DialogManager.hasDialog()) {
            // Only a release inside the skip button closes the dialog; the event is never
            // consumed, because the method always returns false.
            if (quitDialogButton.bounds.contains(x, y)) {
                DialogManager.closeDialog();
            }
        }
        //end handle dialog
        return false;
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointer, int button) {
        if (game.debug) {
            int squareX = world.level.getSquareByPixelX(Math.round(x));
            int squareY = world.level.getSquareByPixelY(Math.round(y));

            Tile tile = world.level.getTileAtSquare(squareX,
                    squareY);

            if (tile != null) {
                // Records the touched tile's square, passability and id for the debug overlay;
                // touching a square with no tile clears the text.
                test = squareX + ", " + squareY + " - passable " + tile.passable + "\n -id: " + tile.id;

            } else test = "";
            test2 = Math.round(x) + ", " +
                    Math.round(y);
        }
        return false;
    }

    @Override
    public boolean onTouchDragged(float x, float y, int pointer) {

        //swipe up jumps when that touch option is selected
        if (InputController.touchOption == 2) {
            long currentTime = TimeUtils.millis();
            long delta = currentTime - lastDragTime;
            boolean resetTime = false;

            // A gap longer than DRAG_INTERVAL_MILLIS starts a new burst: the anchor moves to this
            // y and no jump is tested on this event.
            if (delta > DRAG_INTERVAL_MILLIS) {
                startDragY = y;
                this.pointer = pointer;

            } else {
                // For example, anchor 100 and y 150 within 200 ms give v = 50 > 40 with y rising,
                // so a jump is queued (if keys are enabled) and the anchor moves to 150.
                float v = Math.abs(startDragY - y);
                if (v > THRESHOLD_Y_MOV && y > startDragY) {
                    if (InputController.enableKeys)
                        InputController.addCommand(Command.JUMP);
                    startDragY = y;
                    resetTime = true;
                }
            }

            lastDragTime = TimeUtils.millis();
            if (resetTime) {
                // Zeroing the timestamp after a jump makes the next drag event look like a new
                // burst, so each jump needs a fresh anchor and another full threshold of movement.
                lastDragTime = 0;
            }
        }
        return false;
    }

}
