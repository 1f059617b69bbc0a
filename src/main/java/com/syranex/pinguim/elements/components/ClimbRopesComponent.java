/*
 * Holds an object still while its hanging flag is set by zeroing both velocity components on every
 * update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class ClimbRopesComponent implements GameComponent {

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (object.hanging) {

            object.velocity.x = 0;
            object.velocity.y = 0;
        }
    }
}
