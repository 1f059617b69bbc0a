/*
 * Creates a GOAL-typed object that carries a flying-ball generator bounded by an integer
 * horizontal span, plus position and animation components.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.NewFlyingBallGeneratorComponent;
import com.syranex.pinguim.elements.components.animations.ZagalloHelpAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Personagem que ativa bolas voadoras
 */
public class FlyingBallBoy extends GameObject {

    public FlyingBallBoy(long id, float x, float y, float width, float height, int range) {
        super(id, ObjectType.GOAL, x, y, width, height);

        // The span is computed in float and then rounded to ints at each end: x = 100.4 and range
        // = 50 give 100 and 150.
        componentList.add(new NewFlyingBallGeneratorComponent(Math.round(x), Math.round(x + range)));
        componentList.add(new PositionComponent());
        componentList.add(new ZagalloHelpAnimationComponent());
    }
}
