/*
 * Builds a PLATFORM-typed machine that falls under gravity onto the map and holds a
 * BonusMachineComponent keyed by name, plus a LittleHopComponent and an animation, starting in
 * STAND. Unlike Anteater or Alligator, it has no obstacle collision or slope check.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.BonusMachineComponent;
import com.syranex.pinguim.elements.components.LittleHopComponent;
import com.syranex.pinguim.elements.components.animations.BonusMachineAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class BonusMachine extends GameObject {

    public BonusMachine(long id, float x, float y, float width, float height, String name) {
        super(id, ObjectType.PLATFORM, x, y, width, height);

        componentList.add(new GravityComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new PositionComponent());
        // name is passed through unchanged; no null check is made here.
        componentList.add(new BonusMachineComponent(name));
        componentList.add(new LittleHopComponent());
        componentList.add(new BonusMachineAnimationComponent());

        state = State.STAND;
    }
}
