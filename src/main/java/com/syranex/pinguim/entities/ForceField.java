/*
 * Builds a SHOT-typed object around a center and radius, carrying only collision and animation
 * components.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.ForceFieldAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ForceFieldCollisionComponent;

/**
 * Campo de força
 */
public class ForceField extends GameObject {

    public ForceField(long id, float x, float y, float radius) {
        // Converts center and radius to the square box the superclass expects: center (50, 80)
        // with radius 10 gives corner (40, 70) and size 20 by 20.
        super(id, ObjectType.SHOT, x - radius, y - radius, ( radius * 2 ), ( radius * 2 ));

        componentList.add(new ForceFieldCollisionComponent());
        componentList.add(new ForceFieldAnimationComponent());

        state = State.STAND;
    }
}
