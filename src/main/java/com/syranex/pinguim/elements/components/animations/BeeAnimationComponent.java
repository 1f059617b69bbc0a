/*
 * Chooses the bee's frame and tint from its state. Aiming plays the angry loop and drains green
 * and blue on each update, attacking shows one fixed frame, and every other state plays the idle
 * loop in plain white. The growing tint step is kept in angryTime, which any state other than
 * aiming resets to zero.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class BeeAnimationComponent implements GameComponent{

    public final Animation animationIdle = new Animation(0.05f, Assets.atlas.findRegion("bee1"), Assets.atlas.findRegion("bee2"));
    public final Animation animationAngry = new Animation(0.05f,Assets.atlas.findRegion("bee5"),Assets.atlas.findRegion("bee6"));;
    public final Animation animationAttack = new Animation(0.05f,Assets.atlas.findRegion("bee7"));;
    /**
     * The amount subtracted from green and blue on each aiming update; it persists between calls
     * on this component.
     */
    float angryTime=0;

    public BeeAnimationComponent(){
        animationIdle.setPlayMode(Animation.LOOP);
        animationAngry.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // Nothing in this component sets spriteUpsideDown back to false afterwards.
        if(object.state==State.DYING){
            object.spriteUpsideDown=true;
            object.sprite.setColor(Color.WHITE);
            angryTime=0;
        }

        if(object.state==State.AIMING){
            object.currentFrame = animationAngry.getKeyFrame(object.stateTime);
            // gradually tint the bee red while it aims
            object.sprite.setColor(1,object.sprite.getColor().g-angryTime,object.sprite.getColor().b-angryTime,1);
            // The step grows on each call, so the fade speeds up: with delta 0.015 the first call
            // subtracts 0, the next 0.001 and the next 0.002.
            angryTime+=delta/15;
        }else   if(object.state==State.ATTACKING){
            object.currentFrame = animationAttack.getKeyFrame(object.stateTime);
            object.sprite.setColor(Color.WHITE);
            angryTime=0;
        } else{
            object.currentFrame = animationIdle.getKeyFrame(object.stateTime);
            object.sprite.setColor(Color.WHITE);
            angryTime=0;
        }

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        // The extra 10 lifts the sprite above the centre of the bounds.
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f+10);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),Math.abs(object.currentFrame.getRegionHeight()));


    }
}
