/*
 * Spins a fixed atlas region in place at 200 degrees per second while keeping it centered on the
 * object's bounds at its native pixel size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class FruitAnimationComponent implements GameComponent{


    /**
     * Kept per component instance and wrapped into [0, 360) by the modulo, so it never grows
     * without limit.
     */
    float rotation = 0;

    @Override
    public void update(Stage world, GameObject object, float delta) {
        rotation += 200*delta;
        rotation %= 360;
        object.currentFrame = Assets.atlas.findRegion("fruit");
        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
        // Putting the origin at the region's center makes the sprite spin in place instead of
        // swinging around its bottom-left corner.
        object.sprite.setOrigin(object.currentFrame.getRegionWidth()*0.5f,object.currentFrame.getRegionHeight()*.5f);
        object.sprite.setRotation(rotation);


    }
}
