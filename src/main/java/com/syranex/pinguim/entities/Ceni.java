/*
 * Builds the BOSS-typed goalkeeper: acceleration, a GoalKeeperComponent handed this object, player
 * and ball collisions, map and obstacle collision, position and animation, with no gravity or
 * death component. invincibleTime, drawOrder and defaultDirection are assigned only after the
 * whole list is built.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.ai.GoalKeeperComponent;
import com.syranex.pinguim.elements.components.animations.CeniAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * BOSS. It never sets state, so it keeps whatever value GameObject starts with.
 */
public class Ceni extends GameObject {

    public Ceni(long id, float x, float y, float width, float height) {
        super(id, ObjectType.BOSS, x, y, width, height);

        componentList.add(new AccelerationComponent());
        // this is passed while still under construction, before invincibleTime, drawOrder and
        // defaultDirection are assigned below, so any read of those fields inside
        // GoalKeeperComponent's constructor sees their earlier values.
        componentList.add(new GoalKeeperComponent(this));
        componentList.add(new EnemyPlayerCollisionComponent());
        // Takes 0.8f here, whereas Anteater, Bat and Bee use the no-argument form.
        componentList.add(new EnemyBallCollisionComponent(0.8f));
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CeniAnimationComponent());
        // Of the entities in this set, only this one sets invincibleTime.
        invincibleTime = 1f;
        drawOrder = 5;
        defaultDirection = Direction.RIGHT;
    }

}
