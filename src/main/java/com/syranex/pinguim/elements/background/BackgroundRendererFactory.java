/*
 * Chooses the renderer for a stage: the vertical one when the stage's background is flagged
 * vertical, otherwise the horizontal one.
 */
package com.syranex.pinguim.elements.background;

import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class BackgroundRendererFactory {

    public static BackgroundRenderer createRenderer(Camera2D camera, Stage world) {
        if (world.background.vertical) {
            return new NewVerBackgroundRenderer(camera, world);
        }

        return new NewHorBackgroundRenderer(camera, world);
    }
}
