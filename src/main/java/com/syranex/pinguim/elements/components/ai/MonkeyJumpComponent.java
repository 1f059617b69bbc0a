/*
 * Makes an object hop after the player. On the ground it turns toward the player and, every 0.2 s,
 * gets a small upward velocity of 150 or sometimes a high jump of 600. In the air it moves at 80
 * units per second in its facing direction.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.Random;

public class MonkeyJumpComponent implements GameComponent{

	private final Random random = new Random();
	private int chancesToHighJump = 0;
	private float impulseTime = 0f;
	
	public boolean moveHorizontal = true;
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.state != State.DYING && object.onGround){
			if(moveHorizontal){
				if(world.player.bounds.x < object.bounds.x){
					object.direction = Direction.LEFT;
				}else{
					object.direction = Direction.RIGHT;
				}
			}
			
			// Stun resets the timer to 0.2 s on every grounded update, so no hop starts while
			// stunned.
			if(object.state == State.STUN){
				impulseTime = 0.2f;
				if(object.onGround){
					object.velocity.x = 0;
				}
			}
			
			if(impulseTime <= 0){
				impulseTime = 0.2f;
				
				// Each small hop raises the high-jump chance by one in ten, and a high jump resets
				// it; after three small hops nextInt(10) < 3 gives 30%.
				if(random.nextInt(10) < chancesToHighJump){
					object.velocity.y = 600;
					chancesToHighJump = 0;
				}else{
					object.velocity.y = 150;
					chancesToHighJump++;
				}
			}
			impulseTime -= delta;
		}else{
			// In the air, a stunned object or one with moveHorizontal off gets zero horizontal
			// velocity.
			if(moveHorizontal && object.state != State.STUN){
				if(object.direction == Direction.LEFT){
					object.velocity.x = -80;
				}else{
					object.velocity.x = 80;
				}
			}else{
				object.velocity.x = 0;
			}
		}
		
		
	}
}
