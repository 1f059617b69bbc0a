/*
 * Sets the object's facing direction from its horizontal velocity. It then samples either a
 * looping idle animation or a long attack animation at the object's stateTime. The sprite is
 * centred on the bounds at the frame's pixel size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class EelAnimationComponent implements GameComponent {


    float defaultY = 44f;
    float defaultX = 179f;

    /**
     * The idle animation ping-pongs over three regions, 1-3-4-3, at 0.12 s per frame, for a 0.48 s
     * cycle.
     */
    public final Animation animation;
    public final Animation animationAttack;

    public EelAnimationComponent() {
        animation = new Animation(0.12f,
                                Assets.atlas.findRegion("eel-1"),
                                Assets.atlas.findRegion("eel-3"),
                                Assets.atlas.findRegion("eel-4")
        );
        animation.setPlayMode(Animation.LOOP_PINGPONG);

        // The attack animation has 39 frames at 0.07 s each and keeps the default play mode. It
        // runs once over 2.73 s and then holds its last frame, eel-5, for as long as the state
        // stays ATTACKING.
        animationAttack = new Animation(0.07f,
                Assets.atlas.findRegion("eel-5"),
                Assets.atlas.findRegion("eel-5"),
                Assets.atlas.findRegion("eel-6"),
                Assets.atlas.findRegion("eel-6"),
                Assets.atlas.findRegion("eel-7"),
                Assets.atlas.findRegion("eel-7"),
                Assets.atlas.findRegion("eel-8"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-8"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-10"),
                Assets.atlas.findRegion("eel-9"),
                Assets.atlas.findRegion("eel-8"),
                Assets.atlas.findRegion("eel-7"),
                Assets.atlas.findRegion("eel-7"),
                Assets.atlas.findRegion("eel-6"),
                Assets.atlas.findRegion("eel-6"),
                Assets.atlas.findRegion("eel-5")
        );
    }


    @Override
    public void update(Stage world, GameObject eel, float delta) {

        // Zero horizontal velocity leaves the direction unchanged, so the object keeps facing the
        // way it last moved.
        if(eel.velocity.x < 0) {
            eel.direction = Direction.LEFT;
        } else if(eel.velocity.x > 0) {
            eel.direction = Direction.RIGHT;
        }
        // Both animations are sampled at the object's shared stateTime. Which frame of the attack
        // shows first therefore depends on stateTime's value on entering ATTACKING.
        if(eel.state == State.ATTACKING) {
            eel.currentFrame = animationAttack.getKeyFrame(eel.stateTime);
        } else {
            eel.currentFrame = animation.getKeyFrame(eel.stateTime);
        }



        eel.sprite.setRegion(eel.currentFrame);

        float dx = eel.currentFrame.getRegionWidth() - defaultX;
        dx = 0;

        // Centres the frame horizontally on the bounds. For bounds x 50, width 30 and a 100-pixel
        // frame, x = 50 + 15 - 50 = 15.
        eel.sprite.setX(eel.bounds.x + eel.bounds.width * 0.5f - eel.currentFrame.getRegionWidth() * 0.5f + dx/2);

        float dy = eel.currentFrame.getRegionHeight() - defaultY;
        dy = 0;
        eel.sprite.setY(eel.bounds.y + eel.bounds.height * 0.5f - eel.currentFrame.getRegionHeight() * 0.5f + dy/2);



        eel.sprite.setSize(Math.abs(eel.currentFrame.getRegionWidth()), Math.abs(eel.currentFrame.getRegionHeight()));
    }
}
