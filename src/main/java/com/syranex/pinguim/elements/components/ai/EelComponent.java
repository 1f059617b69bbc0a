/*
 * Drives an eel enemy through a three-phase cycle held in the int field state. It rests until the
 * underwater player comes within 350 units of its centre, then swims toward the player for up to
 * four seconds, then stops for a three-second attack. Each attack spawns one invisible,
 * short-lived SHOT hitbox centred on the eel, carrying an EnemyPlayerCollisionComponent, and the
 * eel then goes back to chasing. Leaving the water or the radius sends a chasing eel back to
 * sleep, and the GameObject's own state is set to ATTACKING or STAND to match the attack phase.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.TimeToLiveComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

//--------------------------------------------------------------------------------------------------------------------
/**
 * Moray implementation
 */
public class EelComponent implements GameComponent
//--------------------------------------------------------------------------------------------------------------------
{
    /**
     * Current phase, one of the three STATE_ constants below; it starts at STATE_SLEEP because an
     * int field defaults to 0.
     */
    int state;

    final int STATE_SLEEP = 0;
    final int STATE_CHASE = 1;
    final int STATE_ATTACK = 2;

    /**
     * Wake-up and chase range, compared with the distance between the eel's centre and the
     * player's centre.
     */
    final float RADIUS = 350;

    /**
     * Scratch vectors reused on every frame rather than allocated in update.
     */
    final Vector2 eelPosition = new Vector2();
    final Vector2 playerPosition =  new Vector2();
    final Vector2 eelDirection = new Vector2();
    /**
     * Chase speed: the normalised direction is scaled by this, so the eel moves at 45 whatever the
     * distance.
     */
    final float VELOCITY = 45;

    /**
     * Countdown timers; the upper-case constants are the values they are reset to when a phase
     * begins.
     */
    float chaseTime = 4;
    final float CHASE_TIME = 4;
    float attackTime = 3;
    float attackDelay = 0.6f;
    final float ATTACK_TIME = 3;
    final float ATTACK_DELAY = 0.6f;

    /**
     * Size of the shock hitbox spawned during an attack.
     */
    final int SHOCK_WIDTH = 255;
    final int SHOCK_HEIGHT = 150;

    @Override
    public void update(Stage world, GameObject eel, float delta)
    {
        if (eel.state == State.DYING){

        }else{
            switch (state) {

                case STATE_SLEEP:

                    eel.velocity.x = 0;
                    eel.velocity.y = 0;

                    // Only an underwater player can wake the eel; velocity was already zeroed
                    // above, so a sleeping eel stays put.
                    if (world.player.underwater) {

                        eelPosition.x = eel.bounds.x + eel.bounds.width / 2;
                        eelPosition.y = eel.bounds.y + eel.bounds.height / 2;

                        playerPosition.x = world.player.bounds.x + world.player.bounds.width /2;
                        playerPosition.y = world.player.bounds.y + world.player.bounds.height / 2;

                        // chase mode
                        final float distance = playerPosition.dst(eelPosition);

                        if (Math.abs(distance) < RADIUS) {
                            state = STATE_CHASE;
                            chaseTime = CHASE_TIME;
                        }
                    }
                    break;

                case STATE_CHASE:
                    // chaseTime keeps counting down across frames, so a chase lasts four seconds
                    // in total before the attack begins.
                    chaseTime -= delta;

                    if (chaseTime < 0){
                        state = STATE_ATTACK;
                        attackTime = ATTACK_TIME;
                        attackDelay = ATTACK_DELAY;
                        eel.state =  State.ATTACKING;
                    }

                    if (world.player.underwater) {

                        eelPosition.x = eel.bounds.x + eel.bounds.width / 2;
                        eelPosition.y = eel.bounds.y + eel.bounds.height / 2;

                        playerPosition.x = world.player.bounds.x + world.player.bounds.width /2;
                        playerPosition.y = world.player.bounds.y + world.player.bounds.height / 2;

                        // chase mode
                        if (playerPosition.dst(eelPosition) < RADIUS) {

                            // Direction is the player's centre minus the eel's centre, normalised.
                            // Example: a player centre 120 to the right of and 160 above the eel
                            // gives distance 200, direction (0.6, 0.8) and velocity (27, 36).
                            eelDirection.x = playerPosition.x;
                            eelDirection.y = playerPosition.y;

                            eelDirection.x -= eelPosition.x;
                            eelDirection.y -= eelPosition.y;
                            eelDirection.nor();

                            eel.velocity.x = eelDirection.x * VELOCITY;
                            eel.velocity.y = eelDirection.y * VELOCITY;

                        }else{
                            // Losing the player returns the eel to sleep; the sleep branch zeroes
                            // its velocity on the next frame.
                            state = STATE_SLEEP;
                        }
                    }else{
                        state = STATE_SLEEP;
                    }

                    break;

                case STATE_ATTACK:

                    // The eel holds still for the whole attack.
                    eel.velocity.x = 0;
                    eel.velocity.y = 0;

                    attackTime -=  delta;
                    attackDelay -= delta;

                    // The shock spawns once, 0.6 seconds into the attack. Setting attackDelay to
                    // 99999 keeps this branch from firing again before the attack ends and both
                    // timers are reset.
                    if (attackDelay < 0){

                        attackDelay = 99999;

                        // Centred on the eel: the left edge is the eel's centre x minus 127 (255/2
                        // in integer division), and the bottom is its centre y minus 75.
                        final GameObject shock = ObjectFactory.getObject(ObjectType.SHOT, eel.bounds.x + eel.bounds.width / 2 - SHOCK_WIDTH/2,  eel.bounds.y + eel.bounds.height / 2 - SHOCK_HEIGHT/2, SHOCK_WIDTH, SHOCK_HEIGHT);

                        shock.componentList.add(new EnemyPlayerCollisionComponent());
                        // At spawn, attackTime has fallen from 3 by the 0.6 delay, so the lifetime
                        // is about 2.4 - 0.6 - 0.5 = 1.3.
                        shock.componentList.add(new TimeToLiveComponent(attackTime - ATTACK_DELAY - 0.5f));

                        // The shock acts only as a hitbox: it is hidden and drawn one layer below
                        // the eel.
                        shock.visible = false;
                        shock.drawOrder = eel.drawOrder - 1;

                        world.objects.add(shock);
                    }

                    // After three seconds the eel goes straight back to chasing with a fresh
                    // four-second timer, not to sleep.
                    if (attackTime < 0){
                        state = STATE_CHASE;
                        chaseTime = CHASE_TIME;

                        eel.state = State.STAND;
                    }

                    break;

            }
        }
    }

}
//--------------------------------------------------------------------------------------------------------------------------
