/*
 * Builds the Woodpecker enemy as an ENEMY GameObject. Its component set matches Snake's plus
 * EnemyPlayerStunCollisionComponent, and its AI component receives a time value given by the
 * caller. The constructor then sets death launchY to 500, adds animation, faces RIGHT by default
 * and starts in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.WoodpeckerComponent;
import com.syranex.pinguim.elements.components.animations.WoodpeckerAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Woodpecker extends GameObject {

    /**
     * The extra float time is the only constructor argument that reaches a component. It goes
     * straight to WoodpeckerComponent.
     */
    public Woodpecker(long id, float x, float y, float width, float height, float time) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        // The time is passed unchanged, with no range check made here.
        componentList.add(new WoodpeckerComponent(time));
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        // The stun collision is added before the plain player collision, in the same order as in
        // Sloth.
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        // CheckSlopesComponent follows PositionComponent, as in Snake.
        componentList.add(new CheckSlopesComponent());

        // launchY is set on the death component before it is added.
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500.0F;
        componentList.add(dc);

        componentList.add(new WoodpeckerAnimationComponent());

        // Faces RIGHT by default, as Snake, SwordFish and TorpedoFish do.
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }

}
