/*
 * Chooses this character's frame from its state and horizontal speed, then centres the sprite on
 * its bounds with an extra vertical offset. Crying plays a ping-pong clip raised by 46 px, and
 * charging shows a still frame that bobs. Slow movement plays an idle loop facing left, while fast
 * movement shows a defence frame facing the direction of travel.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class CeniAnimationComponent implements GameComponent {
    public final Animation animation;
    public final Animation animationCrying;
    float animationPeriod = 0.2f;
    /**
     * Bounds y seen on the previous charging update; it is only written in the charging branch.
     */
    float previousY = 0;

    public CeniAnimationComponent() {
        animation = new Animation(0.2f,
                Assets.atlas.findRegion("ceni"),
                Assets.atlas.findRegion("ceni-2"));
        this.animation.setPlayMode(Animation.LOOP);

        // Five frames at 0.15 s in ping-pong mode, so the clip runs forward then back instead of
        // jumping from the last frame to the first.
        animationCrying = new Animation(0.15f,
                Assets.atlas.findRegion("ceni-chorando-2"),
                Assets.atlas.findRegion("ceni-chorando-2"),
                Assets.atlas.findRegion("ceni-chorando"),
                Assets.atlas.findRegion("ceni-chorando-3"),
                Assets.atlas.findRegion("ceni-chorando-3")
        );
        this.animationCrying.setPlayMode(Animation.LOOP_PINGPONG);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        float offsetY = 0;
        if (object.state == State.CRYING) {
            object.currentFrame = animationCrying.getKeyFrame(object.stateTime);
            offsetY = 46;
        } else if (object.state == State.CHARGING) {
            object.currentFrame = Assets.atlas.findRegion("ceni-parado");
            // Bob only while the vertical position is unchanged since the last charging update;
            // sinDeg(stateTime * 360) has a 1 s period and the result swings between -8 and 8,
            // e.g. stateTime 0.25 gives 8.
            if (previousY == object.bounds.y) {
                offsetY = MathUtils.sinDeg(object.stateTime * 180 / 0.5f) * 8;
            }
            previousY = object.bounds.y;
        } else if (Math.abs(object.velocity.x) < 300) {
            object.currentFrame = animation.getKeyFrame(object.stateTime);
            object.direction = Direction.LEFT;
        } else {
            object.currentFrame = Assets.atlas.findRegion("ceni-defesa");
            if (object.velocity.x > 0) {
                object.direction = Direction.RIGHT;
            } else {
                object.direction = Direction.LEFT;
            }
        }

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX((object.bounds.x + object.bounds.width * 0.5f) - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY((object.bounds.y + object.bounds.height * 0.5f) - (object.currentFrame.getRegionHeight() * 0.5f) + offsetY);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
