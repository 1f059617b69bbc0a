/*
 * Vertical-scrolling background renderer with two layers. draw tints the batch with the stage
 * color and draws the first image opaque across the zoomed frustum width. It then draws the
 * optional second image with blending. Each layer is moved down by a parallax amount from
 * getShift, which grows with the height of the camera view in the world. The world size comes from
 * the stage's level at construction, and the layer heights come from BlockIdGame.GAME_HEIGHT.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class BackupNewVerBackgroundComponent implements BackgroundRenderer {
    private final Vector2 shift = new Vector2(0, 0);
    private int tileWidth = 64;
    private int tileHeight = 200;
    final int BACKGROUND_IMAGE_WIDTH = 1024;
    final int BACKGROUND_IMAGE_HEIGHT = 1024;
    final int SECOND_BACKGROUND_IMAGE_WIDTH = 512;
    final int SECOND_BACKGROUND_IMAGE_HEIGHT = 1024;
    final int THIRD_BACKGROUND_IMAGE_WIDTH = 512;
    final int THIRD_BACKGROUND_IMAGE_HEIGHT = 1024;

    private final Vector2 startPosition = new Vector2(0,0);
    public float backgroundPositionX = 0;
    public float backgroundPositionY = 0;
    public float secondBackgroundPositionX = 0;
    public float secondBackgroundPositionY = 0;

    final float CAMERA_ZOOM = 1.333f;
    final Rectangle testRectangle = new Rectangle();

    private Camera2D camera;
    public float offset;

    public float worldWidth;
    public float worldHeight;
    public Background background;

    /**
     * Records the camera's starting position for update's relative shift. World size in pixels is
     * tile size times tile count.
     */
    public BackupNewVerBackgroundComponent(Camera2D camera, Stage world) {
        this.camera = camera;
        this.offset = 0.5f;

        startPosition.x = camera.position.x;
        startPosition.y = camera.position.y;

        this.worldWidth = world.level.tileWidth * world.level.width;
        this.worldHeight = world.level.tileHeight * world.level.height;

        this.background = world.background;
    }

    @Override
    public void update(float delta) {
        // The shift is the camera position scaled by offset, minus the start, wrapped into tile
        // range. For example, a start x of 400 and a camera x of 1000 give 500 - 400 = 100, and
        // 100 % 64 = 36. Java's % keeps the sign, so leftward motion yields negative values.
        shift.x = (camera.position.x * offset) - startPosition.x;
        shift.y = (camera.position.y * offset) - startPosition.y;
        shift.x = shift.x % this.tileWidth;
        shift.y = shift.y % this.tileHeight;
    }

    @Override
    public void draw(float delta, SpriteBatch batch) {
        // Tints every draw with the stage color. It is reset to white at the end so later batch
        // users are not tinted.
        batch.setColor(Color.toFloatBits(background.r, background.g, background.b, 1));
        batch.disableBlending();

        // The image heights are scaled by GAME_HEIGHT relative to 640 and 960. For example, a
        // GAME_HEIGHT of 640 gives the first layer 1024.
        float backgroundHeight = BlockIdGame.GAME_HEIGHT * this.BACKGROUND_IMAGE_HEIGHT / 640;
        float secondBackgroundHeight = BlockIdGame.GAME_HEIGHT * this.SECOND_BACKGROUND_IMAGE_HEIGHT / 960;

        // Skipped for an empty world, which also avoids dividing by a zero worldHeight in
        // getShift. The last computed positions, initially 0, are reused.
        if (worldWidth > 0 && worldHeight > 0) {
            // Bottom-left of the zoomed view: the camera center minus half the frustum, times the
            // zoom.
            backgroundPositionX = camera.position.x - camera.frustumWidth / 2 * CAMERA_ZOOM;
            backgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;

            float shiftY = getShift(backgroundHeight);
            backgroundPositionY -= shiftY;

            // The second layer is pinned at world x 0 and only moves vertically.
            secondBackgroundPositionX = 0;
            secondBackgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;

            float secondShiftY = getShift(3 * secondBackgroundHeight);
            secondBackgroundPositionY -= secondShiftY;
        }
        batch.draw(BackgroundMapper.get(background.filenameA), backgroundPositionX, backgroundPositionY,
                camera.frustumWidth * CAMERA_ZOOM, backgroundHeight * CAMERA_ZOOM);

        // Blending stays off for the base layer and is turned back on before the optional second
        // layer.
        batch.enableBlending();
        if (background.filenameB != null && background.filenameB.length() > 0) {
            float secondBackgroundX = secondBackgroundPositionX;
            if (onCamera(secondBackgroundX, secondBackgroundHeight)) {
                batch.draw(BackgroundMapper.getSecond(background.filenameB), secondBackgroundX, secondBackgroundPositionY,
                        camera.frustumWidth * CAMERA_ZOOM, secondBackgroundHeight * CAMERA_ZOOM);
            }
        }

        batch.setColor(Color.WHITE);
    }

    /**
     * Tests whether a strip at positionX, spanning the full world height from y 0, overlaps the
     * camera rectangle. It reuses one Rectangle, so no allocation happens per call.
     */
    private boolean onCamera(float positionX, float width) {
        testRectangle.x = positionX;
        testRectangle.width = width;
        testRectangle.y = 0;
        testRectangle.height = worldHeight;

        return testRectangle.overlaps(camera.getRectangle());
    }

    /**
     * Parallax is the layer's extra height beyond the frustum, times the view's bottom edge,
     * divided by world height. For example, height 1024, frustum height 640, camera y 1000 and
     * world height 2000 give a bottom edge of 1000 - 426.56 = 573.44, and 384 * 573.44 / 2000 ≈
     * 110.1.
     */
    private float getShift(float height) {
        float screenShift = height - camera.frustumHeight;
        float cameraShiftY = camera.position.y - camera.frustumHeight * CAMERA_ZOOM / 2;
        float shiftY = screenShift * cameraShiftY;
        return shiftY / worldHeight;
    }
}
