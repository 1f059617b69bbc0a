/*
 * Builds a SWITCH-typed gas tank that falls under gravity, collides with the map and obstacles,
 * and carries a GasTankComponent added last.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.GasTankComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Tanque de Gás
 */
public class GasTank extends GameObject {

    /**
     * No state is assigned here, so the object keeps whatever state the GameObject constructor
     * leaves.
     */
    public GasTank(long id, float x, float y, float width, float height) {
        super(id, ObjectType.SWITCH, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new GasTankComponent());

        // drawOrder 3 matches the value Lever uses.
        drawOrder = 3;
    }
}
