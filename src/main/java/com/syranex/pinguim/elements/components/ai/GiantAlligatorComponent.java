/*
 * Moves a giant alligator rightward in pulses. It stays hidden in WAITING until the player is more
 * than 600 units to its right. It then spends 1.9 seconds active but invisible, after which it
 * appears and gains its player and ball collision components. From then on it alternates walking
 * and pausing every 0.3 seconds, at 250, or at 350 while it is near or behind the active chamber's
 * left edge; it stops walking while the player is dying, and DYING disables it.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;

//--------------------------------------------------------------------------------------------------------------------
/**
 * Controls giant alligator speed and behaviour
 * 
 */
public class GiantAlligatorComponent implements GameComponent
//--------------------------------------------------------------------------------------------------------------------
{
    // interval in walk control, to determine the time to toggle between walking and pausing
    float deltaTime = 0;
    /**
     * Length of each walk or pause step, in the same units as delta.
     */
    final float interval = 0.3f;
    boolean walk = true;

    /**
     * Current walking speed, chosen from the two constants below each time a walk step starts.
     */
    float velocity = 350;
    final float velocityFast = 350;
    final float velocitySlow = 250;

    /**
     * Delay before the alligator becomes visible and harmful; it counts down only outside WAITING
     * and DYING.
     */
    float invisibleTime = 1.9f;
    boolean visible = false;

    @Override
    public void update(Stage world, GameObject alligator, float delta)
    {
        switch (alligator.state) {
            case DYING:
                alligator.enabled = false;
                break;
            case WAITING:
                alligator.visible = false;
                if (world.player.bounds.x > alligator.bounds.x + 600){
                    alligator.state = State.STAND;
                }

                break;
            default:

                deltaTime += delta;

                invisibleTime -= delta;

                // Runs once, because the visible flag stops the components being added again.
                // List.add with an index needs componentList to already hold at least four
                // entries, or it throws.
                if (!visible && invisibleTime < 0){
                    visible = true;
                    alligator.visible = true;

                    alligator.componentList.add(4, new EnemyPlayerCollisionComponent());
                    alligator.componentList.add(5, new EnemyBallCollisionComponent());
                }

                // tell animation the object is walking
                if (walk){
                    // This frame uses the walk value from the previous step, so a toggle made
                    // below takes effect on the next frame.
                    alligator.velocity.x = velocity;
                }else{
                    alligator.velocity.x = 0;
                }

                if (deltaTime > interval) {
                    // Subtracting the interval instead of zeroing keeps the leftover time, so
                    // steps stay 0.3 apart on average even when frames are uneven.
                    deltaTime -=  interval;

                    if (world.player.state == State.DYING){
                        walk = false;
                    }else{
                        walk = !walk;
                    }

                    if (walk) {

                        velocity = velocitySlow;

                        if (world.chambersManager.activeChamber != null) {

                            // Catch-up rule: the alligator runs fast while it is left of the
                            // chamber's x plus 300. Example: a chamber at x 1000 with the
                            // alligator at 1200 gives 1300 > 1200, so 350; with the alligator at
                            // 1400 it stays at 250.
                            if (world.chambersManager.activeChamber.bounds.x + 300 > alligator.bounds.x) {
                                velocity = velocityFast;
                            }

                        }
                    }
                }
            break;
        }
    }
    
}
//--------------------------------------------------------------------------------------------------------------------------
