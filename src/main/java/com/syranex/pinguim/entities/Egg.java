/*
 * Assembles the egg as a GameObject of type EGG whose behavior comes entirely from the components
 * the constructor appends to componentList; the class adds no fields or methods of its own. The
 * list is filled in a fixed sequence: gravity and ball handling, friction, acceleration and
 * delayed collision, map and obstacle collision, position, slopes and horizontal bounds, abyss and
 * lifetime handling, breaking, death, and finally animation. The egg starts in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.BallComponent;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.DelayCollidableComponent;
import com.syranex.pinguim.elements.components.DisableInTheAbyssComponent;
import com.syranex.pinguim.elements.components.EggBreakingComponent;
import com.syranex.pinguim.elements.components.TimeToLiveBallComponent;
import com.syranex.pinguim.elements.components.animations.EggAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

/**
 * Ovo do Pinguim
 */
public class Egg extends GameObject {

    public Egg(long id, float x, float y, float width, float height, GameObject player) {
        super(id, ObjectType.EGG, x, y, width, height);

        componentList.add(new GravityComponent());
        // The player reference is handed to this component alone; no other component in this
        // constructor receives it.
        componentList.add(new BallComponent(player));

        componentList.add(new FrictionComponent());
        componentList.add(new AccelerationComponent());
        componentList.add(new DelayCollidableComponent());

        ComplexMapCollisionComponent mcc = new ComplexMapCollisionComponent();
        // Both restitution fields get the same 0.2 before the component enters the list, so
        // horizontal and vertical map collisions share one setting.
        mcc.horizontalRestitution = 0.2f;
        mcc.verticalRestitution = 0.2f;
        componentList.add(mcc);
        componentList.add(new ObstacleCollisionComponent());

        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());

        componentList.add(new PreventOffBoundsXComponent());

        componentList.add(new DisableInTheAbyssComponent());
        componentList.add(new TimeToLiveBallComponent());

        componentList.add(new EggBreakingComponent());

        DeathComponent dc = new DeathComponent();
        // Among the DeathComponents configured in these entities, only this one sets launchX; the
        // enemies set just launchY to 500, while the egg uses 300 and 700.
        dc.launchX = 300f;
        dc.launchY = 700f;
        componentList.add(dc);
        componentList.add(new EggAnimationComponent());

        state = State.STAND;
    }
}
