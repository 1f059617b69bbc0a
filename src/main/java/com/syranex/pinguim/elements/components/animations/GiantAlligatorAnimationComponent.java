/*
 * Loops an eleven-frame walk animation for a large enemy, timed by the object's stateTime. It sets
 * the facing from the sign of the horizontal velocity and centers the frame on the bounds at
 * native size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class GiantAlligatorAnimationComponent implements GameComponent {
    public final Animation animation;
    {
        // Frames 1 and 4 are each listed three times, so those poses hold for 0.3 s while the
        // others last 0.1 s; a full cycle takes 1.1 s.
        animation = new Animation(0.1f, Assets.atlas.findRegion("jacare-pata-1"),
                Assets.atlas.findRegion("jacare-pata-1"),
                Assets.atlas.findRegion("jacare-pata-1"),
                Assets.atlas.findRegion("jacare-pata-2"),
                Assets.atlas.findRegion("jacare-pata-3"),
                Assets.atlas.findRegion("jacare-pata-4"),
                Assets.atlas.findRegion("jacare-pata-4"),
                Assets.atlas.findRegion("jacare-pata-4"),
                Assets.atlas.findRegion("jacare-pata-5"),
                Assets.atlas.findRegion("jacare-pata-6"),
                Assets.atlas.findRegion("jacare-pata-7"));
        animation.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Zero velocity counts as RIGHT here, so a stopped object always turns to face right.
        if(object.velocity.x<0){
            object.direction = Direction.LEFT;
        }else{
            object.direction = Direction.RIGHT;
        }

        // This component reads object.stateTime but never advances it, so the frame only changes
        // if other code moves that clock.
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        // Math.abs keeps the size positive even if a region reports a negative width or height.
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
