/*
 * Picks a frame for its object on each update from the object's state, then sizes the sprite to
 * that frame and centres it on the object's bounds. Standing plays one of two looping idle cycles,
 * shooting plays a short throw cycle, and dying shows one fixed frame flipped upside down.
 * Shooting also re-rolls which idle cycle the next standing phase uses, so that choice is state
 * kept between calls.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.Random;

public class SlothAnimationComponent implements GameComponent {

    float stateTime = 0;
    final Random random = new Random();
    /**
     * Starts false, so the first standing phase uses the four-frame cycle; only the SHOOTING case
     * changes it.
     */
    boolean alternativeAnimation = false;

    float rotation = 0;
    float targetRotation = 10;
    float velocity = 0;

    public final Animation animationStand = new Animation(0.5f, Assets.atlas.findRegion("preg10"), Assets.atlas.findRegion("preg9"));
    public final Animation animationStandTwo = new Animation(0.5f, Assets.atlas.findRegion("preg10"), Assets.atlas.findRegion("preg9"),
                                                                Assets.atlas.findRegion("preg8"), Assets.atlas.findRegion("preg9"));
    public final Animation animationThrow;

    public SlothAnimationComponent(){
        animationStand.setPlayMode(Animation.LOOP);
        animationStandTwo.setPlayMode(Animation.LOOP);
        // No play mode is set, so the throw keeps the default mode and holds its last frame once
        // its four 0.02 s frames have run, 0.08 s in all.
        animationThrow = new Animation(0.02f, Assets.atlas.findRegion("preg10"), Assets.atlas.findRegion("preg9"),
                                                Assets.atlas.findRegion("preg8"), Assets.atlas.findRegion("preg11"));
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        stateTime += delta;

        switch(object.state){
            case STAND:
                if(alternativeAnimation) {
                    object.currentFrame = animationStand.getKeyFrame(object.stateTime);
                } else {
                    object.currentFrame = animationStandTwo.getKeyFrame(object.stateTime);
                }

                break;
            case DYING:
                // With 0.5 s frames, time 0.2 falls in frame index 0, so the dying pose is always
                // the first idle region.
                object.currentFrame = animationStand.getKeyFrame(0.2f);
                object.spriteUpsideDown = true;
                break;
            case SHOOTING:
                object.currentFrame = animationThrow.getKeyFrame(object.stateTime);
                // Drawn again on every shooting update, so the idle cycle after a throw follows
                // the last draw.
                alternativeAnimation = random.nextBoolean();
                break;
        }

	    object.sprite.setRegion(object.currentFrame);

        // A bounds x of 100 and width of 40 with a 60-wide region gives 100 + 20 − 30 = 90,
        // centring the frame.
        object.sprite.setX(object.bounds.x + object.bounds.width / 2f - object.currentFrame.getRegionWidth()/2f);
        object.sprite.setY(object.bounds.y + object.bounds.height / 2f - object.currentFrame.getRegionHeight()/2f);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
