/*
 * Plays a looping two-frame ant walk and keeps the object's facing in step with the sign of its
 * horizontal velocity. The sprite is centred on the bounds each update.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class AntAnimationComponent implements GameComponent {

    public final Animation animation;

    public AntAnimationComponent() {
        animation = new Animation(0.15f, Assets.atlas.findRegion("ant-1") , Assets.atlas.findRegion("ant-2"));
        // LOOP wraps the time. With 0.15s frames, stateTime 0.4 gives index (int)(0.4/0.15) = 2,
        // and 2 mod 2 = 0, so the first frame shows.
        animation.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        // A velocity of exactly zero counts as RIGHT, so a stopped ant faces right.
        if (object.velocity.x < 0) {
            object.direction = Direction.LEFT;
        } else {
            object.direction = Direction.RIGHT;
        }
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
