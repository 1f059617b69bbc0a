/*
 * Builds the stone, a GameObject typed EGG that is tied to the player object passed in. It adds
 * falling, friction, water slowdown, map and obstacle collision, slope checks, horizontal bounds,
 * abyss handling and animation, then starts in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DisableInTheAbyssComponent;
import com.syranex.pinguim.elements.components.StoneComponent;
import com.syranex.pinguim.elements.components.animations.StoneAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.elements.components.physics.SlowVelYWaterComponent;
import com.syranex.pinguim.elements.components.physics.StoneFrictionComponent;

public class Stone extends GameObject {

    /**
     * The player argument is handed only to StoneComponent. No other component built here receives
     * it.
     */
    public Stone(long id, float x, float y, float width, float height, GameObject player) {
        super(id, ObjectType.EGG, x, y, width, height);

        // StoneComponent comes first, ahead of gravity, friction and acceleration, and holds the
        // player reference.
        componentList.add(new StoneComponent(player));
        componentList.add(new GravityComponent());
        // The friction component gets the fixed value 100.
        componentList.add(new StoneFrictionComponent(100));
        componentList.add(new AccelerationComponent());
        // SlowVelYWaterComponent sits between acceleration and map collision. No other entity
        // shown here adds it.
        componentList.add(new SlowVelYWaterComponent());
        // The map collision component is kept in a local before being added, but nothing further
        // is done with the local.
        ComplexMapCollisionComponent mcc = new ComplexMapCollisionComponent();
        componentList.add(mcc);
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        // PreventOffBoundsXComponent and DisableInTheAbyssComponent are added only for the stone
        // among these entities.
        componentList.add(new PreventOffBoundsXComponent());
        componentList.add(new DisableInTheAbyssComponent());
        componentList.add(new StoneAnimationComponent());
        state = State.STAND;

    }
}
