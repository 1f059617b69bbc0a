/*
 * Restores an object's earlier state two seconds after it enters STUN. previousState is recorded
 * at the end of every update, so the first stunned frame can be told apart from later ones.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class StunComponent implements GameComponent {

    State previousState;
    State recoveryState;
    
    float recoveryTime = 0;

    public StunComponent() {

    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        if (object.state == State.STUN) {
            if (object.state != previousState) {
                recoveryTime = 2f;
                // The state held just before the stun is the one to return to.
                recoveryState = previousState;
            } else {
                recoveryTime -= delta;
                if (recoveryTime < 0f) {
                    object.state = recoveryState;
                }
            }
        }

        previousState = object.state;
    }
}
