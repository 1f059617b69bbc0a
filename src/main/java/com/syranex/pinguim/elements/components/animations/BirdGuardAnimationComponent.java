/*
 * Selects the bird guard's frame from its state using a clock kept by the component. It then sizes
 * the sprite to that frame and centres it on the bounds, raised 10 units. Because time is never
 * reset, a change of state picks up each animation at the current clock rather than at its first
 * frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class BirdGuardAnimationComponent implements GameComponent {

    float time=0;
    /**
     * Fourteen frames at 0.07 seconds in ping-pong mode play forward and then backward, each pass
     * taking about 0.98 seconds.
     */
    public final Animation animationFlying = new Animation(0.07f, Assets.atlas.findRegion("birdguard-1"), Assets.atlas.findRegion("birdguard-2"),Assets.atlas.findRegion("birdguard-3"),
            Assets.atlas.findRegion("birdguard-1"), Assets.atlas.findRegion("birdguard-2"),Assets.atlas.findRegion("birdguard-3"),
            Assets.atlas.findRegion("birdguard-4"),
            Assets.atlas.findRegion("birdguard-4"), Assets.atlas.findRegion("birdguard-5"),
            Assets.atlas.findRegion("birdguard-5"), Assets.atlas.findRegion("birdguard-4"),Assets.atlas.findRegion("birdguard-4"), Assets.atlas.findRegion("birdguard-5"),Assets.atlas.findRegion("birdguard-5"));
    public final Animation animationStand = new Animation(0.16f,Assets.atlas.findRegion("birdguard-4"),Assets.atlas.findRegion("birdguard-5"));
    /**
     * This is a single frame, so its one-second duration has no visible effect and the attack pose
     * shows at any time.
     */
    public final Animation animationAttack = new Animation(1,Assets.atlas.findRegion("birdguard-6"));

    public BirdGuardAnimationComponent(){
        animationFlying.setPlayMode(Animation.LOOP_PINGPONG);
        animationStand.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        time+=delta;
        switch (object.state){
            case FLYING:
                object.currentFrame = animationFlying.getKeyFrame(time);
                break;
            case ATTACKING:
                object.currentFrame=animationAttack.getKeyFrame(time);
                break;
            // Every state other than FLYING and ATTACKING shows the two-frame stand loop, which
            // repeats every 0.32 seconds.
            default:
                object.currentFrame=animationStand.getKeyFrame(time);
        }

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f+10);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),Math.abs(object.currentFrame.getRegionHeight()));

    }
}
