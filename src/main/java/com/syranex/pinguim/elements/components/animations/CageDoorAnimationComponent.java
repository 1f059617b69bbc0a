/*
 * Shows a cage door and, once the door stops being collidable, swings it open by rotating the
 * sprite until it reaches -90 degrees, then hides it.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class CageDoorAnimationComponent implements GameComponent {
    float rotationDegrees = 0;

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // A null frame marks the first update, which loads the region and places the sprite once.
        if (object.currentFrame == null) {
            object.currentFrame = Assets.atlas.findRegion("cage-door");
            object.sprite.setRegion(object.currentFrame);
            object.sprite.setX((object.bounds.x + object.bounds.width * 0.5f) - object.currentFrame.getRegionWidth() * 0.5f);
            object.sprite.setY((object.bounds.y + object.bounds.height * 0.5f) - (object.currentFrame.getRegionHeight() * 0.5f));
            // Pivot at the bounds' width along the bottom edge, so the rotation swings the door
            // around that point.
            object.sprite.setOrigin(object.bounds.width, 0);
            object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
        } else if (!object.collidable) {//Animação
            if (rotationDegrees > -90) {
                // Turns at 300 degrees per second, so the swing lasts about 0.3 s; at 60 updates
                // per second each step is 5 degrees, and the final angle may pass -90 by up to one
                // step before the door is hidden.
                rotationDegrees -= 300 * delta;
                object.sprite.setRotation(rotationDegrees);
            } else {
                object.visible = false;
            }
        }
    }
}
