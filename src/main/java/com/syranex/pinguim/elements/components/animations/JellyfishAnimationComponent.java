/*
 * Plays a three-frame ping-pong animation timed by the object's stateTime and centers it on the
 * bounds, shifted down by 25 pixels.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class JellyfishAnimationComponent implements GameComponent {

    public final Animation animation;
    {
        // With LOOP_PINGPONG the frames run 1, 2, 3, 2, 1 at 0.15 s each, so the motion never
        // jumps from the last frame back to the first.
        animation = new Animation(0.15f, Assets.atlas.findRegion("jellyfish-1"),
                Assets.atlas.findRegion("jellyfish-2"),
                Assets.atlas.findRegion("jellyfish-3"));
                animation.setPlayMode(Animation.LOOP_PINGPONG);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Negative offset lowers the sprite by 25 pixels below the bounds' center.
        float y = -25;

        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f + y);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
