/*
 * Draws a rolling ball whose frame is picked from how far it moved horizontally since the last
 * update, and raises the sprite while the ball is underwater. The water object is found once in
 * the stage and then cached in a field.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.HashMap;
import java.util.Map;

public class BallAnimationComponent implements GameComponent {

    public final Map<String, Animation> animationMap;

    GameObject water;

    float rotation = 0.0f;
    final String KEY_ROLLING = "roll";

    public BallAnimationComponent() {
        animationMap = new HashMap<String, Animation>();
        animationMap.put(KEY_ROLLING, new Animation(0.3f, Assets.atlas.findRegion("bola4"), Assets.atlas.findRegion("bola3"), Assets.atlas.findRegion("bola2"), Assets.atlas.findRegion("bola1")));
        animationMap.get(KEY_ROLLING).setPlayMode(Animation.LOOP);

    }


    float oldX = 0;
    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        float offsetY = 0;
        if (object.underwater) {
            // The first underwater update scans world.objects for a WATER object and keeps it, and
            // later updates reuse it.
            if (water == null) {
                for(GameObject o: world.objects) {
                    if (o.objectType == ObjectType.WATER) {
                        water = o;
                        break;
                    }
                }
            }

            // This is the water's height minus the ball's centre y, clamped to 0..30. For example,
            // water height 100 and a ball at y 60 with height 20 give 100 - 70 = 30.
            float waterDif = (water.bounds.height - (object.bounds.y + object.bounds.height/2f));
            offsetY = Math.max(0, Math.min(30, waterDif));
        }

        // The x distance moved in this update is used as the animation time. Moving 0.5 gives
        // index (int)(0.5/0.3) = 1, which is bola3, and standing still shows bola4.
        rotation = Math.abs(object.bounds.x - oldX);
        oldX = object.bounds.x;
        object.currentFrame = animationMap.get(KEY_ROLLING).getKeyFrame(rotation);
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f - 10 + offsetY);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
