/*
 * Builds an ITEM-typed object that falls under gravity, carries a ZagalloJumpComponent, collides
 * with the map and obstacles, and is animated. No state or direction is set, so both keep the
 * GameObject defaults.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.ZagalloJumpComponent;
import com.syranex.pinguim.elements.components.animations.ZagalloAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Zagallo extends GameObject {

    public Zagallo(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ITEM, x, y, width, height);

        componentList.add(new GravityComponent());
        // The jump component is placed between gravity and acceleration in the list.
        componentList.add(new ZagalloJumpComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());

        // There is no CheckSlopesComponent, unlike the powered Spring and the stone.
        componentList.add(new ZagalloAnimationComponent());

    }

}
