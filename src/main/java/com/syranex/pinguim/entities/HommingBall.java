/*
 * Builds a SHOT that has acceleration but no gravity or map collision, carries an enemy-player
 * collision component, is steered by HommingBallComponent and is given a fixed lifetime of 8.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.HommingBallComponent;
import com.syranex.pinguim.elements.components.TimeToLiveComponent;
import com.syranex.pinguim.elements.components.animations.EnergyBallAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Tiro teleguiado
 */
public class HommingBall extends GameObject {

    public HommingBall(long id, float x, float y, float width, float height) {
        super(id, ObjectType.SHOT, x, y, width, height);

        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new HommingBallComponent());
        componentList.add(new PositionComponent());
        // The 8f lifetime is hard-coded; callers cannot change it through this constructor.
        componentList.add(new TimeToLiveComponent(8f));

        componentList.add(new EnergyBallAnimationComponent());

        // 5 is the highest drawOrder set among these entities; GasTank and Lever use 3 and
        // JetBallBoy uses 1.
        drawOrder = 5;
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
