/*
 * Builds a wooden platform as a PLATFORM GameObject. It adds a PlatformComponent constructed with
 * 0.0F, plus position, animation and shake components. The platform component is also kept in a
 * public field.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.PlatformComponent;
import com.syranex.pinguim.elements.components.ShakeComponent;
import com.syranex.pinguim.elements.components.animations.WoodPlatformAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Plataforma de madeira
 */
public class WoodPlatform extends GameObject {

    /**
     * This field holds the same PlatformComponent instance that is in componentList, so it can be
     * reached without searching the list.
     */
    public PlatformComponent platformComponent;

    public WoodPlatform(long id, float x, float y, float width, float height) {
        super(id, ObjectType.PLATFORM, x, y, width, height);
        // The field is assigned before it is added, so the list and the field refer to one object.
        this.platformComponent= new PlatformComponent(0.0F);
        componentList.add(platformComponent);
        componentList.add(new PositionComponent());
        componentList.add(new WoodPlatformAnimationComponent());
        componentList.add(new ShakeComponent());
    }
}
