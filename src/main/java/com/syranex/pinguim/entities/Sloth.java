/*
 * Builds the Sloth enemy, an ENEMY-typed GameObject, by filling the inherited componentList with
 * AI, stun, acceleration, collision, position, death and animation components, then fixing its
 * starting state. Unlike Snake and Woodpecker, it adds no GravityComponent and no
 * CheckSlopesComponent.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.SlothComponent;
import com.syranex.pinguim.elements.components.animations.SlothAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Sloth extends GameObject {

    public Sloth(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // Both EnemyPlayerStunCollisionComponent and EnemyPlayerCollisionComponent are added.
        // Woodpecker does the same, while Snake has only the plain player collision.
        componentList.add(new SlothComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new EnemyPlayerStunCollisionComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyBallCollisionComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());

        // The death component is created and configured before it is added. launchY is 500 here,
        // as in Snake, Woodpecker, Whale and UnderwaterPiranha. SwordFish and TorpedoFish leave it
        // at the DeathComponent default.
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500.0F;
        componentList.add(dc);

        // The animation component is added last, after the death component.
        componentList.add(new SlothAnimationComponent());

        // Among these entities, drawOrder is set only here. The rest keep the GameObject default.
        drawOrder = 1;
        // The state is set only after every component is in the list, so the sloth starts in
        // STAND.
        state = State.STAND;
    }

}
