/*
 * Builds an enemy with gravity, stun, acceleration, a chicken-specific ball collision, map
 * collision, position, death with launchY 500 and an animation that receives this object. It has
 * no player collision or obstacle collision component.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.animations.ChickenAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ChickenBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Chicken extends GameObject {

    public Chicken(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ChickenBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new PositionComponent());
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);

        // Of the entities in this set, only Chicken assigns lives; the others keep the GameObject
        // value.
        lives = 1;
        // The animation receives this after lives is set, so if its constructor reads lives it
        // sees 1.
        componentList.add(new ChickenAnimationComponent(this));

        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
