/*
 * Builds a GOAL object that falls and collides like the other physics-driven objects and carries a
 * GoalComponent holding the next-target string. The silent flag is applied before that component
 * is added to the list.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GoalComponent;
import com.syranex.pinguim.elements.components.animations.GoalAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Baliza para acabar a fase
 */
public class Goal extends GameObject {

    public Goal(long id, float x, float y, float width, float height, boolean silent, String next) {
        super(id, ObjectType.GOAL, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        // next is passed straight into GoalComponent with no checks in this constructor.
        GoalComponent gc = new GoalComponent(next);
        // Only a true flag changes anything: it marks the component silent and hides the object;
        // false leaves both at their initial values.
        if(silent) {
            gc.silent = true;
            visible = false;
        }
        componentList.add(gc);
        componentList.add(new GoalAnimationComponent());

        state = State.STAND;
    }
}
