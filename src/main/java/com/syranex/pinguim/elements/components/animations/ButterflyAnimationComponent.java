/*
 * Plays a looping six-frame flap on a butterfly object, picking the frame from the object's own
 * stateTime and centring the sprite on its bounds.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ButterflyAnimationComponent implements GameComponent {
    /**
     * Every other frame is butterfly-4; at 0.3 s per frame one full cycle takes 1.8 s.
     */
    public final Animation animation = new Animation(0.3f,
            Assets.atlas.findRegion("butterfly-1"),
            Assets.atlas.findRegion("butterfly-4"),
            Assets.atlas.findRegion("butterfly-2"),
            Assets.atlas.findRegion("butterfly-4"),
            Assets.atlas.findRegion("butterfly-3"),
            Assets.atlas.findRegion("butterfly-4")
    );
    public ButterflyAnimationComponent() {
        // LOOP wraps the time so the flap repeats indefinitely instead of holding the last frame.
        this.animation.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);
        // Centre the frame on the bounds: a 40 px wide frame on bounds at x = 100 with width 20
        // starts at 110 - 20 = 90.
        object.sprite.setX((object.bounds.x + object.bounds.width * 0.5f) - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY((object.bounds.y + object.bounds.height * 0.5f) - (object.currentFrame.getRegionHeight() * 0.5f));
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
