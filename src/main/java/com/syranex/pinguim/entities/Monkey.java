/*
 * Builds a jumping ENEMY in two variants. The basic constructor includes StunComponent and
 * EnemyPlayerStunCollisionComponent; the constructor taking moveHorizontal sets that flag on
 * MonkeyJumpComponent but omits both stun components. Apart from that, both fill the list in the
 * same sequence and start in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.MonkeyJumpComponent;
import com.syranex.pinguim.elements.components.animations.MonkeyAnimationComponent;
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
 * Macaco
 */
public class Monkey extends GameObject {

    /**
     * MonkeyJumpComponent keeps its own initial moveHorizontal value in this variant.
     */
    public Monkey(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new MonkeyJumpComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        // In both constructors the animation is added before the DeathComponent, the reverse of
        // the other enemies here.
        componentList.add(new MonkeyAnimationComponent());

        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        state = State.STAND;
    }

    /**
     * Passing false does not reproduce the basic constructor: new Monkey(id, x, y, w, h, false)
     * still lacks StunComponent and EnemyPlayerStunCollisionComponent, whatever the jump
     * component's own default is.
     */
    public Monkey(long id, float x, float y, float width, float height, boolean moveHorizontal) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new GravityComponent());
        MonkeyJumpComponent mjc = new MonkeyJumpComponent();
        // The flag is set on the component before it is added, so it is already in place when the
        // object is first updated.
        mjc.moveHorizontal = moveHorizontal;
        componentList.add(mjc);
        // No StunComponent follows the jump component here, unlike the basic constructor.
        componentList.add(new AccelerationComponent());
        // No stun-collision component precedes this one in this variant.
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        componentList.add(new MonkeyAnimationComponent());

        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        state = State.STAND;
    }
}
