/*
 * Controls a whale boss that spawns piranhas and cycles through STAND (10 s), AIMING (2 s) and
 * ATTACKING (6 s). During an attack it slides 500 units left of its resting x and back. Its
 * resting x is read once, on the first update. Piranha spawns and the attack slide are both
 * positioned from that resting x. When lives reach zero it disables the whale and adds two
 * DECORATION objects in its place: a falling copy of the whale and a figure tied to that copy.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.FakeWhaleAnimationComponent;
import com.syranex.pinguim.elements.components.animations.ReymarLosingAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class WhaleComponent implements GameComponent {

    /**
     * Countdown to the next piranha; the first one appears after 2 s.
     */
    float piranhaTime = 2.f;
    
    float whaleStandTime = 10.f;
    float aimingTime = 2.f;
    float whaleAttackTime = 4.f;
    
    final float ATTACK_TIME = 6.0f;
    final float SHIFT_TIME = 2.0f;
    final float ATTACK_RANGE = 500.f;
    
    boolean firstUpdate = true;
    
    // Resting x position of the whale, captured on the first update
    float px = 0.0f;
    
    @Override
    public void update(Stage world, GameObject whale, float delta) {
        if (firstUpdate) {
            px = whale.bounds.x;
            firstUpdate = false;
        }
        
        // While lives stay at or below zero, this branch adds a new fake whale and figure on every
        // update that still reaches it.
        if (whale.lives <= 0) {
            whale.enabled = false;
            
            // The copy is created first because the figure is positioned from it and takes it as
            // its animation's argument.
            GameObject fakeWhale = createFakeWhale(whale);
            world.objects.add(fakeWhale);
            
            GameObject fakeNeymar = createFakeNeymar(fakeWhale);
            world.objects.add(fakeNeymar);
        } else {
        
            updatePiranhas(world, whale, delta);
            
            switch (whale.state) {
                case STAND:
                    whaleStandTime -= delta;
                    if (whaleStandTime < 0) {
                        whale.state = State.AIMING;
                        aimingTime = 2.f;
                    }
                    break;
                case AIMING:
                    aimingTime -= delta;
                    if (aimingTime < 0) {
                        whale.state = State.ATTACKING;
                        whaleAttackTime = 6.0f;
                    }
                    break;
                case ATTACKING:
                    whaleAttackTime -= delta;
                    // The attack timer runs from 6 to 0. Over the first 2 s the fraction (6 - t) /
                    // 2 goes from 0 to 1, moving x from px to px - 500. From 4 down to 2 s the
                    // whale holds. Over the last 2 s the fraction t / 2 brings it back. Example: t
                    // = 5 gives px - 250.
                    if (whaleAttackTime > 4) {
                        whale.bounds.x = Interpolation.linear.apply(px, px - ATTACK_RANGE, (6.0f - whaleAttackTime) / 2.f);
                    } else if (whaleAttackTime < 2.f) {
                        whale.bounds.x = Interpolation.linear.apply(px, px - ATTACK_RANGE, (whaleAttackTime) / 2.f);
                    }
                    if (whaleAttackTime < 0) {
                        whale.state = State.STAND;
                        // Snaps exactly back to the resting x, because the last interpolated frame
                        // may stop short of it.
                        whale.bounds.x = px;
                        whaleStandTime = 10.f;
                    }
                    break;
            }
        }
    }

    protected void updatePiranhas(Stage world, GameObject whale, float delta) {
        piranhaTime -= delta;
        if (piranhaTime <= 0) {
            // The next spawn comes 1.5 to 3.5 s later.
            piranhaTime = 1.5f + MathUtils.random() * 2.f;
            // The row is 0, 1 or 2. Since (row - 1) * 120 gives an offset of -120, 0 or +120,
            // piranhas swim in three lanes around whale.bounds.y - 20.
            int row = (MathUtils.random(2));
            float rowSize = 120;
            // Spawns at the resting x plus 320, even while the whale is shifted mid-attack, and
            // swims left at 150.
            GameObject piranha = ObjectFactory.getUnderwaterPiranha(px + 320, whale.bounds.y - 20 + (row - 1) * rowSize);
            piranha.velocity.x = -150;
            world.objects.add(piranha);
        }
    }

    private GameObject createFakeNeymar(GameObject whale) {
        // Placed 100 right of and 275 below the given whale's corner, with size 80x400.
        GameObject reymar = ObjectFactory.getObject(ObjectType.DECORATION, whale.bounds.x + 100, whale.bounds.y - 275, 80, 400);
        reymar.componentList.add(new ReymarLosingAnimationComponent(whale));
        return reymar;
    }

    protected GameObject createFakeWhale(GameObject whale) {
        // Rounds the bounds to integers for the factory call. The physics, collision and animation
        // components let the copy fall and settle in place of the disabled whale.
        GameObject fakeWhale = ObjectFactory.getObject(ObjectType.DECORATION, MathUtils.round(whale.bounds.x), MathUtils.round(whale.bounds.y), MathUtils.round(whale.bounds.width), MathUtils.round(whale.bounds.height));
        fakeWhale.componentList.add(new GravityComponent());
        fakeWhale.componentList.add(new AccelerationComponent());
        fakeWhale.componentList.add(new ComplexMapCollisionComponent());
        fakeWhale.componentList.add(new ObstacleCollisionComponent());
        fakeWhale.componentList.add(new PositionComponent());
        fakeWhale.componentList.add(new FakeWhaleAnimationComponent());
        return fakeWhale;
    }
    
}
