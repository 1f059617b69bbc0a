/*
 * Builds an enemy from a fixed set of components: gravity, anteater AI, stun handling,
 * acceleration, collision checks against the player and the ball, map and obstacle collision,
 * position, slope checks, death with launchY 500, and an animation. The two constructors build
 * identical lists and differ only in whether the AI component receives a delay. The direction
 * argument is stored as the current direction, while defaultDirection is always RIGHT whatever is
 * passed.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.AnteaterComponent;
import com.syranex.pinguim.elements.components.animations.AnteaterAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Anteater extends GameObject {

    /**
     * Variant without a delay: the AI component is built with its no-argument constructor.
     */
    public Anteater (long id, float x, float y, float width, float height, Direction direction) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AnteaterComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        // The stun collision is appended before the ordinary player collision, so it sits earlier
        // in componentList.
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        // The caller's value is assigned as is; a null direction is not checked here.
        this.direction = direction;
        componentList.add(new AnteaterAnimationComponent());
        // Independent of the argument, so an anteater built facing LEFT has direction LEFT but
        // defaultDirection RIGHT.
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
    /**
     * Same component list and order as the other constructor, the only difference being that delay
     * is handed to AnteaterComponent; a change to one list has to be repeated in the other to keep
     * both kinds of anteater alike.
     */
    public Anteater (long id, float x, float y, float width, float height, Direction direction, float delay) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AnteaterComponent(delay));
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        this.direction = direction;
        componentList.add(new AnteaterAnimationComponent());
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
