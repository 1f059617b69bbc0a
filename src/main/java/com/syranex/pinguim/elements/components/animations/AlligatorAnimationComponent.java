/*
 * Draws the alligator by picking one of two single-frame animations from the object's state and
 * placing the sprite near the object's bounds, tilted by a fixed angle. Each update writes the
 * chosen region into the object's currentFrame and then sets the sprite's region, rotation,
 * position and size from it.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class AlligatorAnimationComponent implements GameComponent {

    public final Animation animationOpen;
    public final Animation animationClosed;

    public AlligatorAnimationComponent() {
        animationOpen = new Animation(0.2f, Assets.atlas.findRegion("jacare-2"));
        animationClosed = new Animation(0.2f, Assets.atlas.findRegion("jacare-1"));
    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {

        // These are the offsets from the bounds centre. CHARGING makes them (60, 74), and any
        // other state makes them (58, 24).
        float offsetX = 60;
        float offsetY = 24;
        if (object.state==State.CHARGING) {
            object.currentFrame = animationOpen.getKeyFrame(object.stateTime);
            offsetY += 50;
        } else {
            object.currentFrame = animationClosed.getKeyFrame(object.stateTime);
            offsetX -= 2;
        }
        object.sprite.setRegion(object.currentFrame);
        // The -12 degree tilt is set again on every update, whatever the state.
        object.sprite.setRotation(-12.0f);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f + offsetX);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f + offsetY);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
