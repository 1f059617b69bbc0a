/*
 * Builds a SHOT-typed projectile that grows, moves by acceleration, hits the player through a
 * circular collision test, and handles multiple collisions on behalf of the source object, ending
 * after a lifetime of 10. It has no gravity or map collision and draws at order 5.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GrowthComponent;
import com.syranex.pinguim.elements.components.TimeToLiveComponent;
import com.syranex.pinguim.elements.components.animations.BigEnergyBallAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.BigBallMultipleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCircleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class BigBall extends GameObject {


    public BigBall(long id, float x, float y, float width, float height, GameObject source) {
        super(id, ObjectType.SHOT, x, y, width, height);

        componentList.add(new GrowthComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerCircleCollisionComponent());
        // source and the 0.8f factor go only to this component; BigBall stores neither.
        componentList.add(new BigBallMultipleCollisionComponent(source, 0.8f));
        componentList.add(new PositionComponent());
        // The lifetime is fixed at 10f here; the constructor offers callers no way to change it.
        componentList.add(new TimeToLiveComponent(10f));
        componentList.add(new BigEnergyBallAnimationComponent());

        defaultDirection = Direction.RIGHT;
        this.drawOrder = 5;
        state = State.STAND;
    }
}
