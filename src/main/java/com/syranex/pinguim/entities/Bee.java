/*
 * Builds an enemy with no gravity, acceleration or map collision: BeeComponent, stun, collisions
 * with the player and the ball, position, animation and death. It also lacks the stun-collision
 * and obstacle components that Anteater and Bat carry.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.BeeComponent;
import com.syranex.pinguim.elements.components.animations.BeeAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Bee extends GameObject {

    public Bee(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new BeeComponent());
        componentList.add(new StunComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new PositionComponent());
        DeathComponent dc = new DeathComponent();
        // The animation is added after dc is created but before its launchY is set, so the
        // animation precedes the death component in componentList; launchY is still set before dc
        // is added.
        componentList.add(new BeeAnimationComponent());
        dc.launchY = 500f;
        componentList.add(dc);

        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }

}
