/*
 * Animates the armadillo with a ping-pong idle loop while STAND and a longer looping sequence
 * while ANGRY. The sprite is drawn 40 units left of the bounds centre in every state. A DYING
 * object keeps its last frame and is flagged upside down.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class ArmadilloAnimationComponent implements GameComponent {

    float stateTime = 0;

    public final Animation animationStand;
    public final Animation animationCrying;

    public ArmadilloAnimationComponent() {
        animationStand = new Animation(0.25f, Assets.atlas.findRegion("tatu"), Assets.atlas.findRegion("tatu-2"), Assets.atlas.findRegion("tatu-3"));
        // LOOP_PINGPONG runs the three idle frames forward and then back, instead of jumping from
        // the last frame to the first.
        animationStand.setPlayMode(Animation.LOOP_PINGPONG);
        // Fourteen frames at 0.12s give a 1.68s cycle. tatu-12 and tatu-11 repeat at the end, so
        // the cycle steps back through them before wrapping to tatu-4.
        animationCrying = new Animation(0.12f, Assets.atlas.findRegion("tatu-4"), Assets.atlas.findRegion("tatu-5"),
                Assets.atlas.findRegion("tatu-6"),
                Assets.atlas.findRegion("tatu-7"),
                Assets.atlas.findRegion("tatu-8"),
                Assets.atlas.findRegion("tatu-9"),
                Assets.atlas.findRegion("tatu-10"),
                Assets.atlas.findRegion("tatu-11"),
                Assets.atlas.findRegion("tatu-12"),
                Assets.atlas.findRegion("tatu-13"),
                Assets.atlas.findRegion("tatu-14"),
                Assets.atlas.findRegion("tatu-15"),
                Assets.atlas.findRegion("tatu-12"),
                Assets.atlas.findRegion("tatu-11")
                );
        animationCrying.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        // This counter is advanced on every update, but frame selection reads object.stateTime.
        stateTime += deltaTime;

        float offsetX = -40;
        // Only STAND and ANGRY choose a frame. Any other state reuses the previous currentFrame.
        switch (object.state) {
            case STAND:
                object.currentFrame = animationStand.getKeyFrame(object.stateTime);
                break;
            case ANGRY:
                object.currentFrame = animationCrying.getKeyFrame(object.stateTime);
                break;
        }
        if (object.state==State.DYING) {
            object.spriteUpsideDown = true;
        }
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f + offsetX);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
