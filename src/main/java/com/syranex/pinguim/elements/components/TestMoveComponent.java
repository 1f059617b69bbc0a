package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Same steering as SimpleMoveComponent, plus running. A fresh press in the facing direction while
 * on the ground, less than 0.4 s after releasing both keys, doubles the target speed.
 */
public class TestMoveComponent implements GameComponent {

    // Horizontal Movement
    // ===========================
    int targetSpeed = 0;
    final int TARGET_SPEED_CONST = 200;
    final int TARGET_ACCEL_CONST = 450;
    final int THRESHOLD = 5;

    boolean running = false;
    float doubleTabDelay = 0f;
    float doubleTabDelayB = 0f;
    int taps = 0;

    final float MAX_DOUBLE_TAB_TIME = 0.4f;

    boolean prevPressLeft = false;
    boolean prevPressRight = false;

    public TestMoveComponent() {
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // NULL STATE
        if (object.state == State.AIMING
                || object.state == State.DRIBBLING
                || object.state == State.DYING
                || object.state == State.CHARGING
                || object.state == State.SHOOTING
                || object.state == State.FANFARRING) {
            return;
        }

        // calculate speed (target speed is zero by default)
        targetSpeed = 0;

        boolean pressLeft = InputController.test(Command.LEFT);
        boolean pressRight = InputController.test(Command.RIGHT);

        // PRESSED
        // see if we've pressed the "move left" key
        if (pressLeft) {
            targetSpeed = -TARGET_SPEED_CONST;
            
            // a double tap to the left starts running
            if (doubleTabDelay < MAX_DOUBLE_TAB_TIME && object.direction == Direction.LEFT && object.onGround && !prevPressLeft) {
                // !prevPressLeft limits this to the update the key goes down. doubleTabDelay
                // counts only the time with no key held.
                running = true;
            }
            
            object.direction = Direction.LEFT;
        }

        // see if we've pressed the "move right" key
        if (pressRight) {
            targetSpeed = TARGET_SPEED_CONST;
            
            // a double tap to the right starts running
            if (doubleTabDelay < MAX_DOUBLE_TAB_TIME && object.direction == Direction.RIGHT && object.onGround && !prevPressRight) {
                running = true;
            }
            
            object.direction = Direction.RIGHT;
        }
        
        /////////////////////
        // ACCELERATION !!!//
        /////////////////////
        // since the key was released running is reset and the timer starts counting
        
        // none was pressed
        if (!pressLeft && !pressRight) {
            doubleTabDelay += delta;
            // Releasing both keys ends the run and starts timing the gap for the next double tap.
            running = false;
        } else {
            doubleTabDelay = 0;
        }
        
        // The target becomes ±400 instead of ±200.
        if (running) targetSpeed = targetSpeed * 2;
        
        // does it NOT need to change speed?
        if (Math.abs(object.velocity.x - targetSpeed) < THRESHOLD || running) { // THRESHOLD = 5
            // While running, the velocity jumps straight to the target with no acceleration phase.
            object.velocity.x = targetSpeed;
        } else {
            // does it NEED to ACCELERATE?
            if (object.velocity.x < targetSpeed) {
                // Air acceleration here is 337, not the halved 225 used by SimpleMoveComponent.
                if (object.onGround)
                    object.accel.x = TARGET_ACCEL_CONST;
                else
                    object.accel.x = 337f;
            }

            // does it NEED to DECELERATE?
            if (object.velocity.x > targetSpeed) {
                if (object.onGround)
                    object.accel.x = -TARGET_ACCEL_CONST;
                else
                    object.accel.x = -337f;
            }
        }
        
        // calculate prev key pressed
        prevPressLeft = pressLeft;
        // Stored last so the next update can tell a fresh press from a held key.
        prevPressRight = pressRight;
    }
}
