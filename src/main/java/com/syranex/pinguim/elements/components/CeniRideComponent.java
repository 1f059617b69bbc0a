/*
 * Scripts a ride through a step counter in state. The object descends, rises partway with the
 * player held to it, carries the player sideways, returns to its start height and then disables
 * itself. Keys are switched off on every call, and only the final step turns them back on. time
 * restarts at 0 on each step change and drives linear interpolation from the remembered start
 * point.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.InputController;

public class CeniRideComponent implements GameComponent {

    int state = 0;
    float time = 0;
    float startY = 0;
    float startX = 0;
    float shiftY = 360;
    float shiftX = 2500;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        InputController.enableKeys = false;
        time += delta;

        switch (state) {

            case 0: // start

                startY = object.bounds.y;
                startX = object.bounds.x;
                state++;
                time = 0;

                break;

            case 1:

                // Over one second y goes from startY to startY - 360.
                object.bounds.y
                    = Interpolation.linear.apply(
                        startY,
                        startY - shiftY,
                        Math.min(time, 1F));

                if (time > 1.0F) {
                    state++;
                    time = 0;
                }

                break;

            case 2:

                // alpha is capped at 0.5, so y only travels halfway back: with shiftY 360 it stops
                // at startY - 180 and holds there until the second is up.
                object.bounds.y
                    = Interpolation.linear.apply(
                        startY - shiftY,
                        startY,
                        Math.min(time, 0.5F));

                world.player.bounds.y = object.bounds.y - world.player.bounds.height;
                // The player is held at the ride's height on every update, with linked objects
                // cleared and vertical speed zeroed.
                world.player.linkedObjects.clear();
                world.player.velocity.y = 0;

                if (time > 1.0F) {
                    state++;
                    time = 0;
                }

                break;

            case 3: // move

                float divTime = 5;

                // x covers shiftX 2500 over divTime 5 seconds, or 500 units per second, while y
                // stays where step 2 left it.
                object.bounds.x
                    = Interpolation.linear.apply(
                        startX,
                        startX + shiftX,
                        Math.min(time / divTime, 1F));

                world.player.bounds.x = object.bounds.x + object.bounds.width / 2 - world.player.bounds.width;
                world.player.bounds.y = object.bounds.y - world.player.bounds.height;
                world.player.velocity.y = 0;
                world.player.linkedObjects.clear();

                if (time > divTime) {
                    state++;
                    time = 0;
                }

                break;

            case 4: // end

                // alpha starts at 0.5, resuming from startY - 180 where step 2 stopped, and
                // reaches startY at one second.
                object.bounds.y
                    = Interpolation.linear.apply(
                        startY - shiftY,
                        startY,
                        Math.min(Math.max(0.5F, time), 1F));

                if (time > 1.0F) {
                    state++;
                    time = 0;
                }

                break;

            case 5: // kill

                InputController.enableKeys = true;
                object.enabled = false;
        }
    }
}
