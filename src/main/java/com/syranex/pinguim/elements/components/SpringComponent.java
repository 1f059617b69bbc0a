/*
 * Bounces falling objects off a spring. Each update looks for one object landing on the spring's
 * top half, holds it still for a short squash, then launches it upward with the configured impulse
 * and plays a sound. Two animations share the clock state: a squash while an object is on the
 * spring, and an idle one otherwise. A launch resets that clock, so the idle frames and the lift
 * effect start over.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.SoundManager;

import java.util.HashMap;
import java.util.Map;

public class SpringComponent implements GameComponent {

    GameObject go;
    /**
     * Seconds the current object has been held on the spring; reset to zero on any update with
     * nothing on it.
     */
    float repulsionTime = 0.0f;

    final float MAX_REPULSION_TIME = 0.15f;

    final String KEY_SPRING_ONE = "so";
    final String KEY_SPRING_TWO = "st";

    // Map that holds an animation for any given string id
    public final Map<String, Animation> animationMap;

    float state = 0f;
    int impulse = 0;

    /**
     * Window after state resets during which the idle sprite is drawn 30 pixels higher.
     */
    final float TIME_STRECHT = 0.2f;

    /**
     * When false, only the physics run; frames and sprite are left untouched.
     */
    public boolean animation = true;

    public SpringComponent(int impulse) {
        animationMap = new HashMap<>();
        animationMap.put(KEY_SPRING_ONE, new Animation(0.05f, Assets.atlas.findRegion("mola1"), Assets.atlas.findRegion("mola2"), Assets.atlas.findRegion("mola3")));
        animationMap.put(KEY_SPRING_TWO, new Animation(0.2f, Assets.atlas.findRegion("mola4"), Assets.atlas.findRegion("mola1")));
        this.impulse = impulse;
    }

    @Override
    public void update(Stage world, GameObject spring, float delta) {
        state = state + delta;

        // is it really overlapping ?
        go = null;

        // Takes the first match in list order. The object must be collidable, airborne, falling
        // and not the spring itself, and its bottom must be above the spring's middle: with a
        // spring at y 100 and height 40, only objects with y above 120 are caught.
        for (int counter = 0; counter < world.objects.size(); counter++) {
            if (world.objects.get(counter).collidable && spring.bounds.overlaps(world.objects.get(counter).bounds)
                    && !world.objects.get(counter).onGround && world.objects.get(counter).velocity.y < 0 && !spring.equals(world.objects.get(counter)) && world.objects.get(counter).bounds.y > spring.bounds.y + spring.bounds.height / 2) {
                go = world.objects.get(counter);
                break;
            }
        }

        if (go != null) {
            if (animation) spring.currentFrame = animationMap.get(KEY_SPRING_ONE).getKeyFrame(state);
            // Zeroing vertical speed on every frame keeps the object resting on the spring while
            // it loads.
            go.velocity.y = 0f;

            repulsionTime += delta;
            // At 60 updates a second, with delta about 0.0167, the sum first passes 0.15 on about
            // the tenth frame.
            if (repulsionTime > MAX_REPULSION_TIME) {
                go.velocity.y = impulse;
                // Play sound
                SoundManager.playSound("jumpSound", 0.4f);

                state = 0;
            }
        } else {
            if (animation) spring.currentFrame = animationMap.get(KEY_SPRING_TWO).getKeyFrame(state);
            repulsionTime = 0;
        }

        if (animation) {
            spring.sprite.setRegion(spring.currentFrame);


            // set position according the center of the bounds
            spring.sprite.setX(spring.bounds.x + spring.bounds.width * 0.5f
                    - spring.currentFrame.getRegionWidth() * 0.5f);
            spring.sprite.setY(spring.bounds.y + spring.bounds.height * 0.5f
                    - spring.currentFrame.getRegionHeight() * 0.5f);

            // STRECH!!! lift the sprite shortly after a bounce
            if (go == null && state < TIME_STRECHT) {
                spring.sprite.setY(spring.bounds.y + spring.bounds.height * 0.5f
                        - spring.currentFrame.getRegionHeight() * 0.5f + 30);
            }

            // update sprites size
            spring.sprite.setSize(Math.abs(spring.currentFrame.getRegionWidth()),
                    Math.abs(spring.currentFrame.getRegionHeight()));
        }
    }
}
