/*
 * Lets an object grab rope tiles and climb them in hops. While not hanging, holding up or an
 * automatic regrab checks the tile row at the object's top edge, and a rope there makes the object
 * hang. While hanging, up releases with an upward speed and down simply releases. Either way,
 * autoClimbing and a 0.2 second delay make the next grab automatic, so the object climbs in steps.
 * Jump without up drops the rope and blocks grabbing until up is newly pressed.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Simple controller to climb ropes
 *
 */
public class SimpleClimbRopesControllerComponent implements GameComponent {

	boolean justPressedJump = false;
	boolean justPressedUp = false;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		// The fields still hold the previous update's raw input, so these are true only on the
		// first frame of a press.
		justPressedJump = !justPressedJump && InputController.test(Command.JUMP);
		justPressedUp = !justPressedUp && InputController.test(Command.UP);
		
		if(justPressedJump && !InputController.test(Command.UP)) {
			desactivateClimb = true;
		}
		
		if(justPressedUp) {
			desactivateClimb = false;
		}
		
		autoMoveDelay -= delta;
		
		if(object.hanging) {
			//drop rope
			if(InputController.test(Command.JUMP) && !InputController.test(Command.UP)) {
				object.hanging = false;
				
				autoClimbing = false; autoMoveDelay = 0f;
				
				if (InputController.test(Command.LEFT)) {
					object.velocity.x = -150;
				} else if (InputController.test(Command.RIGHT)) {
					object.velocity.x = 150;
				} else {
					// A straight drop clears vertical speed, while a sideways drop gives 150 units
					// per second horizontally.
					object.velocity.y = 0;
				}
			}

			if(InputController.test(Command.UP)) {
				if(autoMoveDelay <= 0) {
					autoMoveDelay = AUTO_MOVE_DELAY;
					object.hanging = false;
					
					object.velocity.y = 300;
					autoClimbing = true;
					
				} else {
					object.velocity.x = 0;	
				}
			}

			if(InputController.test(Command.DOWN)) {
				if(autoMoveDelay <= 0) {
					autoMoveDelay = AUTO_MOVE_DELAY;
					object.hanging = false;

					autoClimbing = true;
				} else {
					object.velocity.x = 0;
				}
			}

		} else if(object.collidable && (InputController.test(Command.UP) || (autoClimbing && autoMoveDelay <= 0)) && autoMoveDelay <= 0 && !desactivateClimb) {

			// Samples the left, centre and right columns at the tile row containing the object's
			// top edge.
			int xc = world.level.getSquareByPixelX(Math.round(object.bounds.x + object.bounds.width / 2));
			int xl = world.level.getSquareByPixelX(Math.round(object.bounds.x));
			int xr = world.level.getSquareByPixelX(Math.round(object.bounds.x + object.bounds.width));
			int y = world.level.getSquareByPixelY(Math.round(object.bounds.y + object.bounds.height));			

			Tile centerTile = world.level.getTileAtSquare(xc, y);
			Tile leftTile = world.level.getTileAtSquare(xl, y);
			Tile rightTile = world.level.getTileAtSquare(xr, y);

			boolean centerRope = (centerTile != null && centerTile.rope);
			boolean leftRope = (leftTile != null && leftTile.rope);
			boolean rightRope = (rightTile != null && rightTile.rope);

			// The object is centred on the rope column: with tileWidth 32, column 3 and width 20,
			// x = 96 + 16 - 10 = 102.
			if(centerRope || leftRope || rightRope) {
				
				int ropeX = xc;
				// A rope on the left wins over one on the right, and the centre column is used
				// only when neither side has a rope.
				if(leftRope) {
					ropeX = xl;
				} else if(rightRope) {
					ropeX = xr;
				}
				
				// center object on the rope tile
				object.bounds.x = (ropeX * world.level.tileWidth) + world.level.tileWidth/2 - object.bounds.width/2;

				if (object.state == State.FLOATING) {
					object.state = State.STAND;
				}
				object.hanging = true;

				autoMoveDelay = AUTO_MOVE_DELAY;
				object.velocity.x = 0;
			} else {
				// Finding no rope ends auto climbing and lifts the block set by jumping.
				autoClimbing = false; desactivateClimb = false; autoMoveDelay = 0f;
			}
		}

		// Raw input is stored for edge detection on the next update.
		justPressedJump = InputController.test(Command.JUMP);
		justPressedUp = InputController.test(Command.UP);

	}
	
	/**
	 * Seconds between climbing hops and before an automatic regrab.
	 */
	final float AUTO_MOVE_DELAY = 0.2f;
	boolean autoClimbing = false;
	boolean desactivateClimb = false;
	float autoMoveDelay = 0f;

}
