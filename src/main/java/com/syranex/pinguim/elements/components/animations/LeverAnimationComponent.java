/*
 * Shows a lever flipping between two three-frame animations, one for ON and the reverse for every
 * other state. Each state change restarts the local clock so the flip plays from its first frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class LeverAnimationComponent implements GameComponent {

    /**
     * Starts as null, so the first update always counts as a change and resets time.
     */
    State previousState;
    float time = 0;
    public final Animation animationOn;

    public final Animation animationOff ;

    {
        animationOn = new Animation(0.1f, Assets.atlas.findRegion("lever-1"),
                Assets.atlas.findRegion("lever-2"),
                Assets.atlas.findRegion("lever-3"));

        // Same frames in reverse order, so switching off plays the flip backward.
        animationOff = new Animation(0.1f, Assets.atlas.findRegion("lever-3"),
                Assets.atlas.findRegion("lever-2"),
                Assets.atlas.findRegion("lever-1"));
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Any state change, not just ON and OFF, restarts the animation clock.
        if(previousState != object.state){
            time = 0;
            previousState = object.state;
        }
        time+= delta;
        // Every state other than ON, including the initial one, uses the off animation.
        if(object.state == State.ON) {
            object.currentFrame = animationOn.getKeyFrame(time);
        }else{
            object.currentFrame = animationOff.getKeyFrame(time);
        }

        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f +12);
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
