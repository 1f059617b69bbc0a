/*
 * Moves one guard through a timed four-step routine held in the int state. It sets up, glides 200
 * units outward in its facing direction over one second, holds still for one second, then charges
 * sideways while dipping 175 units, and disables itself after two seconds of charging. The time
 * field is reset at every step change, so each step measures its own duration. On every frame it
 * also checks the keeper passed to the constructor, and makes the guard non-collidable once none
 * of the keeper's linked objects has lives left.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

//--------------------------------------------------------------------------------------------------------------------
/**
 * Controls the goalkeeper's guards as they fly in and charge across the screen
 */
public class GoalKeeperGuardsComponent implements GameComponent
//--------------------------------------------------------------------------------------------------------------------
{

    /**
     * Step 0 to 3 of the routine; it is advanced only by the switch below.
     */
    int state = 0;
    /**
     * Outward glide distance; half of it is taken off the charge distance.
     */
    float INITIAL_SHIFT = 200;
    float startX = 0;
    float startY = 0;
    float targetX = 0;
    float targetY = 0;
    float time = 0;

    /**
     * Object whose linkedObjects decide whether the guard can still collide.
     */
    final GameObject keeper;

    //----------------------------------------------------------------------------------------------------------------
    public GoalKeeperGuardsComponent(GameObject object)
    //----------------------------------------------------------------------------------------------------------------
    {

        keeper = object;

    }

    //----------------------------------------------------------------------------------------------------------------
    @Override
    public void update(Stage world, GameObject object, float delta)
    //----------------------------------------------------------------------------------------------------------------
    {
        time += delta;

        boolean isDefeated = true;
        for (GameObject chicken : keeper.linkedObjects) {
            if (chicken.lives > 0){
                isDefeated = false;
                break;
            }
        }

        if (isDefeated){
            object.collidable = false;
        }

        switch (state) {
            case 0:
                // Step 0 runs once, on the first update, and records the start and the outward
                // target: LEFT moves toward smaller x, and any other direction toward larger x.
                startX = object.bounds.x;
                targetX = object.bounds.x;

                if (object.direction == Direction.LEFT) {
                    targetX -= INITIAL_SHIFT;
                } else {
                    targetX += INITIAL_SHIFT;
                }
                state++;
                time = 0;
                object.state = State.FLYING;
                break;

            case 1:

                // circleOut, with time capped at 1, eases the guard into targetX over one second.
                object.bounds.x = (float) Interpolation.circleOut.apply((float) startX, (float) targetX, (float) Math.min(1, time));
                object.state = State.FLYING;

                if (time > 1){
                    state ++;
                    time = 0;

                    startX = object.bounds.x;
                    targetX = object.bounds.x;

                    if (object.direction == Direction.LEFT) {
                        // The charge distance is GAME_WIDTH + 110 - 100 = GAME_WIDTH + 10. It is
                        // set up here so that step 2 only has to wait.
                        targetX -= BlockIdGame.GAME_WIDTH + 110 - INITIAL_SHIFT / 2;
                    } else {
                        targetX += BlockIdGame.GAME_WIDTH + 110 - INITIAL_SHIFT / 2;
                    }

                    startY = object.bounds.y;
                    targetY = object.bounds.y - 175;
                }

                break;

            case 2:

                // The guard stays still for one second before charging.
                object.state = State.STAND;

                if (time > 1){
                    state ++;
                    time = 0;
                }

                break;

            case 3:
                object.state = State.ATTACKING;

                // x moves linearly over 2 seconds, while y eases down 175 units within 0.4
                // seconds, since time * 2.5 reaches 1 at 0.4.
                object.bounds.x = (float) Interpolation.linear.apply((float) startX, (float) targetX, (float) Math.min(1, time / 2));
                object.bounds.y = (float) Interpolation.circleOut.apply((float) startY, (float) targetY, (float) Math.min(1, time * 2.5f));

                // The guard is disabled once the two-second charge ends; this step never advances
                // state.
                if (time > 2){
                    object.enabled = false;
                }

                break;
        }
    }
    //----------------------------------------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------------------------------------------------
