package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Steers horizontal velocity toward a target speed picked from LEFT/RIGHT input. It does this
 * through accel.x, and only snaps velocity.x directly once it is within THRESHOLD of the target.
 */
public class SimpleMoveComponent implements GameComponent {

    // Horizontal Movement
    // ===========================
    int targetSpeed = 0;
    final int TARGET_SPEED_CONST = 200;
    final int TARGET_ACCEL_CONST = 450;
    final int THRESHOLD = 5;

    public SimpleMoveComponent() {
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // NULL STATE
        if (object.state == State.AIMING || object.state == State.DRIBBLING || object.state == State.DYING || object.state == State.CHARGING || object.state == State.SHOOTING || object.state == State.FANFARRING) {
            return;
        }

        // calculate speed (target speed is zero by default)
        targetSpeed = 0;

        // PRESSED
        // see if we've pressed the "move left" key
        if (InputController.test(Command.LEFT)) {
            targetSpeed = -TARGET_SPEED_CONST;
            object.direction = Direction.LEFT;
        }

        // see if we've pressed the "move right" key
        if (InputController.test(Command.RIGHT)) {
            // RIGHT is tested after LEFT, so holding both gives a target of +200 and leaves the
            // object facing right.
            targetSpeed = TARGET_SPEED_CONST;
            object.direction = Direction.RIGHT;
        }


        //////////////////////
        // DEACCELERATE !!! //
        //////////////////////

        // does it NOT need to change speed?
        if (Math.abs(object.velocity.x - targetSpeed) < THRESHOLD) { // THRESHOLD = 5
            // Snapping to the target ends the approach. For example, a velocity of 197 with a
            // target of 200 becomes exactly 200.
            object.velocity.x = targetSpeed;
        } else {
            // does it NEED to ACCELERATE?
            if (object.velocity.x < targetSpeed) {
                // In the air the acceleration is halved by integer division: 450 on the ground,
                // 225 in the air.
                if (object.onGround)
                    object.accel.x = TARGET_ACCEL_CONST;
                else
                    object.accel.x = TARGET_ACCEL_CONST / 2;
            }

            // does it NEED to DECELERATE?
            if (object.velocity.x > targetSpeed) {
                if (object.onGround)
                    object.accel.x = -TARGET_ACCEL_CONST;
                else
                    object.accel.x = -TARGET_ACCEL_CONST / 2;
            }
        }
    }
}
