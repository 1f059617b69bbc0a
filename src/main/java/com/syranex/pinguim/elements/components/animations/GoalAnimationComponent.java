/*
 * Shows a static flagpole region, looked up on the first update, and centers it on the object's
 * bounds at native size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class GoalAnimationComponent implements GameComponent {

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // The lookup runs only while currentFrame is null, so the atlas is searched once and any
        // frame set earlier by other code is kept.
        if (object.currentFrame == null) {
            object.currentFrame = Assets.atlas.findRegion("bandeira-mastro");
            object.sprite.setRegion(object.currentFrame);
        }

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);
        // Sets the pivot for rotation and scaling to the bottom of the sprite at bounds.width; no
        // rotation is applied here.
        object.sprite.setOrigin(object.bounds.width, 0);
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
