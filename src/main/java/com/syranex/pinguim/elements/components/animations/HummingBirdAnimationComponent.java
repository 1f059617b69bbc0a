/*
 * Flaps between two frames on its own timer and centers the frame on the bounds, 10 pixels higher.
 * Once the object reaches DYING it flags the sprite to be drawn upside down.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class HummingBirdAnimationComponent implements GameComponent{
    /**
     * Private clock for this component that is never reset, so the 0.1 s two-frame loop runs on
     * regardless of the object's stateTime.
     */
    float time = 0;
    public final Animation animationIdle ;
    {
        animationIdle = new Animation(0.05f, Assets.atlas.findRegion("hummingbird-1"),
                Assets.atlas.findRegion("hummingbird-2"));
        animationIdle.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        time+=delta;
        // The flag is only ever set here, never cleared, so an object that leaves DYING stays
        // upside down.
        if (object.state == State.DYING) {
            object.spriteUpsideDown =true;
        }

        // LOOP mode keeps the frame index cycling however large time grows.
        object.currentFrame = animationIdle.getKeyFrame(time);
        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f +10);
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
