/*
 * Prunes disabled objects from the host's linkedObjects on each update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

import java.util.ArrayList;
import java.util.List;

public class ClearLinkedObjectsComponent implements GameComponent {

    /**
     * Scratch list reused across updates and cleared first, so the previous update's entries are
     * not removed again.
     */
    final List<GameObject> removeObjects = new ArrayList<GameObject>();

    @Override
    public void update(Stage world, GameObject object, float delta) {

        removeObjects.clear();

        if (object.linkedObjects.size() > 0) {

            for (GameObject go : object.linkedObjects) {

                if (!go.enabled) {
                    removeObjects.add(go);
                }
            }
        }

        // Removal happens after the loop, so linkedObjects is not changed while the for-each
        // iterates over it.
        object.linkedObjects.removeAll(removeObjects);
    }
}
