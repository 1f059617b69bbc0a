/*
 * Caches one texture per background layer in four independent static slots, each remembering the
 * image key it last loaded. Each getter reloads from data/images/<key>.png only when the requested
 * key differs from that slot's key, disposing the old texture first, so renderers can ask for the
 * same key every frame without reloading. The state is static and shared by every renderer
 * instance. clean releases all four textures and resets the keys, so the next request for any key
 * loads it again.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BackgroundMapper {
    private static TextureRegion currentBackground;
    private static TextureRegion currentSecondBackground;
    private static TextureRegion currentThirdBackground;
    private static TextureRegion currentForthBackground;

    private static String currentBackgroundKey = "";
    private static String currentSecondBackgroundKey = "";
    private static String currentThirdBackgroundKey = "";
    private static String currentForthBackgroundKey = "";

    /**
     * Returns the first-layer region, loading it only when key differs from the cached key. A null
     * key throws, because equals is called on it.
     */
    public static TextureRegion get(String key) {
        if (!key.equals(currentBackgroundKey)) {
            // Dispose before replacing, so the previous texture's GPU memory is released rather
            // than dropped.
            disposeBackground();
            currentBackground = new TextureRegion(new Texture(Gdx.files.internal("data/images/" + key + ".png")));
            // Linear filtering smooths the image when the renderers stretch it to scaled sizes.
            currentBackground.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            currentBackgroundKey = key;
        }

        return currentBackground;
    }

    /**
     * Does nothing when the slot is empty. The key is not reset here; get sets it right after, and
     * clean resets it.
     */
    protected static void disposeBackground() {
        if (currentBackground != null) {
            currentBackground.getTexture().dispose();
            currentBackground = null;
        }
    }

    /**
     * Empties all four slots and clears their keys, so no later request can match a stale key and
     * return a disposed region.
     */
    public static void clean() {
        disposeBackground();
        currentBackgroundKey = "";

        disposeSecondBackground();
        currentSecondBackgroundKey = "";

        disposeThirdBackground();
        currentThirdBackgroundKey = "";

        disposeForthBackground();
        currentForthBackgroundKey = "";
    }

    /**
     * Same caching scheme as get, but for the second slot.
     */
    public static TextureRegion getSecond(String key) {
        if (!key.equals(currentSecondBackgroundKey)) {
            disposeSecondBackground();
            currentSecondBackground = new TextureRegion(new Texture(Gdx.files.internal("data/images/" + key + ".png")));
            currentSecondBackground.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            currentSecondBackgroundKey = key;
        }

        return currentSecondBackground;
    }

    protected static void disposeSecondBackground() {
        if (currentSecondBackground != null) {
            currentSecondBackground.getTexture().dispose();
            currentSecondBackground = null;
        }
    }

    /**
     * Same caching scheme for the third slot.
     */
    public static TextureRegion getThird(String key) {
        if (!key.equals(currentThirdBackgroundKey)) {
            disposeThirdBackground();
            currentThirdBackground = new TextureRegion(new Texture(Gdx.files.internal("data/images/" + key + ".png")));
            currentThirdBackground.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            currentThirdBackgroundKey = key;
        }

        return currentThirdBackground;
    }

    protected static void disposeThirdBackground() {
        if (currentThirdBackground != null) {
            currentThirdBackground.getTexture().dispose();
            currentThirdBackground = null;
        }
    }

    /**
     * Same caching scheme for the fourth slot.
     */
    public static TextureRegion getForth(String key) {
        if (!key.equals(currentForthBackgroundKey)) {
            disposeForthBackground();
            currentForthBackground = new TextureRegion(new Texture(Gdx.files.internal("data/images/" + key + ".png")));
            currentForthBackground.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            currentForthBackgroundKey = key;
        }

        return currentForthBackground;
    }

    protected static void disposeForthBackground() {
        if (currentForthBackground != null) {
            currentForthBackground.getTexture().dispose();
            currentForthBackground = null;
        }
    }

}
