/*
 * Builds an ENEMY with no gravity, acceleration or map collision: only enemy-player and
 * enemy-stone collision, position, death with a 500 vertical launch, and animation, starting in
 * STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.animations.JellyfishAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Água Viva
 */
public class Jellyfish extends GameObject {

    public Jellyfish(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new EnemyPlayerCollisionComponent());
        // Jellyfish is the only entity here given EnemyStoneCollisionComponent, and apart from
        // GiantAlligator the only enemy without EnemyBallCollisionComponent.
        EnemyStoneCollisionComponent escc = new EnemyStoneCollisionComponent();
        componentList.add(escc);
        componentList.add(new PositionComponent());

        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        componentList.add(new JellyfishAnimationComponent());

        state = State.STAND;
    }
}
