/*
 * Horizontal-scrolling parallax background with up to four layers described by a stage's
 * Background. Each draw starts every layer at the left edge of the zoomed camera view and pulls it
 * back by getShift. That amount grows with how far the view is across the world and how much wider
 * the layer is than the frustum. The first layer is drawn opaque and tiled by divA and
 * repetitionsA. Layers B, C and D follow with blending, as pairs of copies, some mirrored by
 * flipping the shared cached region and flipping it back. Image sizes are scaled from
 * BlockIdGame.GAME_WIDTH, and textures come from BackgroundMapper's per-layer cache.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class NewHorBackgroundRenderer implements BackgroundRenderer {
    private final Vector2 shift = new Vector2(0, 0);
    private int tileWidth = 64;
    private int tileHeight = 200;
    final int BACKGROUND_IMAGE_WIDTH = 1024;
    final int BACKGROUND_IMAGE_HEIGHT = 512;
    final int SECOND_BACKGROUND_IMAGE_WIDTH = 1536;
    final int SECOND_BACKGROUND_IMAGE_HEIGHT = 256;
    final int THIRD_BACKGROUND_IMAGE_WIDTH = 2560;
    final int THIRD_BACKGROUND_IMAGE_HEIGHT = 640;
    final int FORTH_BACKGROUND_IMAGE_WIDTH = 3072;
    final int FORTH_BACKGROUND_IMAGE_HEIGHT = 384;

    private final Vector2 startPosition = new Vector2(0,0);
    public float backgroundPositionX = 0;
    public float backgroundPositionY = 0;
    public float secondBackgroundPositionX = 0;
    public float secondBackgroundPositionY = 0;
    public float thirdBackgroundPositionX = 0;
    public float thirdBackgroundPositionY = 0;
    public float forthBackgroundPositionX = 0;
    public float forthBackgroundPositionY = 0;

    final float CAMERA_ZOOM = 1.333f;
    final Rectangle testRectangle = new Rectangle();

    private Camera2D camera;
    public float offset;

    public float worldWidth;
    public float worldHeight;
    public Background background;

    /**
     * Records the camera's starting position for update. World size in pixels is tile size times
     * tile count; getShift later raises worldWidth to at least 10720.
     */
    public NewHorBackgroundRenderer(Camera2D camera, Stage world) {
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
        // Wrapped relative shift: for example, a start x of 400 and a camera x of 1000 give 500 -
        // 400 = 100, then 100 % 64 = 36. Negative motion stays negative under Java's %.
        shift.x = (camera.position.x * offset) - startPosition.x;
        shift.y = (camera.position.y * offset) - startPosition.y;
        shift.x = shift.x % this.tileWidth;
        shift.y = shift.y % this.tileHeight;
    }

    @Override
    public void draw(float delta, SpriteBatch batch) {
        // Tints all layers with the stage color until the reset to white at the end.
        batch.setColor(Color.toFloatBits(background.r, background.g, background.b, 1));
        batch.disableBlending();

        // The first layer's width is the image width scaled by GAME_WIDTH/960 and split into divA
        // pieces. For example, a GAME_WIDTH of 960 and a divA of 2 give 1024 / 2 = 512.
        float backgroundWidth = BlockIdGame.GAME_WIDTH * this.BACKGROUND_IMAGE_WIDTH / 960 / background.divA;
        float secondBackgroundWidth = BlockIdGame.GAME_WIDTH * this.SECOND_BACKGROUND_IMAGE_WIDTH / 960;
        float thirdBackgroundWidth = BlockIdGame.GAME_WIDTH * this.THIRD_BACKGROUND_IMAGE_WIDTH / 960;
        float forthBackgroundWidth = BlockIdGame.GAME_WIDTH * this.FORTH_BACKGROUND_IMAGE_WIDTH / 960;

        // Positions are only recomputed for a non-empty world; otherwise the previous values,
        // initially 0, are reused.
        if (worldWidth > 0 && worldHeight > 0) {
            backgroundPositionX = camera.position.x - camera.frustumWidth / 2 * CAMERA_ZOOM;
            backgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;
            // The parallax for layer A is based on its whole tiled span, repetitionsA times the
            // piece width.
            float shiftX = getShift(background.repetitionsA * backgroundWidth);
            backgroundPositionX -= shiftX;

            secondBackgroundPositionX = camera.position.x - camera.frustumWidth / 2 * CAMERA_ZOOM;
            secondBackgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;
            // Y is forced to 0, and layers B, C and D all draw at this Y plus their own shiftY
            // values.
            secondBackgroundPositionY = 0;

            float secondShiftX = getShift(background.repetitionsB * secondBackgroundWidth);
            secondBackgroundPositionX -= secondShiftX;

            thirdBackgroundPositionX = camera.position.x - camera.frustumWidth / 2 * CAMERA_ZOOM;
            thirdBackgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;
            float thirdShiftX = getShift(background.repetitionsC * thirdBackgroundWidth);
            thirdBackgroundPositionX -= thirdShiftX;

            forthBackgroundPositionX = camera.position.x - camera.frustumWidth / 2 * CAMERA_ZOOM;
            forthBackgroundPositionY = camera.position.y - camera.frustumHeight / 2 * CAMERA_ZOOM;
            // The fourth layer's shift uses its single scaled width, with no repetition factor.
            float forthShiftX = getShift(forthBackgroundWidth);
            forthBackgroundPositionX -= forthShiftX;
        }

        // Casting truncates, so 1.5 draws one tile and any value below 1 draws no tiles of that
        // layer.
        int divisions = (int) background.divA;

        int repetitions = (int) background.repetitionsA;
        int repetitionsB = (int) background.repetitionsB;
        int repetitionsC = (int) background.repetitionsC;

        // Tile (i, j) sits at left + j*width + i*width*divisions, so the tiles run edge to edge.
        // For example, with divisions 2 and width 100, i=1, j=0 lands at 200. Tiles outside the
        // camera rectangle are skipped.
        for (int i = 0; i < repetitions; i++) {
            for (int j = 0; j < divisions; j++) {
                float width = CAMERA_ZOOM * backgroundWidth;
                float backgroundX = backgroundPositionX + j * width + i * width * divisions;
                if (onCamera(backgroundX, secondBackgroundWidth)) {
                    batch.draw(BackgroundMapper.get(background.filenameA), backgroundX, backgroundPositionY,
                            width, camera.frustumHeight * CAMERA_ZOOM);
                }
            }
        }

        batch.enableBlending();
        if (background.filenameB != null && background.filenameB.length() > 0) {
            // Each B copy is two-thirds of the scaled B width, times the zoom.
            float secondBackgroundW = 2 * CAMERA_ZOOM * (secondBackgroundWidth / 3);
            // The height scales with the image's pixel height relative to 128. For example, a
            // 256-pixel image gives scaleY 2, drawn 128 * 2.666 * 2 ≈ 682.5 tall. This call also
            // loads the texture before the loop.
            float scaleY = BackgroundMapper.getSecond(background.filenameB).getRegionHeight();
            scaleY = scaleY / 128;
            // Each repetition draws two adjacent copies, at i*2W and i*2W + W, so n repetitions
            // cover 2n copy widths.
            for (int i = 0; i < repetitionsB; i++) {
                float secondBackgroundX = secondBackgroundPositionX + i * secondBackgroundW * 2;
                if (onCamera(secondBackgroundX, secondBackgroundWidth)) {
                    batch.draw(BackgroundMapper.getSecond(background.filenameB), secondBackgroundX, secondBackgroundPositionY + background.shiftYB,
                            secondBackgroundW, 128 * 2.666f * scaleY);
                }
                secondBackgroundX = secondBackgroundPositionX + i *  secondBackgroundW * 2 + secondBackgroundW;
                if (onCamera(secondBackgroundX, secondBackgroundWidth)) {
                    batch.draw(BackgroundMapper.getSecond(background.filenameB), secondBackgroundX, secondBackgroundPositionY + background.shiftYB,
                            secondBackgroundW, 128 * 2.666f * scaleY);
                }
            }
        }
        if (background.filenameC != null && background.filenameC.length() > 0) {
            // Each C copy is half the scaled C width times the zoom. For example, a GAME_WIDTH of
            // 960 gives 1280 * 1.333 = 1706.24. The height is fixed at 640 * 1.333 regardless of
            // GAME_WIDTH.
            float thirdBackgroundW = CAMERA_ZOOM * (thirdBackgroundWidth / 2);
            for (int i = 0; i < repetitionsC; i++) {
                float thirdX = thirdBackgroundPositionX + i * thirdBackgroundW;
                if (onCamera(thirdX, thirdBackgroundW)) {
                    batch.draw(BackgroundMapper.getThird(background.filenameC), thirdX, secondBackgroundPositionY + background.shiftYC,
                            thirdBackgroundW, 640 * 1.333f);
                }
                // The second copy starts 1 unit before the end of the first, overlapping it by one
                // unit.
                thirdX = thirdBackgroundPositionX + i * thirdBackgroundW + 1 * CAMERA_ZOOM * (thirdBackgroundWidth / 2) - 1;
                if (onCamera(thirdX, thirdBackgroundW)) {
                    batch.draw(BackgroundMapper.getThird(background.filenameC), thirdX, secondBackgroundPositionY + background.shiftYC,
                            thirdBackgroundW, 640 * 1.333f);
                }
            }
        }

        if (background.filenameD != null && background.filenameD.length() > 0) {
            // By default, D is a quarter-width copy starting half a quarter in, followed by a
            // mirrored copy at two quarters. For a quarter q, they span 0.5q–1.5q and 2q–3q.
            float quarter = forthBackgroundWidth / 4 * CAMERA_ZOOM;
            float forthBackgroundX = forthBackgroundPositionX + 0.5f * quarter;
            float forthBackgroundW = forthBackgroundWidth / 4 * CAMERA_ZOOM;
            float forthW = 1;
            // In fullD mode, the unzoomed full width and the height are both halved by forthW, and
            // the first copy starts at the view's left edge.
            if (background.fullD) {
                quarter = 0;
                forthBackgroundW = forthBackgroundWidth;
                forthBackgroundX = forthBackgroundPositionX + 0.5f * quarter;
                forthW = 0.5f;
            }

            if (onCamera(forthBackgroundX, forthBackgroundW)) {
                batch.draw(BackgroundMapper.getForth(background.filenameD), forthBackgroundX, secondBackgroundPositionY + background.shiftYD,
                        forthBackgroundW * forthW, 384 * 1.333f * forthW);
            }
            if (background.fullD) {
                // fullD adds four mirrored copies, each at (i + 1) copy widths, giving five copies
                // in a row.
                for (int i = 0; i < 4; i++) {
                    forthBackgroundX = forthBackgroundPositionX + forthBackgroundW * forthW * (i + 1);
                    if (onCamera(forthBackgroundX, forthBackgroundW)) {
                        // flip mutates the region cached in BackgroundMapper, which every caller
                        // shares. It is flipped back right after drawing; otherwise the next
                        // frame's plain copy would draw mirrored.
                        BackgroundMapper.getForth(background.filenameD).flip(true, false);
                        batch.draw(BackgroundMapper.getForth(background.filenameD), forthBackgroundX, secondBackgroundPositionY + background.shiftYD,
                                forthBackgroundW * forthW, 384 * 1.333f * forthW);
                        BackgroundMapper.getForth(background.filenameD).flip(true, false);
                    }
                }
            } else {
                forthBackgroundX = forthBackgroundPositionX + 2 * forthBackgroundWidth / 4 * CAMERA_ZOOM;
                if (onCamera(forthBackgroundX, forthBackgroundW)) {
                    BackgroundMapper.getForth(background.filenameD).flip(true, false);
                    batch.draw(BackgroundMapper.getForth(background.filenameD), forthBackgroundX, secondBackgroundPositionY + background.shiftYD,
                            forthBackgroundW * forthW, 384 * 1.333f * forthW);
                    BackgroundMapper.getForth(background.filenameD).flip(true, false);
                }
            }
        }

        // Restores white so later batch draws are not tinted.
        batch.setColor(Color.WHITE);
    }

    /**
     * Tests whether a strip at positionX, spanning the full world height from y 0, overlaps the
     * camera rectangle. It reuses one Rectangle per call.
     */
    private boolean onCamera(float positionX, float width) {
        testRectangle.x = positionX;
        testRectangle.width = width;
        testRectangle.y = 0;
        testRectangle.height = worldHeight;

        return testRectangle.overlaps(camera.getRectangle());
    }

    /**
     * Parallax is (layer width - frustum width) times the view's left edge, divided by the world
     * width. For example, width 2000, frustum width 960 and camera x 5000 give 1040 * 4360.16 /
     * 10720 ≈ 423.0. Raising worldWidth to at least 10720 writes back into the field. The cap
     * means that whenever the left edge is non-negative, the layer's left edge never goes below
     * world x 0.
     */
    protected float getShift(float width) {
        float screenShift = width - camera.frustumWidth;
        float cameraShiftX = camera.position.x - camera.frustumWidth * CAMERA_ZOOM / 2;
        float shiftX = screenShift * cameraShiftX;
        worldWidth = Math.max(worldWidth, 10720);
        return Math.min(shiftX / worldWidth, cameraShiftX);
    }
}
