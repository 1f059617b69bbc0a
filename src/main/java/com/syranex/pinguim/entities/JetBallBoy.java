/*
 * Builds a hidden POWERUP object carrying a jet-ball generator, position and animation, with
 * drawOrder 1.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.JetBallGeneratorComponent;
import com.syranex.pinguim.elements.components.animations.JetBallAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Menino que gera a bola a jato
 */
public class JetBallBoy extends GameObject {

    public JetBallBoy(long id, float x, float y, float width, float height) {
        super(id, ObjectType.POWERUP, x, y, width, height);

        // The generator receives the spawn y as a float copy at construction, so later changes to
        // the object's y do not alter the value it was given.
        componentList.add(new JetBallGeneratorComponent(y));
        componentList.add(new PositionComponent());
        componentList.add(new JetBallAnimationComponent());

        visible = false;

        drawOrder = 1;
    }
}
