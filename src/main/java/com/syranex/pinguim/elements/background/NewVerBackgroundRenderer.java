/*
 * Draws a two-layer backdrop behind the level, tinted with the stage Background's colour. draw
 * sizes the first image to the zoomed camera view and lowers both layers in proportion to the
 * camera's height in the world, using the world size that the constructor reads from the level.
 * The second layer is drawn blended, and only when it is named and overlaps the camera.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class NewVerBackgroundRenderer implements BackgroundRenderer {
    /**
     * Parallax offset set by update and wrapped by tile size; Java's % keeps the dividend's sign,
     * so each axis stays strictly between minus and plus one tile.
     */
    private final Vector2 shift = new Vector2(0, 0);
    private int tileWidth = 64;
    private int tileHeight = 200;
    final int BACKGROUND_IMAGE_WIDTH = 1024;
    final int BACKGROUND_IMAGE_HEIGHT = 1024;
    final int SECOND_BACKGROUND_IMAGE_WIDTH = 512;
    final int SECOND_BACKGROUND_IMAGE_HEIGHT = 512;
    private final Vector2 startPosition = new Vector2(0,0);
    public float backgroundPositionX = 0;
    public float backgroundPositionY = 0;
    public float secondBackgroundPositionX = 0;
    public float secondBackgroundPositionY = 0;
    final float CAMERA_ZOOM = 1.333f;

    final Rectangle testRectangle;
    private Camera2D camera;
    public float offset;
    public float worldWidth;
    public float worldHeight;
    public Background background;

    /**
     * The world size in pixels is the level's tile size times its tile count. It is read once
     * here, so later level changes are not seen.
     */
    public NewVerBackgroundRenderer(Camera2D orthocamera, Stage world){
        testRectangle = new Rectangle();
        this.camera = orthocamera;

        offset = 0.5f;
        startPosition.x = orthocamera.position.x;
        startPosition.y = orthocamera.position.y;

        worldWidth = world.level.tileWidth * world.level.width;
        worldHeight = world.level.tileHeight * world.level.height;
        background = world.background;
    }

    @Override
    public void update(float dt){
        // Example: camera x 300, start x 100 and offset 0.5 give 150 - 100 = 50, and 50 % 64 stays
        // 50.
        shift.x = (camera.position.x * offset) - startPosition.x;
        shift.y = (camera.position.y * offset) - startPosition.y;

        shift.x = shift.x % tileWidth;
        shift.y = shift.y % tileHeight;
    }

    @Override
    public void draw(float dt, SpriteBatch batch) {
        batch.setColor(Color.toFloatBits(background.r, background.g, background.b, 1));
        // The first layer is drawn opaque, so it replaces what lies beneath instead of mixing with
        // it.
        batch.disableBlending();
        float backgroundHeight =  (BlockIdGame.GAME_HEIGHT * BACKGROUND_IMAGE_HEIGHT)/640;
        float secondBackgroundHeight =  (BlockIdGame.GAME_HEIGHT * SECOND_BACKGROUND_IMAGE_HEIGHT)/960;
        // getShift divides by worldHeight, so positions are only recomputed for a world of
        // positive size; otherwise the previous values are drawn.
        if(worldWidth > 0 && worldHeight > 0){
            backgroundPositionX  = camera.position.x - (camera.frustumWidth / 2) * CAMERA_ZOOM;
            backgroundPositionY  = camera.position.y - (camera.frustumHeight /2) * CAMERA_ZOOM;
            float shiftY = getShift(backgroundHeight);
            shiftY *= 0.25f;
            backgroundPositionY -= shiftY;

            secondBackgroundPositionX  = 0;
            secondBackgroundPositionY = camera.position.y - (camera.frustumHeight /2) * CAMERA_ZOOM;
            // Passing eight times the layer's height makes its downward shift larger.
            float secondderShiftY = getShift(8 * secondBackgroundHeight);
            secondderShiftY *= 0.25f;
            secondBackgroundPositionY -= secondderShiftY;


        }
        batch.draw(BackgroundMapper.get(background.filenameA),
                backgroundPositionX, backgroundPositionY,
                camera.frustumWidth * CAMERA_ZOOM,  (backgroundHeight * CAMERA_ZOOM * 1.3f));
        batch.enableBlending();
        if(background.filenameB != null && background.filenameB.length() > 0) {
            float positionX  = secondBackgroundPositionX;
            // The layer's height is passed as the width of a column starting at x=0.
            if(onCamera(positionX, secondBackgroundHeight)){
                batch.draw(BackgroundMapper.getSecond(background.filenameB),
                        positionX, secondBackgroundPositionY,
                        camera.frustumWidth * CAMERA_ZOOM ,  (secondBackgroundHeight * CAMERA_ZOOM));
            }
        }

        batch.setColor(Color.WHITE);
    }

    /**
     * Reuses testRectangle as a column from x over the given width and the full world height, then
     * tests it against the camera rectangle.
     */
    private boolean onCamera(float backgroundPositionX, float backgroundWidth) {
        testRectangle.x = backgroundPositionX;
        testRectangle.width = backgroundWidth;
        testRectangle.y = 0;
        testRectangle.height = worldHeight;

        return testRectangle.overlaps(camera.getRectangle());
    }

    /**
     * Scales the image's excess over the view height by the fraction of the world below the
     * camera's zoomed bottom edge. Example: image 900, frustum 600, bottom edge 500 in a 1000-high
     * world gives 300 * 500 / 1000 = 150.
     */
    private float getShift(float backgroundHeight){
        float backgroundShift = backgroundHeight - camera.frustumHeight;
        float shiftY = (backgroundShift * (camera.position.y - (camera.frustumHeight * CAMERA_ZOOM / 2)));
        return (shiftY / worldHeight);
    }
}
