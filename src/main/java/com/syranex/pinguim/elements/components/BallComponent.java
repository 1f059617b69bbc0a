/*
 * Drives a kickable ball as a four-phase machine run once per frame: loose until the linked player
 * touches it, carried and hidden while controlled, charging once kick is pressed, then shot until
 * a recovery timer ends or it slows on the ground. The phase lives in the private state field,
 * separate from the object's State. Carrying is recorded by adding the ball to the player's
 * linkedObjects, and the code writes to both the ball and the player. A kick fires on the first
 * frame kick is up with chargePower at its cap, and slope tiles under the ball and the player
 * adjust the launch.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class BallComponent implements GameComponent {
	/**
	 * Current phase, one of the STATE_ constants below; it starts at 0, so a new ball begins
	 * loose.
	 */
	private int state;
	
	final int STATE_LOOSE = 0;
	final int STATE_CONTROLLED = 1;
	final int STATE_SHOOT = 2;
	final int STATE_CHARGING = 3;
	
	/**
	 * Seconds left in the shot phase; set to 1 on each kick and counted down by deltaTime.
	 */
	float recoveryTime = 0;
	/**
	 * Base launch speed; a full charge adds 0.6 * 420 * 2 = 504, for 924 before the classic
	 * scaling below.
	 */
	final int SHOOT_VEL = 420;
	float chargePower = 0;
	final float MAX_CHARGE_POWER = 0.6f;
	
	/**
	 * Reset to 0 when charging starts, so the non-classic branch multiplies vertical speed by sin
	 * 0 = 0 and leaves horizontal speed unchanged.
	 */
	float angle = 0f;
	boolean calibrating = false;
	
	boolean classicPlay = true;
	/**
	 * Set when a charge is cancelled; cleared on the first frame kick is up, so a still-held
	 * button cannot restart charging at once.
	 */
	boolean justCanceled = false;
	
	/**
	 * highKick stores whether UP was held when charging began; with lockUp set, that choice still
	 * gives a high kick if UP is released before the shot.
	 */
	boolean lockUp = true;
	boolean highKick = false;
	
	private GameObject player;
	
	public BallComponent(GameObject player) {
		this.player = player;
	}
	
	@Override
	public void update(Stage level, GameObject object, float deltaTime) {
		justCanceled = justCanceled && InputController.test(Command.KICK);
		
		// A SHOOTING object state left from an earlier kick is cleared once this component has
		// left the shoot phase.
		if(state != STATE_SHOOT && object.state == State.SHOOTING) {
			object.state = State.STAND;
		}
		
		// A dying ball is frozen: no phase runs and the player's link list is left as it is.
		if(object.state == State.DYING) {
			return;
		}
		
		switch (state) {
		case STATE_LOOSE:
			object.visible = true;
			
			if(player.linkedObjects.contains(object)) {
				player.linkedObjects.remove(object);
			}
						
			if (player.collidable && object.bounds.overlaps(player.bounds) && !player.underwater) {
			
				boolean hasBall = false;
				
				// Only one carried ball or egg at a time; if the player already links either type,
				// this ball stays loose.
				for(int i =0;i< player.linkedObjects.size();i++) {
					if(player.linkedObjects.get(i).objectType == ObjectType.BALL || player.linkedObjects.get(i).objectType == ObjectType.EGG) {
						hasBall = true;
						break;
					}
				}
				
				if(!hasBall) {
					player.linkedObjects.add(object);
					
					state = STATE_CONTROLLED;
				}
				
			}
		
			break;
		case STATE_CONTROLLED:
			object.bounds.y = player.bounds.y;		
			object.visible = false;
			
			if(player.underwater) {
				state = STATE_LOOSE;
			}
			else if(player.onGround) {
				// While overlapping the player on the ground, the ball runs at 1.5 times player
				// speed, plus 200 toward the facing side when it sits behind the player's centre,
				// e.g. player at 100 facing right gives 150 + 200 = 350.
				if(object.bounds.overlaps(player.bounds)) {
					object.velocity.x = player.velocity.x * 1.5f;
					
					if(player.direction == Direction.LEFT && object.bounds.x + object.bounds.width > player.bounds.x + player.bounds.width / 2) {
						object.velocity.x -= 200;
					}
					
					if(player.direction == Direction.RIGHT && object.bounds.x < player.bounds.x + player.bounds.width / 2) {
						object.velocity.x += 200;
					}
				}
				
				// A ball that is fully behind the player is driven the other way at 150 beyond 1.5
				// times player speed.
				if(player.direction == Direction.LEFT && object.bounds.x > player.bounds.x + player.bounds.width) {
					object.velocity.x = -150 + player.velocity.x * 1.5f;
				}
				
				if(player.direction == Direction.RIGHT && object.bounds.x + object.bounds.width < player.bounds.x) {
					object.velocity.x = 150 + player.velocity.x * 1.5f;
				}
				
				// A ball in the air while the player is grounded snaps to the player's x and
				// matches its speed, with acceleration zeroed.
				if(!object.onGround) {
					object.bounds.x = player.bounds.x;
					object.velocity.x = player.velocity.x;
					object.accel.x = 0;
				}
			}
			else {
				// With the player airborne, the ball is pinned just outside the player's facing
				// side with no horizontal speed.
				object.velocity.x = 0;
				object.bounds.x = player.bounds.x;
				
				if(player.direction == Direction.RIGHT)
					object.bounds.x += player.bounds.width;
				else
					object.bounds.x -= object.bounds.width;
			}
			
			//if player starts charging a kick
			if(player.state != State.DRIBBLING && player.state != State.DYING && InputController.test(Command.KICK) && player.velocity.y == 0 && !player.hanging && !justCanceled) {
				
				// A ball more than two player widths away horizontally, or more than one player
				// height vertically, is recentred on the player before charging; with width 30,
				// any gap over 60 px triggers it.
				if(Math.abs((player.bounds.x + player.bounds.width/2) - (object.bounds.x + object.bounds.width/2)) > player.bounds.width * 2 
						|| Math.abs((player.bounds.y + player.bounds.height/2) - (object.bounds.y + object.bounds.height/2)) > player.bounds.height) {
					
					object.bounds.x = player.bounds.x + player.bounds.width / 2 - object.bounds.width / 2;
				}
				
				highKick = InputController.test(Command.UP);
				
				state = STATE_CHARGING;
				angle = 0;
				calibrating = false;
			}
			
			break;

		case STATE_SHOOT:
			object.state = State.SHOOTING;
			object.visible = true;
			recoveryTime -= deltaTime;
			
			if(player.linkedObjects.contains(object)) {
				player.linkedObjects.remove(object);
			}
			
			if(recoveryTime <= 0 || (object.onGround && Math.abs(object.velocity.x) < 50)) {
				state = STATE_LOOSE;
			}
			
			break;
			
		case STATE_CHARGING:
			
			if(player.state == State.DYING) {
				break;
			}
			
			// The player is held in CHARGING each frame until a shot or a cancel resets it.
			player.state = State.CHARGING;
			
			// Charge rises 1.5 per second whether or not kick is held and caps at 0.6 after 0.4 s,
			// so an early release only delays the shot until the cap.
			chargePower += 1.5f * deltaTime;
			chargePower = Math.min(MAX_CHARGE_POWER, chargePower);
			
			// The player's first linked object is placed 30 px from the player's x toward the
			// facing side.
			if(!player.linkedObjects.isEmpty()) {
				if(player.direction == Direction.LEFT) {
					player.linkedObjects.get(0).bounds.x = player.bounds.x - 30;
				}
				else {
					player.linkedObjects.get(0).bounds.x = player.bounds.x + 30;
				}
			}
			
			// Pushing against the facing direction cancels: the ball goes back to controlled and
			// the charge is lost.
			if(InputController.test(Command.LEFT) && player.direction == Direction.RIGHT || InputController.test(Command.RIGHT) && player.direction == Direction.LEFT ) {
				player.state = State.STAND;
				state = STATE_CONTROLLED;
				chargePower = 0;
				justCanceled = true;
			}
			
			if(!InputController.test(Command.KICK) && chargePower == MAX_CHARGE_POWER) {
				//player casts kick on an obstacle
				
				Rectangle testBounds = new Rectangle();
				// A probe box of the ball's size is centred on the player and shifted half a
				// player width ahead; if any obstacle overlaps it, the ball moves three quarters
				// of a width behind the centre instead, e.g. width 40 shifts the probe 20 px
				// forward and the ball 30 px back.
				testBounds.set(object.bounds);
				
				testBounds.x = player.bounds.x + player.bounds.width / 2 - object.bounds.width / 2;
				
				if(player.direction == Direction.LEFT)
					testBounds.x -= (player.bounds.width * 2/4);
				else
					testBounds.x += (player.bounds.width * 2/4);
				
				if(level.objectMapper.contains(ObjectType.OBSTACLE)) {
					for(GameObject obstacle : level.objectMapper.get(ObjectType.OBSTACLE)) {
						if(obstacle.bounds.overlaps(testBounds)) {      
							object.bounds.x = player.bounds.x + player.bounds.width / 2 - object.bounds.width / 2;
							
							if(player.direction == Direction.LEFT)
								object.bounds.x += (player.bounds.width * 3/4);
							else
								object.bounds.x -= (player.bounds.width * 3/4);
						}
					}
				}
				
				if(player.direction == Direction.LEFT) {
					object.velocity.x = -SHOOT_VEL;
					object.velocity.x -= chargePower * SHOOT_VEL * 2;
				} else {
					object.velocity.x = SHOOT_VEL;
					object.velocity.x += chargePower * SHOOT_VEL * 2;
				}
				
				//classic play uses fixed kick heights, otherwise the calibrated angle
				if(classicPlay) {
					// High kick: 294 up plus the charge bonus, with horizontal speed cut to 70%,
					// so full charge gives 798 up and 646.8 across; otherwise 84 up at 90%
					// horizontal speed.
					if(InputController.test(Command.UP) || (lockUp && highKick) ) {
						object.velocity.y = 294 + Math.abs(chargePower * SHOOT_VEL * 2);
						object.velocity.x *= 0.7f;
					}
					else {
						object.velocity.x *= 0.9f;
						object.velocity.y = 84;
					}
				} else {
					object.velocity.y *= (float) Math.sin(Math.toRadians(angle));
					object.velocity.x *= (float) Math.cos(Math.toRadians(angle));
				}
				
				//if player throws the ball on a slope
				float px, py;
				int tileX, tileY;
				
				// Samples the tile 2 px above the ball's bottom centre; kicking toward a rising
				// slope moves half the horizontal speed into lift and halves horizontal speed.
				px = object.bounds.x + object.bounds.width/2;
				py = object.bounds.y + 2;
				
				tileX = level.level.getSquareByPixelX(Math.round(px));
				tileY = level.level.getSquareByPixelY(Math.round(py));
				
				Tile checkTile = level.level.getTileAtSquare(tileX, tileY);
				
				if(checkTile != null) {
					if( (player.direction == Direction.LEFT && checkTile.slopeDown) || (player.direction == Direction.RIGHT && checkTile.slopeUp)) {
						object.velocity.y += Math.abs(object.velocity.x) / 2;
						object.velocity.x /= 2;
					}
				}
				
				//if player throws the ball while on a slope
				int tilePlayerLowerLeftX = level.level.getSquareByPixelX(Math.round(level.player.bounds.x));
				int tilePlayerLowerRightX = level.level.getSquareByPixelX(Math.round(level.player.bounds.x + level.player.bounds.width));
				
				int tilePlayerLowerLeftY = level.level.getSquareByPixelY(Math.round(level.player.bounds.y));
				
				// Tiles under the lower corners of level.player are checked; on a slope the kick
				// runs toward, the ball moves to the player's leading edge at half the player's
				// height.
				Tile checkTileLeft = level.level.getTileAtSquare(tilePlayerLowerLeftX, tilePlayerLowerLeftY);
				if(checkTileLeft != null) {
					if(player.direction == Direction.LEFT && checkTileLeft.slopeDown) {
						object.bounds.x = player.bounds.x;
						object.bounds.y = player.bounds.y + player.bounds.height / 2;
					}
				}
				
				Tile checkTileRight = level.level.getTileAtSquare(tilePlayerLowerRightX, tilePlayerLowerLeftY);
				if(checkTileRight != null) {
					if(player.direction == Direction.RIGHT && checkTileRight.slopeUp) {
						object.bounds.x = player.bounds.x + player.bounds.width - object.bounds.width;
						object.bounds.y = player.bounds.y + player.bounds.height / 2;
					}
				}
				
				// Hands off to the shoot phase: the player gets SHOOTING and a 200 upward boost,
				// the ball a 1 s recovery window.
				state = STATE_SHOOT;
				player.state = State.SHOOTING;
				player.velocity.y += 200;
				recoveryTime = 1;
				chargePower = 0;
				
				SoundManager.playSound("hitSound", 1);
				
				// Resets the ball's y to the player's, so the half-height lift from the slope
				// checks above does not stay.
				object.bounds.y = player.bounds.y;
			}
			break;
		}
	}
}
