/*
 * Builds an ENEMY whose component list starts with abyss killing and the giant alligator AI, then
 * gravity, stun, physics, map and obstacle collision, position, slopes, death and animation. It
 * starts in WAITING with invincibleTime at Float.MAX_VALUE. Unlike Macaw, Monkey and Pigeon, it
 * gets no enemy-player or enemy-ball collision component.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.KillInTheAbyssComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.GiantAlligatorComponent;
import com.syranex.pinguim.elements.components.animations.GiantAlligatorAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Jacarezão
 */
public class GiantAlligator extends GameObject {

    public GiantAlligator(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ENEMY, x, y, width, height);

        componentList.add(new KillInTheAbyssComponent());
        componentList.add(new GiantAlligatorComponent());
        componentList.add(new GravityComponent());
        componentList.add(new StunComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());

        DeathComponent dc = new DeathComponent();
        // Only the vertical launch is set; launchX keeps whatever value the DeathComponent starts
        // with, as with the other enemies.
        dc.launchY = 500f;
        componentList.add(dc);
        componentList.add(new GiantAlligatorAnimationComponent());

        state = State.WAITING;
        // At this magnitude a per-frame step such as 0.016 is far below float precision, so
        // subtracting it leaves the value unchanged.
        invincibleTime = Float.MAX_VALUE;
    }
}
