/*
 * Builds an invisible GOAL-typed object whose only component is CheckPointGeneratorComponent; it
 * has no position or animation component and sets no state.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.CheckPointGeneratorComponent;

public class CheckPointOjbect extends GameObject {

    public CheckPointOjbect(long id, float x, float y, float width, float height) {
        super(id, ObjectType.GOAL, x, y, width, height);

        componentList.add(new CheckPointGeneratorComponent());

        visible = false;
    }
}
