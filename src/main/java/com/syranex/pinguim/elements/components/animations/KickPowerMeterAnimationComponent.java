/*
 * Draws a kick power bar whose width follows how long the player has been CHARGING. It fills in
 * half a second and drains quickly after charging stops, while its green channel falls as
 * colorPercent rises.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class KickPowerMeterAnimationComponent implements GameComponent {
    float sizePercent = 0;
    float chargeTime = 0;
    float colorPercent = 0;
    @Override
    public void update(Stage world, GameObject object, float delta) {
        if (object.currentFrame == null) {
            object.currentFrame = Assets.atlas.findRegion("barra-chute");
            object.sprite.setRegion(object.currentFrame);
        }

        if(world.player.state==State.CHARGING){
            chargeTime += delta;
            // Full after 0.5 s: chargeTime 0.25 gives 50%; only sizePercent is capped at 100.
            sizePercent = (chargeTime*100)/0.5f;
            // colorPercent is neither capped nor reset when charging ends, so the bar keeps the
            // color it had when the charge stopped.
            colorPercent = (chargeTime*100)/0.5f;
            sizePercent = Math.min(sizePercent,100);
        }else{
            chargeTime = 0;
            if(sizePercent>0) {
                // Drains at 1000% per second, so a full bar empties in 0.1 s; it can dip below
                // zero for one update before the else branch sets it to 0.
                sizePercent -= 1000 * delta;
            }else {
                sizePercent = 0;
            }
        }
        object.sprite.setColor(0.9f,1-colorPercent/100,0,0.8f);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        // Width is the region's width scaled by sizePercent, and height is half the region's
        // height.
        object.sprite.setSize(
                (Math.abs(object.currentFrame.getRegionWidth())/100f)*sizePercent,
                Math.abs(object.currentFrame.getRegionHeight())/2);

    }
}
