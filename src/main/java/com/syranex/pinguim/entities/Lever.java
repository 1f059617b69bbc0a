/*
 * Builds a SWITCH-typed lever with gravity, ball-lever collision, map and obstacle collision,
 * position, lever logic and animation, starting in OFF. The constructor that takes a target
 * delegates to the basic one and then links that single object.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.LeverComponent;
import com.syranex.pinguim.elements.components.animations.LeverAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.BallLeverCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Alavanca que aciona os objetos ligados a ela
 */
public class Lever extends GameObject {

    public Lever(long id, float x, float y, float width, float height, GameObject target) {
        // Delegating first means every component, the state and drawOrder are in place before the
        // target is linked.
        this(id, x, y, width, height);

        // The target is appended; this constructor links exactly one object, and the basic
        // constructor links none itself.
        linkedObjects.add(target);
    }

    public Lever(long id, float x, float y, float width, float height) {
        super(id, ObjectType.SWITCH, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        // Ball-lever collision sits before map collision in the list.
        componentList.add(new BallLeverCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new LeverComponent());

        componentList.add(new LeverAnimationComponent());

        state = State.OFF;

        drawOrder = 3;
    }
}
