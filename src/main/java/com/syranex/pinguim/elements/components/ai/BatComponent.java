/*
 * Steers a bat enemy. In STAND it is pushed upward at a fixed speed and watches for the player, in
 * ATTACKING it flies straight at the player's center, and in STUN it falls under the stage
 * gravity. Targeting compares bounds centers within RADIUS and is dropped whenever the player is
 * underwater or not collidable.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

/**
 * Atualizador do componente de classe "GameComponent" para os comportamentos do objeto do tipo morcego
 */
public class BatComponent implements GameComponent {
	final float RADIUS = 350;
	
	/**
	 * Reused scratch vectors, so no Vector2 is allocated per frame.
	 */
	final Vector2 batPosition = new Vector2();
	final Vector2 playerPosition = new Vector2();
	final Vector2 batDirection = new Vector2();
	final float VELOCITY = 110;
	
	public BatComponent() {

	}
	
	@Override
	public void update(Stage world, GameObject bat,  float delta) {
		// Any state without a case here leaves the bat's velocity untouched by this component.
		switch (bat.state) {
        case STAND:
            bat.velocity.x = 0;
            // Velocity is reassigned on every STAND frame, so any speed left over from an attack
            // is discarded.
            bat.velocity.y = 220;

            if(!world.player.underwater && world.player.collidable){
                batPosition.x = bat.bounds.x + bat.bounds.width / 2;
                batPosition.y = bat.bounds.y + bat.bounds.height / 2;

                playerPosition.x = world.player.bounds.x + world.player.bounds.width / 2;
                playerPosition.y = world.player.bounds.y + world.player.bounds.height / 2;

                float distance = playerPosition.dst(batPosition);
                if(Math.abs(distance) < RADIUS){
                    bat.state = State.ATTACKING;
                }
            }
            break;
        case STUN:
            bat.velocity.x = 0;
            // Any upward speed is cancelled before gravity is applied, so a stunned bat only
            // falls.
            bat.velocity.y = Math.min(0, bat.velocity.y);
            bat.velocity.y -= world.gravity * delta;
            break;

            case ATTACKING:                

                if (world.player.underwater || !world.player.collidable){
                    bat.state = State.STAND;
                }else{
                    batPosition.x = bat.bounds.x + bat.bounds.width / 2;
                    batPosition.y = bat.bounds.y + bat.bounds.height / 2;

                    playerPosition.x = world.player.bounds.x + world.player.bounds.width / 2;
                    playerPosition.y = world.player.bounds.y + world.player.bounds.height / 2;
                    
                    // Example: a player center 120 right and 160 above gives distance 200, unit
                    // direction (0.6, 0.8) and velocity (66, 88). At a distance of exactly 350 the
                    // bat gives up and returns to STAND.
                    if (playerPosition.dst(batPosition) < RADIUS){
                        batDirection.x = playerPosition.x;
                        batDirection.y = playerPosition.y;
                        batDirection.x -= batPosition.x;
                        batDirection.y -= batPosition.y;
                        batDirection.nor();
                        bat.velocity.x = batDirection.x * VELOCITY;
                        bat.velocity.y = batDirection.y * VELOCITY;
                    }else{
                        bat.state = State.STAND;
                    }
                }
                break;
		}
	}
}
