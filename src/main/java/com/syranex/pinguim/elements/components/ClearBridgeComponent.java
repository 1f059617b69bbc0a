/*
 * Once the object's lives reach zero or below, waits five seconds, then replaces the stage's level
 * with a new Level built from a fixed name and disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.Stage;

public class ClearBridgeComponent implements GameComponent {

    float timeClearBridge = 5;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (object.lives <= 0) {

            timeClearBridge -= delta;

            if (timeClearBridge < 0) {

                world.level = new Level("untitled-16-sb-2");
                object.enabled = false;
            }
        }
    }
}
