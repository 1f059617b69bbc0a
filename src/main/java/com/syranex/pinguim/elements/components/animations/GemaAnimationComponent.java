/*
 * Plays a three-frame gem animation timed by the object's own stateTime and centers the current
 * frame on the object's bounds at the region's pixel size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class GemaAnimationComponent implements GameComponent {
    public final Animation animation;

    public GemaAnimationComponent() {
        // No play mode is set, so the library default applies; the three frames at 0.08 s each
        // span 0.24 s.
        animation = new Animation(0.08f,
                Assets.atlas.findRegion("gema-1"),
                Assets.atlas.findRegion("gema-2"),
                Assets.atlas.findRegion("gema-3"));
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);

        // The frame's center is put on the bounds' center: with bounds x 100, width 40 and a
        // region 60 wide, the sprite x is 100 + 20 - 30 = 90.
        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
