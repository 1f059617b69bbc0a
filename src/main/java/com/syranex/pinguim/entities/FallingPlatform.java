/*
 * Builds a PLATFORM object from a platform component that receives the caller's timeToFall, a
 * position component, an orange-tinted platform animation and a shake component.
 */
package com.syranex.pinguim.entities;

import com.badlogic.gdx.graphics.Color;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.PlatformComponent;
import com.syranex.pinguim.elements.components.ShakeComponent;
import com.syranex.pinguim.elements.components.animations.PlatformAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Plataforma que cai depois de um tempo
 */
public class FallingPlatform extends GameObject {

    public FallingPlatform(long id, float x, float y, float width, float height, float timeToFall) {
        super(id, ObjectType.PLATFORM, x, y, width, height);

        // timeToFall is passed through unchanged; MovingPlatform builds the same component with 0,
        // so this value is the only difference in how the two platform kinds construct it.
        componentList.add(new PlatformComponent(timeToFall));
        componentList.add(new PositionComponent());
        componentList.add(new PlatformAnimationComponent(Color.ORANGE));
        componentList.add(new ShakeComponent());
    }
}
