/*
 * Fades the stage background to a target colour once the player stands on the trigger, and
 * restores the original colour when the camera chamber unlocks. The first update records the
 * starting colour. The trigger then waits for contact, counts down delay and blends over one
 * second.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.CameraChamber;
import com.syranex.pinguim.neg.services.input.InputController;

public class ChangeBackgroundColorTriggerComponent implements GameComponent {

    float initB;
    float initG;
    float initR;

    boolean triggerStart;

    float time = 1;

    boolean firstUpdate = true;
    
    public float delay;

    float r;
    float g;
    float b;

    CameraChamber chamber;

    public ChangeBackgroundColorTriggerComponent(float delay, float r, float g, float b, CameraChamber chamber) {

        this.delay = delay;
        this.r = r;
        this.g = g;
        this.b = b;
        this.chamber = chamber;
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (firstUpdate) {

            firstUpdate = false;
            initR = world.background.r;
            initG = world.background.g;
            initB = world.background.b;
        }

        // Unlocking overrides every other step: the colour saved on the first update is restored
        // and the trigger disables itself.
        if (chamber.unlock) {

            object.enabled = false;
            world.background.r = initR;
            world.background.g = initG;
            world.background.b = initB;

        } else {

            if (triggerStart) { // delay e fade in

                if (delay <= 0) {

                    // time falls from 1 to 0 and is clamped there, with alpha = 1 - time. After
                    // 0.25 seconds each channel is a quarter of the way from its initial value to
                    // its target.
                    time -= delta;
                    time = Math.max(time, 0);
                    world.background.r = Interpolation.linear.apply(initR, r, 1 - time);
                    world.background.g = Interpolation.linear.apply(initG, g, 1 - time);
                    world.background.b = Interpolation.linear.apply(initB, b, 1 - time);

                } else {

                    // delay only counts down while keys are enabled.
                    if (InputController.enableKeys) {

                        delay = delay -= delta;
                    }
                }

            } else { // aguarda player

                if (world.player.bounds.overlaps(object.bounds) 
	            		&& world.player.collidable 
	                    && world.player.onGround
	            		&& world.player.onGround) {
	
	                triggerStart = true;
	            }
            }
        }
    }
}
