/*
 * Drives swimming strokes from the jump key. An underwater object pressing jump afresh gets an
 * upward burst and the SWIMMING state, which lasts 0.6 seconds unless renewed or the object leaves
 * the water. Nothing happens while the object is CHARGING.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class SwimComponent implements GameComponent {

    float swimTime = 0f;
    boolean justPressed = false;
    float delay = 0f;
    final float DELAY = 0.25f;
    final float IMPLUSE = 700;

    boolean previousUnderwater = false;

    boolean resetY = true;

    public SwimComponent() {
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // Together with the assignment at the end of update, this is true only on the first frame
        // jump is held after a frame without it, so holding the key gives one stroke.
        justPressed = justPressed && InputController.test(Command.JUMP);

        if (object.state != State.CHARGING) {
            if (object.state == State.SWIMMING) {
                swimTime = swimTime - delta;

                delay = delay - delta;

                // on the edge of swimming
                if (swimTime < 0 || !object.underwater) {
                    object.state = State.STAND;
                    swimTime = 0;
                }

                // A new stroke while already swimming needs the 0.25 second delay to have run out,
                // and resetting stateTime restarts the stroke animation.
                if (object.underwater && justPressed && delay < 0) {
                    SoundManager.playSound("swimSound", 0.4f);
                    object.state = State.SWIMMING;
                    swimTime = 0.6f;
                    object.velocity.y = 770;
                    delay = DELAY;
                    object.stateTime = 0f;

                }
            } else {
                // Starting a swim needs the object underwater on this frame and the previous one,
                // and not rising.
                if (previousUnderwater && object.underwater && object.velocity.y <= 0 && justPressed) {
                    SoundManager.playSound("swimSound", 0.4f);
                    object.state = State.SWIMMING;
                    swimTime = 0.6f;
                    object.velocity.y = IMPLUSE;
                    object.accel.y = 0;

                    delay = DELAY;
                }
            }
        }

        justPressed = !InputController.test(Command.JUMP) ? true : false;
        previousUnderwater = object.underwater;
    }
}
