/*
 * Builds the Snake enemy as an ENEMY GameObject. Its components add gravity, AI, stun,
 * acceleration, collision against the player, ball, map and obstacles, position, slope checks,
 * death and animation, and its starting direction and state are then set. Of the shown enemies,
 * only Snake and Woodpecker carry both GravityComponent and CheckSlopesComponent.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.SnakeComponent;
import com.syranex.pinguim.elements.components.animations.SnakeAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Snake extends GameObject {

    public Snake(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // GravityComponent is first in the list, ahead of the AI component. Woodpecker uses the
        // same order.
        componentList.add(new GravityComponent());
        componentList.add(new SnakeComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        // Only the plain player collision is added here; unlike Sloth and Woodpecker, there is no
        // EnemyPlayerStunCollisionComponent.
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        // CheckSlopesComponent comes after PositionComponent, the same placement used in
        // Woodpecker, Stone and the powered Spring.
        componentList.add(new CheckSlopesComponent());

        // launchY is set on the death component before it is added, with the same 500 used by the
        // other ground enemies.
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500.0F;
        componentList.add(dc);

        componentList.add(new SnakeAnimationComponent());

        // Explicit RIGHT default direction, as in Woodpecker, SwordFish and TorpedoFish. Sloth
        // keeps the GameObject default.
        defaultDirection = Direction.RIGHT;
        // The snake starts in STAND.
        state = State.STAND;
    }

}
