/*
 * Draws one fixed region for this object, looking it up again on every update, and centres the
 * sprite on the bounds with the frame's own size. The world and delta arguments are not used.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class PigeonPupAnimationComponent implements GameComponent {
    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.currentFrame = Assets.atlas.findRegion("pombo-coco");

        object.sprite.setRegion(object.currentFrame);
        // The frame's middle lands on the bounds' middle: the bounds centre minus half the frame
        // width.
        object.sprite.setX(object.bounds.x + object.bounds.width*.5f - object.currentFrame.getRegionWidth()*.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height*.5f - object.currentFrame.getRegionHeight()*.5f);
        object.sprite.setSize( Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
