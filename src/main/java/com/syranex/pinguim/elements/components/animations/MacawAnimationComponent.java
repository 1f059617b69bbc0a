/*
 * Picks one of two fixed frames by vertical velocity, marks the sprite upside down once the object
 * is DYING, and centers the frame on the bounds 10 pixels higher.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class MacawAnimationComponent implements GameComponent{

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Rising (positive y velocity) shows the second frame; falling or at rest shows the first.
        if(object.velocity.y >0){
            object.currentFrame = Assets.atlas.findRegion("macaw-2");
        }else{
            object.currentFrame = Assets.atlas.findRegion("macaw-1");
        }

        // Set only here and never cleared, so the flip stays on once DYING is reached.
        if (object.state == State.DYING) {
            object.spriteUpsideDown = true;
        }

        object.sprite.setRegion(object.currentFrame);

        object.sprite.setX(object.bounds.x
                + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f +10);
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
