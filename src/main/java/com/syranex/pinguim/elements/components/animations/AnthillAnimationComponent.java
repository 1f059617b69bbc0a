/*
 * Shows the fixed anthill image. It looks the region up in the atlas on each update and centres it
 * on the object's bounds, 10 units below the centre.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class AnthillAnimationComponent implements GameComponent {

    public AnthillAnimationComponent() {

    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        // There is no animation: the same named region is used every frame, so state and time have
        // no effect.
        object.currentFrame = Assets.atlas.findRegion("ninho-formiga");
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f - 10);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
