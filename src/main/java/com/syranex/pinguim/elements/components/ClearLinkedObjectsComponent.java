package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.Stage;

import java.util.ArrayList;
import java.util.List;

public class ClearLinkedObjectsComponent implements GCo {

    final List<GOb> removeObjects = new ArrayList<GOb>();

    @Override
    public void update(Stage world, GOb object, float delta) {

        // Disabled links are collected first and removed afterwards, because removing during the
        // for-each would break the iteration.
        removeObjects.clear();

        if (object.linkedObjects.size() > 0) {

            for (GOb go : object.linkedObjects) {

                if (!go.enabled) {
                    removeObjects.add(go);
                }
            }
        }

        object.linkedObjects.removeAll(removeObjects);
    }
}
