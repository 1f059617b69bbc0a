/*
 * Builds the SwordFish enemy, an ENEMY GameObject with AI, collision against the player and the
 * stone, position, animation, bubble and death components. Gravity, map collision and stun are not
 * added.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.ai.SwordFishComponent;
import com.syranex.pinguim.elements.components.animations.SwordFishAnimationComponent;
import com.syranex.pinguim.elements.components.animations.SwordFishBubbleComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class SwordFish extends GameObject {

    public SwordFish(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // The AI component is first, so it comes before the collisions in the list.
        componentList.add(new SwordFishComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        // Enemies that live in water here take a stone collision component, while the land ones
        // take ball, map and obstacle collisions instead.
        EnemyStoneCollisionComponent escc = new EnemyStoneCollisionComponent();
        componentList.add(escc);
        componentList.add(new PositionComponent());

        // The death component is created here with its defaults (launchY is not set), but it is
        // added only after the direction is set.
        DeathComponent dc = new DeathComponent();
        componentList.add(new SwordFishAnimationComponent());
        componentList.add(new SwordFishBubbleComponent());

        defaultDirection = Direction.RIGHT;
        // The death component ends up last in the list, after both animation components.
        componentList.add(dc);
        state = State.STAND;

    }
}
