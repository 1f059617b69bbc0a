/*
 * Builds the ball: gravity, a ball behaviour component tied to the player object passed in,
 * friction, acceleration, floating in water, map collision with reduced restitution, obstacle
 * collision, position, slope checks, horizontal bounds, animation, disabling in the abyss, a
 * time-to-live and a death launch. As with the other entities, the constructor only fills
 * componentList and sets STAND, and the tuning values sit on the component fields assigned here.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.BallComponent;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.DisableInTheAbyssComponent;
import com.syranex.pinguim.elements.components.FloatInTheWaterComponent;
import com.syranex.pinguim.elements.components.TimeToLiveBallComponent;
import com.syranex.pinguim.elements.components.animations.BallAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Ball extends GameObject {

    public Ball(long id, float x, float y, float width, float height, GameObject player) {
        super(id, ObjectType.BALL, x, y, width, height);

        componentList.add(new GravityComponent());
        // The player reference goes only to BallComponent; Ball keeps no field of its own for it.
        componentList.add(new BallComponent(player));
        componentList.add(new FrictionComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new FloatInTheWaterComponent());
        ComplexMapCollisionComponent mcc = new ComplexMapCollisionComponent();
        // Both restitution factors are set to 0.2 on this instance only, before it is added; the
        // other entities add ComplexMapCollisionComponent with its defaults.
        mcc.horizontalRestitution = 0.2f;
        mcc.verticalRestitution = 0.2f;
        componentList.add(mcc);
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        componentList.add(new PreventOffBoundsXComponent());
        componentList.add(new BallAnimationComponent());
        componentList.add(new DisableInTheAbyssComponent());
        componentList.add(new TimeToLiveBallComponent());
        DeathComponent dc = new DeathComponent();
        // Unlike the enemies, which only set launchY to 500, the ball sets both launchX to 300 and
        // launchY to 700.
        dc.launchX = 300f;
        dc.launchY = 700f;
        componentList.add(dc);

        state = State.STAND;

    }
}
