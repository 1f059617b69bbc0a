/*
 * Picks the bat's facing, animation frame, flip flag and vertical offset on each update from its
 * state and velocity. It then sizes the sprite to the chosen frame and centres it on the object's
 * bounds. Frames are looked up from object.stateTime, so their timing follows whatever advances
 * that field.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class BatAnimationComponent implements GameComponent{

    /**
     * Two wing frames, each held for 0.09 seconds and looped by the constructor.
     */
    public final Animation animationFlying = new Animation(0.09f, Assets.atlas.findRegion("morcego-1"), Assets.atlas.findRegion("morcego-2"));
    public final Animation animationSleep = new Animation(0.05f,Assets.atlas.findRegion("morcego-3"));
    public BatAnimationComponent(){
        animationFlying.setPlayMode(Animation.LOOP);
        animationSleep.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Flying frames sit 5 units below the centre of the bounds, and the hanging sleep pose
        // switches this to 5 units above.
        float offset=-5.0f;
        // Zero horizontal velocity counts as facing right.
        if(object.velocity.x<0){
            object.direction = Direction.LEFT;
        }else{
            object.direction = Direction.RIGHT;
        }
        switch (object.state){
            case STUN:
                object.currentFrame= animationFlying.getKeyFrame(object.stateTime);
                object.spriteUpsideDown=false;
                break;
            case ATTACKING:
                object.currentFrame = animationFlying.getKeyFrame(object.stateTime);
                object.spriteUpsideDown=false;
                break;
            // DYING and every other unlisted state land here, so a dying bat that is barely moving
            // vertically also shows the sleep frame.
            default:
                object.currentFrame= animationFlying.getKeyFrame(object.stateTime);
                // nearly no vertical movement: the bat hangs asleep, upside down
                if (Math.abs(object.velocity.y) < 5.0f ) {
                    object.currentFrame= animationSleep.getKeyFrame(object.stateTime);
                    object.spriteUpsideDown=true;
                    offset=5.0f;
                }
                break;
        }
        // This runs after the switch, so a dying bat is drawn upside down whichever branch ran.
        if(object.state==State.DYING){
            object.spriteUpsideDown=true;
        }


        object.sprite.setRegion(object.currentFrame);
        // Centres the frame horizontally on the bounds: x 100, width 20 and a 32-wide frame give
        // 100 + 10 - 16 = 94.
        object.sprite.setX(object.bounds.x+object.bounds.width*0.5f-object.currentFrame.getRegionWidth()*0.5f);
        object.sprite.setY(object.bounds.y+object.bounds.height*0.5f-object.currentFrame.getRegionHeight()*0.5f+offset);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),Math.abs(object.currentFrame.getRegionHeight()));


    }
}
