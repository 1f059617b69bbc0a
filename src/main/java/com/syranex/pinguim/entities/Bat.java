/*
 * Builds a flying enemy: unlike the ground enemies it gets no GravityComponent, so only
 * BatComponent and AccelerationComponent in this list act on its movement before position. It
 * otherwise carries the same stun, player and ball collision, map and obstacle collision, slope
 * check and death setup (launchY 500) as Anteater, with the animation appended last.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.BatComponent;
import com.syranex.pinguim.elements.components.animations.BatAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Bat extends GameObject {

    /**
     * Takes no direction, so direction keeps the GameObject default while defaultDirection is set to
     * RIGHT.
     */
    public Bat(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // BatComponent takes the first slot, which ground enemies such as Anteater give to
        // GravityComponent.
        componentList.add(new BatComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        // Stun collision precedes plain player collision, the same order Anteater uses.
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        // The slope check is kept even though no gravity component is added.
        componentList.add(new CheckSlopesComponent());
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        componentList.add(new BatAnimationComponent());
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
