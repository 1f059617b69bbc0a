/*
 * Animates a moving object. It faces the way its horizontal velocity points, plays a two-frame
 * animation on its state time, and centres the sprite on its bounds.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class TiroPeixeBolaAnimationComponent implements GameComponent {
    public final Animation animation = new Animation(0.15f, Assets.atlas.findRegion("peixe-bola-1"), Assets.atlas.findRegion("peixe-bola-2"));


    public TiroPeixeBolaAnimationComponent(){
    }

    @Override
    public void update(Stage world, GameObject shoot, float delta) {
        // Zero velocity counts as RIGHT, so a stopped object always faces right.
        if(shoot.velocity.x < 0){
            shoot.direction = Direction.LEFT;
        } else {
            shoot.direction = Direction.RIGHT;
        }
        
        // No play mode is set, so the default mode holds the second frame after 0.15 s; at state
        // time 0.4 the index is min(1, 2) = 1.
        shoot.currentFrame = animation.getKeyFrame(shoot.stateTime);
        shoot.sprite.setRegion(shoot.currentFrame);

        shoot.sprite.setX(shoot.bounds.x + shoot.bounds.width / 2f - shoot.currentFrame.getRegionWidth()/2f);
        shoot.sprite.setY(shoot.bounds.y + shoot.bounds.height / 2f - shoot.currentFrame.getRegionHeight()/2f);
        shoot.sprite.setSize(Math.abs(shoot.currentFrame.getRegionWidth()), Math.abs(shoot.currentFrame.getRegionHeight()));
    }
}
