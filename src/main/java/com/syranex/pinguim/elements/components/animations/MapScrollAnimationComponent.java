/*
 * Shows a fixed region centered on the bounds and spins it around its center at 500 degrees per
 * second. It also sets the facing from horizontal velocity, with zero counting as RIGHT.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class MapScrollAnimationComponent implements GameComponent {
    @Override
    public void update(Stage world, GameObject object, float delta) {
        if (object.velocity.x < 0) {
            object.direction = Direction.LEFT;
        } else {
            object.direction = Direction.RIGHT;
        }

        object.currentFrame = Assets.atlas.findRegion("mapscroll");
        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

        // Pivot at the region's center, so the spin stays in place rather than around a corner.
        object.sprite.setOrigin(object.currentFrame.getRegionWidth()/2,
                object.currentFrame.getRegionHeight()/2);
        // rotate adds to the sprite's current angle, so the rotation builds up frame by frame and
        // is not wrapped here; 500 times a delta of 0.016 adds 8 degrees per update.
        object.sprite.rotate(500*delta);
    }
}
