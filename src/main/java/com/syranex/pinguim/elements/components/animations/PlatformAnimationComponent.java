/*
 * Gives a platform its region and tint once, then keeps its sprite centred on the object's bounds
 * on every update.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.Color;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class PlatformAnimationComponent implements GameComponent {
    Color color;

    public PlatformAnimationComponent(Color color) {
        this.color = color;
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // A null frame marks the first update, so the atlas lookup and the colour are applied only
        // once per object. The tint passed to the constructor is not set again afterwards.
        if (object.currentFrame == null) {
            object.currentFrame = Assets.atlas.findRegion("plataforma");
            object.sprite.setRegion(object.currentFrame);
            object.sprite.setColor(color);
        }

        object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f);
        // The origin's x comes from the bounds width, while the sprite size comes from the region.
        object.sprite.setOrigin(object.bounds.width, 0);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
