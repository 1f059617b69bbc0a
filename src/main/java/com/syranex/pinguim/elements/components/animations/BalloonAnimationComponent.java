/*
 * Draws a balloon whose colour is picked at random when the component is built. The sprite is
 * created on the first update and then rocked with small per-frame rotations. Later updates only
 * reposition, scale and rotate that sprite.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.Random;

public class BalloonAnimationComponent implements GameComponent {

    boolean initial  = true;

    float deltaTime;
    float scale = 1;
    boolean green;

    public BalloonAnimationComponent(float scale) {
        this.scale = scale;
        green = new Random().nextBoolean();
    }

    public BalloonAnimationComponent() {
        this(1);
    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        // The object's sprite is replaced once here, so any sprite it had before is dropped.
        if (initial) {
            initial = false;
            if (green) {
                object.currentFrame = Assets.atlas.findRegion("balloon-green");
            } else {
                object.currentFrame = Assets.atlas.findRegion("balloon-yellow");
            }
            object.sprite = new Sprite(object.currentFrame);
        }
        if (object.currentFrame == null) {
            object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
        }
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
        object.sprite.setScale(scale);

        this.deltaTime += deltaTime;
        // The timer wraps every second, and rotate adds 0.5 - t degrees. For example, it adds +0.3
        // at t = 0.2 and -0.3 at t = 0.8, so the balloon turns one way for half a second and then
        // back.
        this.deltaTime = this.deltaTime % 1;

        object.sprite.rotate(0.5f - this.deltaTime);
    }
}
