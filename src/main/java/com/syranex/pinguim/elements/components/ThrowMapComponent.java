/*
 * Throws an object at the player in a scripted arc. It stays hidden until the player's x passes
 * triggerX, waits out the delay, then appears and flies from its own position to the player's
 * centre. During the flight the player is frozen and keys are off. When the flight ends both are
 * restored and the object disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.InputController;

public class ThrowMapComponent implements GameComponent {

    // cool helpers
    boolean initial = true;
    /**
     * Start and end points of the flight, captured once on the first flying frame.
     */
    float initX = 0;
    float initY = 0;
    float endX = 0;
    float endY = 0;

    // progress of the flight, from 0 to 1
    float time = 0f;

    // 0: waiting for the trigger, 1: delaying, 2: flying
    int state = 0;

    // player X position that starts the throw
    float triggerX = 99999;

    // delay before the object appears
    float delay = 99999;

    public ThrowMapComponent(float triggerX, float delay) {
        this.triggerX = triggerX;
        this.delay = delay;
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        switch (state) {

            // lets wait for the player trigger shall we?
            case 0:
                object.visible = false;
                // Strictly greater, so a player standing exactly at triggerX does not start the
                // throw.
                if (world.player.bounds.x > triggerX) {
                    state++;
                }
                break;

            // lets delay this..
            case 1:
                object.visible = false;
                delay -= delta;
                if (delay <= 0) {
                    state++;
                    object.visible = true;
                }
                break;

            // fly towards the player in an arc
            case 2:
                world.player.freeze = true;
                InputController.enableKeys = false;

                if (initial) {
                    initX = object.bounds.x;
                    initY = object.bounds.y;
                    endX = world.player.bounds.x + world.player.bounds.width / 2;
                    endY = world.player.bounds.y + world.player.bounds.height / 2;
                    initial = false;
                }

                // time grows by half of delta, so the flight takes two seconds.
                time += delta * 0.5f;
                object.bounds.x = Interpolation.linear.apply(initX, endX, time);
                // x moves linearly while y eases out and adds a hump of sin(time*180°)*200. The
                // hump is zero at both ends and 200 pixels at time 0.5.
                object.bounds.y = Interpolation.sineOut.apply(initY, endY, time) + MathUtils.sinDeg(time * 180f) * 200;

                if (time > 1f) {
                    world.player.freeze = false;
                    InputController.enableKeys = true;
                    object.enabled = false;
                }

                break;
        }
    }
}
