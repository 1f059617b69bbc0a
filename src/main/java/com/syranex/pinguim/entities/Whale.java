/*
 * Builds the Whale enemy: an ENEMY GameObject with three lives that carries its own AI and
 * collision components, including an extra player-collision box computed from its spawn rectangle.
 * It then adds death and animation components and starts in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.NewWhaleComponent;
import com.syranex.pinguim.elements.components.animations.WhaleAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ExtraBoundsPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.WhalePlayerVelXCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.WhaleStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Whale extends GameObject {

    public Whale(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new NewWhaleComponent());
        // A whale-specific velocity collision is added ahead of the generic
        // EnemyPlayerCollisionComponent.
        componentList.add(new WhalePlayerVelXCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        // The extra box is computed once from the constructor arguments. For x=400, y=300,
        // width=200, height=120, the values are 300, 230, 300 and 60.
        componentList.add(new ExtraBoundsPlayerCollisionComponent(x - 100, y - 70, 100 + width, height / 2));
        // WhaleStoneCollisionComponent takes the place of the EnemyStoneCollisionComponent used by
        // the fish.
        componentList.add(new WhaleStoneCollisionComponent());
        componentList.add(new PositionComponent());

        DeathComponent dc = new DeathComponent();
        dc.launchY = 500.0F;
        componentList.add(dc);

        componentList.add(new WhaleAnimationComponent());

        // Of the shown entities, only the whale sets lives, which it sets to 3.
        lives = 3;
        state = State.STAND;
    }

}
