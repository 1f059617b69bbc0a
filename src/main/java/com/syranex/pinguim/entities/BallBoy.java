/*
 * Builds a POWERUP-typed object that rests on the map under gravity and hosts a
 * BallGeneratorComponent, drawn with the armadillo animation at drawOrder 3. It has no death, stun
 * or enemy collision components.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.BallGeneratorComponent;
import com.syranex.pinguim.elements.components.animations.ArmadilloAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class BallBoy extends GameObject {
    public BallBoy(long id, float x, float y, float width, float height) {
        super(id, ObjectType.POWERUP, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());

        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new BallGeneratorComponent());
        // Reuses ArmadilloAnimationComponent; no animation specific to this entity is added.
        componentList.add(new ArmadilloAnimationComponent());

        // drawOrder 3 lies between the decorations at 1 and BigBall and Ceni at 5.
        this.drawOrder = 3;

        state = State.STAND;
    }
}
