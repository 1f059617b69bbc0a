/*
 * Builds a spring item as an ITEM GameObject that falls under gravity and collides with the map
 * and obstacles. A SpringComponent holds its power. Two constructors exist: the short one fixes
 * the power at 750 and adds no CheckSlopesComponent, while the long one takes the power as an
 * argument and also adds CheckSlopesComponent.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.SpringComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Spring extends GameObject {

    /**
     * Default-power constructor. Its component list is the same as the other constructor's, minus
     * CheckSlopesComponent.
     */
    public Spring(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ITEM, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        // The power is hard-coded to 750 here. new Spring(id, x, y, w, h) is not the same as new
        // Spring(id, x, y, w, h, 750), because only the latter gets slope checks.
        componentList.add(new SpringComponent(750));
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());

    }

    /**
     * Power-taking constructor. The int is passed unchanged to SpringComponent, and no range check
     * is made here.
     */
    public Spring(long id, float x, float y, float width, float height, int power) {
        super(id, ObjectType.ITEM, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new SpringComponent(power));
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        // Slope checking is added only in this constructor.
        componentList.add(new CheckSlopesComponent());


    }

}
