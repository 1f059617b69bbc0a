package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.Stage;

public class ClimbRopesComponent implements GCo {

    @Override
    public void update(Stage world, GOb object, float delta) {

        // Zeroes velocity every frame while hanging, so the object holds its position.
        if (object.hanging) {

            object.velocity.x = 0;
            object.velocity.y = 0;
        }
    }
}
