/*
 * Builds an ENEMY driven by PigeonComponent with the same component sequence as the basic Monkey
 * constructor: gravity, AI, stun, acceleration, stun and plain player collision, ball collision,
 * map and obstacle collision, position and slopes. It then adds death, animation and a
 * ShakeComponent, which FallingPlatform also uses, and starts in STAND facing RIGHT by default.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.ShakeComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.PigeonComponent;
import com.syranex.pinguim.elements.components.animations.PigeonAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Pombo
 */
public class Pigeon extends GameObject {

    public Pigeon(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new PigeonComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());

        DeathComponent dc = new DeathComponent();
        // launchY 500 matches the other enemies; launchX is left as the DeathComponent sets it.
        dc.launchY = 500f;
        componentList.add(dc);
        // Animation follows the DeathComponent here, while Monkey adds the two the other way
        // round.
        componentList.add(new PigeonAnimationComponent());
        // ShakeComponent is added last, after animation; Pigeon is the only enemy here that gets
        // one.
        componentList.add(new ShakeComponent());

        // defaultDirection and state are plain assignments made after all components are in the
        // list.
        defaultDirection = Direction.RIGHT;
        state = State.STAND;
    }
}
