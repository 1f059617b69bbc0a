/*
 * Builds a GOAL-typed object that holds a WaterBallGeneratorComponent, a position and an
 * animation. It takes no physics or collision components.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.WaterBallGeneratorComponent;
import com.syranex.pinguim.elements.components.animations.ZagalloNadandoAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class WaterBallBoy extends GameObject {

    public WaterBallBoy(long id, float x, float y, float width, float height, int range) {
        // Typed GOAL, not ENEMY or ITEM.
        super(id, ObjectType.GOAL, x, y, width, height);

        componentList.add(new WaterBallGeneratorComponent());
        componentList.add(new PositionComponent());
        componentList.add(new ZagalloNadandoAnimationComponent());

    }
}
