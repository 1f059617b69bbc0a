/*
 * Animates a flag that follows another object. Each update moves its own bounds to a fixed offset
 * from the first linked object, then centers a ping-pong animation frame on those bounds, raised
 * 10 pixels.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class GoalFlagAnimationComponent implements GameComponent{

    public final Animation animation ;
    {
        animation = new Animation(0.15f, Assets.atlas.findRegion("bandeira-zagallo"),
                Assets.atlas.findRegion("bandeira-zagallo-2"),
                Assets.atlas.findRegion("bandeira-zagallo-3"));
        // Ping-pong plays frames 1, 2, 3, 2, 1 and so on, at 0.15 s per frame.
        animation.setPlayMode(Animation.LOOP_PINGPONG);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);
        // Requires linkedObjects to hold an entry at index 0; an anchor at (500, 200) puts the
        // flag's bounds at (430, 340).
        object.bounds.x = object.linkedObjects.get(0).bounds.x-70;
        object.bounds.y = object.linkedObjects.get(0).bounds.y+140;

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f + 10);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
