/*
 * Builds the underwater piranha enemy as an ENEMY GameObject. It gets collision against the player
 * and the stone, position, a death component with launchY set to 500, piranha animation and sprite
 * rotation, and starts in STAND. It adds no AI, gravity or map collision component.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.animations.PiranhaAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RotateSpriteComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class UnderwaterPiranha extends GameObject {

    public UnderwaterPiranha(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        // This uses the same player and stone collision pair as SwordFish and TorpedoFish.
        componentList.add(new EnemyPlayerCollisionComponent());
        componentList.add(new EnemyStoneCollisionComponent());
        componentList.add(new PositionComponent());

        // The death component is configured with launchY 500 before it is added.
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500.0F;

        componentList.add(dc);

        componentList.add(new PiranhaAnimationComponent());
        // RotateSpriteComponent is added after the animation component. It appears only on this
        // entity here.
        componentList.add(new RotateSpriteComponent());
        state = State.STAND;
    }

}
