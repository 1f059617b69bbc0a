/*
 * Draws a rolling egg from a single region, centred on its bounds and lowered 10 pixels. It spins
 * the sprite by the horizontal distance covered since the previous update.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.HashMap;
import java.util.Map;

public class EggAnimationComponent implements GameComponent {

    public final Map<String, Animation> animationMap = new HashMap<String, Animation>();
    final String KEY_ROLLING = "roll";

    /**
     * Holds the distance moved in the last step, not a running angle.
     */
    float rotation = 0f;
    public EggAnimationComponent() {
        animationMap.put(KEY_ROLLING, new Animation(0.3f, Assets.atlas.findRegion("ovo")));
        animationMap.get(KEY_ROLLING).setPlayMode(Animation.LOOP);
    }

    /**
     * Starts at 0, so the first update measures from x = 0. An egg placed at x 300 turns 300
     * degrees on its first update.
     */
    float oldX = 0f;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // the egg rotates by the horizontal distance moved since the last update
        rotation = Math.abs(object.bounds.x - oldX);
        oldX = object.bounds.x;

        // With one region, any sample time returns the same frame, so using rotation as the time
        // has no effect on the image.
        object.currentFrame = animationMap.get(KEY_ROLLING).getKeyFrame(rotation);

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f - 10f);

        // rotate adds to the sprite's current angle, so the spin accumulates. Moving 5 pixels per
        // update turns the egg 5 more degrees each time, and because of abs it turns the same way
        // whichever direction it moves.
        object.sprite.rotate(rotation);
        object.sprite.setOrigin(object.sprite.getWidth() / 2f, object.sprite.getHeight() / 2f);

        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

    }
}
