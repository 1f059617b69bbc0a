/*
 * Contract for background renderers: update advances per-frame state, and draw renders into a
 * SpriteBatch that is already begun.
 */
package com.syranex.pinguim.elements.background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface BackgroundRenderer {

    void update(float deltaTime);

    void draw(float deltaTime, SpriteBatch batch);
}
