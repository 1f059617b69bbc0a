/*
 * Builds an enemy with no gravity or map collision: EelComponent, player collision, a stone
 * collision in place of the ball collision other enemies use, position, animation and death. No
 * field of the death component is set, so it keeps its default launch values.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.ai.EelComponent;
import com.syranex.pinguim.elements.components.animations.EelAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyStoneCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Eel extends GameObject {

    public Eel(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new EelComponent());
        componentList.add(new EnemyPlayerCollisionComponent());
        // The stone collision is added straight away with its default settings; the local variable
        // is not used again.
        EnemyStoneCollisionComponent escc =new EnemyStoneCollisionComponent();
        componentList.add(escc);
        componentList.add(new PositionComponent());
        DeathComponent dc = new DeathComponent();
        // The animation is added before dc, so the death component ends up last in componentList.
        componentList.add(new EelAnimationComponent());
        defaultDirection = Direction.RIGHT;
        componentList.add(dc);
        state = State.STAND;
    }

}
