/*
 * Gives an object jittery flight by picking a new random velocity, each axis in [-100, 100], every
 * 0.3 seconds, starting on the first update.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class ButterflyMovementComponent implements GameComponent {

    float changeVelTime = 0F;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (changeVelTime <= 0) {

            object.velocity.x = MathUtils.random(-100F, 100F);
            object.velocity.y = MathUtils.random(-100F, 100F);

            changeVelTime = 0.3F;

        } else {

            changeVelTime -= delta;
        }

        // Negative x velocity maps to RIGHT, and zero or positive maps to LEFT.
        if (object.velocity.x < 0) {
            object.direction = Direction.RIGHT;
        } else {
            object.direction = Direction.LEFT;
        }
    }
}
