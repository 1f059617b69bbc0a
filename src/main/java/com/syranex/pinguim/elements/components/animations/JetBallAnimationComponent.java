/*
 * Draws an object with a fixed frame and, while it is visible, sends out a smoke particle every
 * 0.2 s. During AIMING it shows a separate decoration ball centered on the object. Each update
 * first runs the particle timer, then the one-time setup that adds the ball to the stage and sets
 * the frame, then the positioning of both sprites.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class JetBallAnimationComponent implements GameComponent {

    /**
     * Gates the one-time setup so the decoration ball is added to the stage once and the frame
     * lookup happens once.
     */
    boolean firstUpdate = true;
    /**
     * Holds only the newest particle; older particles are no longer moved by this component.
     */
    GameObject particle = null;
    /**
     * Countdown to the next emission; since it starts at 0.2, the first smoke appears after 0.2 s
     * of updates.
     */
    float emmitTime = 0.2f;
    final float EMMIT_TIME = 0.2f;
    /**
     * Built when the component is created, before any stage exists, so it is only drawn once
     * update adds it to world.objects.
     */
    GameObject fakeBall = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0, 45, 45);
    {
        fakeBall.currentFrame = Assets.atlas.findRegion("bola1");
        fakeBall.sprite.setRegion(fakeBall.currentFrame);
        fakeBall.drawOrder = 2;
        fakeBall.sprite.setSize(
                Math.abs(fakeBall.currentFrame.getRegionWidth()), Math.abs(fakeBall.currentFrame.getRegionHeight()));

    }


    @Override
    public void update(Stage world, GameObject object, float delta) {
        updateParticle(world, object, delta);

        if(firstUpdate){
            world.objects.add(fakeBall);
            object.drawOrder = 2;
            object.currentFrame = Assets.atlas.findRegion("zagallo9");
            object.sprite.setRegion(object.currentFrame);
            firstUpdate=false;
        }
        if(object.state == State.AIMING){
            fakeBall.visible=true;
            // Centers the ball horizontally on the object: object x 100, width 60 and ball width
            // 45 give 100 + 30 - 22.5 = 107.5.
            fakeBall.bounds.x = object.bounds.x + object.bounds.width/2 - fakeBall.bounds.width/2;
            fakeBall.bounds.y = object.bounds.y;
        }else{
            fakeBall.visible=false;
        }



        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

        // The ball's size is set only in the initializer; here only its position follows its
        // bounds.
        fakeBall.sprite.setX(fakeBall.bounds.x
                + fakeBall.bounds.width * 0.5f - fakeBall.currentFrame.getRegionWidth() * 0.5f);
        fakeBall.sprite.setY(fakeBall.bounds.y + fakeBall.bounds.height * 0.5f
                - fakeBall.currentFrame.getRegionHeight() * 0.5f);


    }

    private void updateParticle(Stage world, GameObject object, float delta) {
        // The timer counts down even while the object is hidden, so it can be far below zero when
        // the object becomes visible, and one particle is emitted at once.
        emmitTime -= delta;
        if(object.visible) {
            if(emmitTime<0) {
                // The spawn point passed here is replaced in this same call by the block below,
                // which moves the particle to the object's horizontal center, 20 pixels below its
                // top.
                particle = ObjectFactory.getParticle(
                    object.bounds.x - 45,
                    object.bounds.y + object.bounds.height / 2,
                    "jetsmoke");
                particle.drawOrder = 1;
                world.objects.add(particle);
                // Resetting to the constant rather than adding it means leftover negative time is
                // dropped.
                emmitTime = EMMIT_TIME;
            }
        }
        if (particle!=null){
            particle.bounds.x = object.bounds.x + object.bounds.width / 2;
            particle.bounds.y = object.bounds.y+object.bounds.height - 20;
        }
    }
}
