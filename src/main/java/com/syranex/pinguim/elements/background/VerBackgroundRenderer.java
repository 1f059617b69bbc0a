/*
 * Draws the level backdrop either as one tinted image that follows the camera or, when
 * fullBackground is false, as a scrolling grid of tiles. update sizes the grid from the zoomed
 * frustum and wraps a parallax offset. The single image is instead lowered in proportion to the
 * camera's height in the world, which is read from the level at construction.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class VerBackgroundRenderer implements BackgroundRenderer {
    private final Vector2 shift = new Vector2(0, 0);
    private int backgroundWidth;
    private int tileWidth = 64;
    private int tileHeight = 200;
    private int backgroundHeight;
    final int BACKGROUND_IMAGE_WIDTH = 1024;
    final int BACKGROUND_IMAGE_HEIGHT = 512;
    private final Vector2 startPosition = new Vector2(0,0);
    /**
     * Selects the single-image path in draw; the tile grid runs only when this is false.
     */
    boolean fullBackground = true;
    public float backgroundPositionX = 0;
    public float backgroundPositionY = 0;
    final float CAMERA_ZOOM = 1.333f;
    private Camera2D camera;
    public float offset;
    public float worldWidth;
    public float worldHeight;
    public Background background;

    public VerBackgroundRenderer(Camera2D orthocamera, Stage world){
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
        shift.x = (camera.position.x * offset) - startPosition.x;
        shift.y = (camera.position.y * offset) - startPosition.y;
        // Counts the tiles needed to span the view, plus four spare. Example: frustum 800 at zoom
        // 1 gives 800/64 = 12.5, which rounds to 13, for 17 columns.
        backgroundWidth =  (Math.round(((camera.frustumWidth * camera.zoom)) / tileWidth)) + 4;
        backgroundHeight = (Math.round(((camera.frustumHeight * camera.zoom)) / tileHeight)) + 4;
        // % keeps the sign, so the offset stays strictly between minus and plus one tile and also
        // wraps for negative moves.
        shift.x = shift.x % tileWidth;
        shift.y = shift.y % tileHeight;
    }

    @Override
    public void draw(float dt, SpriteBatch batch) {
        batch.setColor(Color.toFloatBits(background.r, background.g, background.b, 1));
        batch.disableBlending();
        if(fullBackground) {
            // This local hides the tile-count field of the same name; the grid loop in the else
            // branch uses the field.
            float backgroundHeight =  (BlockIdGame.GAME_HEIGHT * BACKGROUND_IMAGE_HEIGHT)/640;
            if(worldWidth > 0 && worldHeight > 0){
                float backgroundShift = backgroundHeight - camera.frustumHeight;
                backgroundPositionX  = camera.position.x - (camera.frustumWidth / 2) * CAMERA_ZOOM;
                backgroundPositionY  = camera.position.y - (camera.frustumHeight /2) * CAMERA_ZOOM;
                // Excess image height times the camera's zoomed bottom edge, over the world
                // height. Example: 200 extra at a bottom edge of 250 in a 1000-high world lowers
                // the image by 50.
                float shiftY = (backgroundShift * (camera.position.y - (camera.frustumHeight /2)* CAMERA_ZOOM));
                shiftY /= worldHeight;
                backgroundPositionY -= shiftY;


            }
            batch.draw(BackgroundMapper.get(background.filenameA),
                    backgroundPositionX, backgroundPositionY,
                    camera.frustumWidth * CAMERA_ZOOM,  (backgroundHeight * CAMERA_ZOOM));
        } else {
            // Starting at i-1 and subtracting the wrapped shift begins the grid up to two tiles
            // before the view's left and bottom edges.
            for (int i = 0; i < backgroundWidth; i++) {
                for (int j = 0; j < backgroundHeight; j++) {
                    batch.draw(Assets.demoImage,
                            (camera.position.x + ((i - 1) * tileWidth)
                                    - (camera.frustumWidth * camera.zoom) / 2 - shift.x),
                            (camera.position.y + ((j - 1) * tileHeight)
                                    - (camera.frustumHeight * camera.zoom) / 2 - shift.y),
                            tileWidth,
                            tileHeight);
                }
            }
        }
        batch.setColor(Color.WHITE);
        batch.enableBlending();
    }
}
