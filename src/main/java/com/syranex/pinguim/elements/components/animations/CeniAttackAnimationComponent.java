/*
 * Shows a fixed attack frame centred on the object's bounds.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class CeniAttackAnimationComponent implements GameComponent {

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.currentFrame = Assets.atlas.findRegion("ceni-ataque");
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX((object.bounds.x + object.bounds.width * 0.5f) - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY((object.bounds.y + object.bounds.height * 0.5f) - (object.currentFrame.getRegionHeight() * 0.5f));
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
        // Origin at the frame's centre so any rotation or scaling of the sprite pivots around its
        // middle.
        object.sprite.setOrigin(object.currentFrame.getRegionWidth() * 0.5f, object.currentFrame.getRegionHeight() * 0.5f);
    }
}
