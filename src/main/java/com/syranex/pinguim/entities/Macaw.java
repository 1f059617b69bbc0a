/*
 * Builds an ENEMY driven by MacawComponent with gravity, stun handling, acceleration, player and
 * ball collision, obstacle collision, position, slopes, death and animation. Unlike Monkey and
 * Pigeon, no ComplexMapCollisionComponent is added, so the only collision components are the
 * enemy-player, enemy-ball and obstacle ones.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.MacawComponent;
import com.syranex.pinguim.elements.components.animations.MacawAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Arara
 */
public class Macaw extends GameObject {

    public Macaw(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new MacawComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        // The stun-collision component is added before the plain enemy-player collision, the same
        // sequence Monkey and Pigeon use.
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());

        DeathComponent dc = new DeathComponent();
        // Only launchY is set, to the 500 that every enemy here uses.
        dc.launchY = 500f;
        componentList.add(dc);
        componentList.add(new MacawAnimationComponent());

        // Facing defaults to RIGHT, as in HommingBall and Pigeon.
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
