/*
 * Builds a purely visual decoration with only a position component and an animation, with no
 * physics or collision, at drawOrder 1 and starting in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.BackgroundMonkeyAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class BackgroundMonkey extends GameObject {
    public BackgroundMonkey(long id, float x, float y, float width, float height) {
        super(id, ObjectType.DECORATION, x, y, width, height);

        componentList.add(new PositionComponent());
        componentList.add(new BackgroundMonkeyAnimationComponent());

        // Same drawOrder as ButterFly; BallBoy uses 3, BigBall and Ceni use 5.
        this.drawOrder = 1;

        state = State.STAND;
    }
}
