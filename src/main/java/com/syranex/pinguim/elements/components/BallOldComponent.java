/*
 * Runs a kickable ball as a four-phase machine each frame: loose until the linked player touches
 * it, carried and hidden while controlled, charging while kick is held, and shot until a 1 s
 * recovery ends or it slows on the ground. The phase lives in the private state field, separate
 * from the object's State, and carrying is recorded by adding the ball to the player's
 * linkedObjects. While charging, holding kick builds power up to 0.6 and UP or DOWN steers an
 * angle between 0 and 45 degrees; releasing kick fires at once, and slope tiles adjust the launch.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.Gdx;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class BallOldComponent implements GameComponent {
	/**
	 * Current phase, one of the STATE_ constants below; it starts at 0, so a new ball begins
	 * loose.
	 */
	private int state;
	
	final int STATE_LOOSE = 0;
	final int STATE_CONTROLLED = 1;
	final int STATE_SHOOT = 2;
	final int STATE_CHARGING = 3;
	
	float recoveryTime = 0;
	/**
	 * Base launch speed; a full charge adds 0.6 * 400 * 2 = 480, for 880 before the classic
	 * scaling below.
	 */
	final int SHOOT_VEL = 400;
	float chargePower = 0;
	final float MAX_CHARGE_POWER = 0.6f;
	
	/**
	 * Kick angle in degrees, clamped to 0..45 while charging; only the non-classic launch reads
	 * it.
	 */
	float angle = 0f;
	boolean calibrating = false;
	
	boolean classicPlay = true;
	/**
	 * Set when a charge is cancelled; cleared on the first frame kick is up, so a still-held
	 * button cannot restart charging at once.
	 */
	boolean justCanceled = false;
	
	private GameObject player;
	
	public BallOldComponent(GameObject player) {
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
				
				// Only a linked BALL blocks pickup here, so one ball is carried at a time.
				for(int i =0;i< player.linkedObjects.size();i++) {
					if(player.linkedObjects.get(i).objectType == ObjectType.BALL) {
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
				// speed, plus 200 toward the facing side when behind the player's centre.
				if(object.bounds.overlaps(player.bounds)) {
					object.velocity.x = player.velocity.x * 1.5f;
					
					if(player.direction == Direction.LEFT && object.bounds.x + object.bounds.width > player.bounds.x + player.bounds.width / 2) {
						object.velocity.x -= 200;
					}
					
					if(player.direction == Direction.RIGHT && object.bounds.x < player.bounds.x + player.bounds.width / 2) {
						object.velocity.x += 200;
					}
				}
				
				if(player.direction == Direction.LEFT && object.bounds.x > player.bounds.x + player.bounds.width) {
					object.velocity.x = -150 + player.velocity.x * 1.5f;
				}
				
				if(player.direction == Direction.RIGHT && object.bounds.x + object.bounds.width < player.bounds.x) {
					object.velocity.x = 150 + player.velocity.x * 1.5f;
				}
				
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
			if(player.state != State.DRIBBLING && player.state != State.DYING && InputController.test(Command.KICK) && player.velocity.y == 0 && !justCanceled) {
				
				// A ball more than two player widths or one player height away is recentred on the
				// player before charging.
				if(Math.abs((player.bounds.x + player.bounds.width/2) - (object.bounds.x + object.bounds.width/2)) > player.bounds.width * 2 
						|| Math.abs((player.bounds.y + player.bounds.height/2) - (object.bounds.y + object.bounds.height/2)) > player.bounds.height) {
					
					object.bounds.x = player.bounds.x + player.bounds.width / 2 - object.bounds.width / 2;
				}
				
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
			
			player.state = State.CHARGING;
			
			//if user is charging power
			if(InputController.test(Command.KICK)) {
				// Charge rises 1 per second only while kick is held and caps at 0.6 after 0.6 s.
				chargePower += deltaTime;
				chargePower = Math.min(MAX_CHARGE_POWER, chargePower);
				
				// Pushing against the facing direction cancels; the break below still runs, so no
				// shot happens this frame.
				if(InputController.test(Command.LEFT) && player.direction == Direction.RIGHT || InputController.test(Command.RIGHT) && player.direction == Direction.LEFT ) {
					player.state = State.STAND;
					state = STATE_CONTROLLED;
					chargePower = 0;
					justCanceled = true;
				}
				
				//if user is calibrating the direction
				if(InputController.test(Command.UP)) {
					// UP raises the angle at 2500 degrees per second until DOWN is first pressed,
					// then at 1000; one 1/60 s frame at the fast rate adds about 41.7, so the cap
					// is hit on the second frame.
					if(!calibrating)
						angle += 2500 * deltaTime;
					else
						angle += 1000 * deltaTime;
				}
					
				if(InputController.test(Command.DOWN)) {
					calibrating = true;
					angle -= 1000 * deltaTime;
				}
				
				// Keeps the angle within 0..45 degrees.
				angle = Math.min(45, angle);
				angle = Math.max(0, angle);
				break;
			}
			else { //shoots the ball
				// Fires with whatever charge has built, from 0 to 0.6, e.g. a tap with no charge
				// launches at plain 400.
				if(player.direction == Direction.LEFT) {
					object.velocity.x = -SHOOT_VEL;
					object.velocity.x -= chargePower * SHOOT_VEL * 2;
				} else {
					object.velocity.x = SHOOT_VEL;
					object.velocity.x += chargePower * SHOOT_VEL * 2;
				}
				
				//classic play uses fixed kick heights, otherwise the calibrated angle
				if(classicPlay) {
					// High kick: 280 up plus the charge bonus, horizontal speed cut to 70%, so
					// full charge gives 760 up and 616 across; otherwise 80 up at 90% horizontal
					// speed.
					if(InputController.test(Command.UP)) {
						object.velocity.y = 280 + Math.abs(chargePower * SHOOT_VEL * 2);
						object.velocity.x *= 0.7f;
					}
					else {
						object.velocity.x *= 0.9f;
						object.velocity.y = 80;
					}
				} else {
					// Vertical speed is scaled, not set, so lift comes from the ball's existing y
					// speed times sin(angle); horizontal is scaled by cos, e.g. 30 degrees keeps
					// about 86.6%.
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
						Gdx.app.log("entrei aqui", "");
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
			}
			break;
		}
	}
}
