/*
 * Builds a decoration moved by ButterflyMovementComponent and animated, with no physics or
 * collision, starting in STAND at drawOrder 1.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ButterflyMovementComponent;
import com.syranex.pinguim.elements.components.animations.ButterflyAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class ButterFly extends GameObject {

    public ButterFly(long id, float x, float y, float width, float height) {
        super(id, ObjectType.DECORATION, x, y, width, height);

        // The movement component comes before PositionComponent, in the slot gravity or
        // acceleration fill for other entities.
        componentList.add(new ButterflyMovementComponent());
        componentList.add(new PositionComponent());
        componentList.add(new ButterflyAnimationComponent());

        state = State.STAND;
        this.drawOrder = 1;
    }

}
