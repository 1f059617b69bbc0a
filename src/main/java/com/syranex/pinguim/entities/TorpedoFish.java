/*
 * Builds the TorpedoFish enemy. It shares SwordFish's collision, animation and bubble components
 * but has no AI component. Instead, it is given a fixed horizontal velocity and starts in
 * ATTACKING.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.animations.SwordFishAnimationComponent;
import com.syranex.pinguim.elements.components.animations.SwordFishBubbleComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class TorpedoFish extends GameObject {

    public TorpedoFish(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // The list starts with collisions because there is no AI component before them.
        componentList.add(new EnemyPlayerCollisionComponent());
        EnemyStoneCollisionComponent escc = new EnemyStoneCollisionComponent();
        componentList.add(escc);
        componentList.add(new PositionComponent());

        DeathComponent dc = new DeathComponent();
        // SwordFish's animation and bubble components are reused as they are.
        componentList.add(new SwordFishAnimationComponent());
        componentList.add(new SwordFishBubbleComponent());

        defaultDirection = Direction.RIGHT;
        componentList.add(dc);
        // The velocity is set directly on the object, at -160 on x. Paired with the RIGHT default
        // direction, the speed is set while the direction field stays RIGHT.
        velocity.x = -160.0F;
        // The fish starts in ATTACKING rather than the STAND used by the other enemies.
        state = State.ATTACKING;


    }
}
