/*
 * Selects frames just as the regular character component does, by state and horizontal speed, but
 * scales the chosen frame to the object's width instead of drawing it at its pixel size. The
 * sprite is left-aligned with the bounds and vertically centred using the scaled height plus the
 * state's offset: 46 px when crying, or a bob of up to 8 px while charging in place.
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

public class CeniPenaltyAnimationComponent implements GameComponent {
    public final Animation animation;
    public final Animation animationCrying;
    float animationPeriod = 0.2f;
    float previousY = 0;

    public CeniPenaltyAnimationComponent() {
        animation = new Animation(0.2f,
                Assets.atlas.findRegion("ceni"),
                Assets.atlas.findRegion("ceni-2"));
        this.animation.setPlayMode(Animation.LOOP);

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
            if (previousY == object.bounds.y) {
                // Bob only while y matches the previous charging update; stateTime 0.25 gives
                // sinDeg(90) * 8 = 8 px, and the bob repeats every second.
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

        // Scale the frame to the object's width, keeping its aspect ratio
        float razao = (object.bounds.width / (float) object.currentFrame.getRegionWidth());
        // Example: bounds width 50 and a 100 x 120 frame give a ratio of 0.5, so the sprite is
        // drawn 50 x 60.
        float cWidth = object.bounds.width;
        float cheight = object.currentFrame.getRegionHeight() * razao;

        object.sprite.setRegion(object.currentFrame);
        // Adding and subtracting half the width cancels out, so the sprite's left edge equals
        // bounds.x.
        object.sprite.setX((object.bounds.x + cWidth * 0.5f) - cWidth * 0.5f);
        // Centred vertically with the scaled height: bounds y = 0, height 40 and a scaled height
        // of 60 put the sprite at 20 - 30 = -10 before the offset.
        object.sprite.setY((object.bounds.y + object.bounds.height * 0.5f) - (cheight * 0.5f) + offsetY);
        object.sprite.setSize(cWidth, cheight);
    }
}
