/*
 * Builds a PLATFORM that moves back and forth between two integer points, with a platform
 * component whose fall time is 0, position and a pink platform animation.
 */
package com.syranex.pinguim.entities;

import com.badlogic.gdx.graphics.Color;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.BackAndForthMovementComponent;
import com.syranex.pinguim.elements.components.PlatformComponent;
import com.syranex.pinguim.elements.components.animations.PlatformAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Plataforma que se move
 */
public class MovingPlatform extends GameObject {

    /**
     * The start x and y are given separately from originX and originY, and nothing here checks
     * that they agree.
     */
    public MovingPlatform(long id, float x, float y, float width, float height, int originX, int originY, int endX, int endY) {
        super(id, ObjectType.PLATFORM, x, y, width, height);

        componentList.add(new BackAndForthMovementComponent(originX, originY, endX, endY));
        componentList.add(new PlatformComponent(0));
        componentList.add(new PositionComponent());
        componentList.add(new PlatformAnimationComponent(Color.PINK));
    }
}
