/*
 * Starts a variable-height jump on the first frame the jump command is pressed. While the impulse
 * lasts, it keeps adding upward speed until a cap is reached or the button is released. Starting a
 * jump also plays a sound and, unless the object is hanging, places a smoke particle on the side
 * that fits the slope or the facing direction.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class JumpComponent implements GameComponent {

	private boolean impulsing = false;
	private final int MAX_VEL_X=500;
	/**
	 * Together with the line at the end of update, this is true only on the first frame of a
	 * press. A frame without the button sets it true at the end, the next frame with the button
	 * keeps it true, and the end of that frame sets it false again.
	 */
	boolean justPressed=false;
	boolean hangJump=false;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		justPressed = justPressed && InputController.test(Command.JUMP);

		if(impulsing) {
			float maxVel = MAX_VEL_X;

			if(hangJump) {
				maxVel*=0.75f;
			}

			// Adds 10000 per second of upward speed. At a delta of 0.016 that is 160 per frame, so
			// from rest the speed reads 160, 320, 480 and is then capped at 500, or 375 for a hang
			// jump.
			float moveAmount=10000 * delta;
			object.velocity.y+=moveAmount;
			object.velocity.y = Math.min(object.velocity.y, maxVel);

			if(object.velocity.y >= maxVel) {
				impulsing=false;
			}else {
				// Releasing the button ends the impulse early, which gives a shorter jump, unless
				// the mimeo controller flag is set.
				if(!InputController.test(Command.JUMP) && !InputController.mimeoController) {
					impulsing=false;
				}
			}
		}else {
			if( (object.onGround || object.hanging) && object.state!=State.AIMING &&  !object.underwater && object.velocity.y <= 0 && justPressed && (object.state != State.DRIBBLING && object.state!=State.DYING && object.state!=State.CHARGING && object.state!=State.SHOOTING) ) {
				impulsing=true;
				hangJump=object.hanging;
				SoundManager.playSound("jumpSound", 0.3f);

				if(!hangJump) {
					addSmokeParticle(world, object);
				}
				// A hang jump with DOWN held cancels the impulse before any speed is added, so
				// only the sound plays.
				if(hangJump && InputController.test(Command.DOWN)) {
					impulsing=false;
				}
			}
		}

		justPressed = InputController.test(Command.JUMP) ? false : true;
	}

	protected void addSmokeParticle(Stage world, GameObject object) {

		// Reads the tile at the lower-left corner and the tile at the lower-right corner of the
		// object.
		int squareX = world.level.getSquareByPixelX( Math.round(object.bounds.x) );
		int squareY = world.level.getSquareByPixelY( Math.round(object.bounds.y) );

		Tile tile = world.level.getTileAtSquare(squareX, squareY);

		squareX = world.level.getSquareByPixelX( Math.round(object.bounds.x+object.bounds.width));
		Tile tileRight = world.level.getTileAtSquare(squareX, squareY);

		boolean slopeUp = false;
		boolean slopeDown = false;

		if(tile!=null && tile.slopeDown) {
			slopeDown=true;
		}else if(tileRight!=null && tileRight.slopeUp) {
			slopeUp=true;
		}

		if(slopeUp) {
			world.objects.add(ObjectFactory.getParticle(object.bounds.x+object.bounds.width, object.bounds.y, "jumpsmoke2"));
		}else if(slopeDown) {
			world.objects.add(ObjectFactory.getParticle(object.bounds.x, object.bounds.y, "jumpsmoke2"));
		}else {
			// On flat ground the smoke goes behind the object: at the left edge when facing right,
			// and at the right edge otherwise.
			if(object.direction == Direction.RIGHT) {
				world.objects.add(ObjectFactory.getParticle(object.bounds.x, object.bounds.y, "jumpsmoke2"));
			}else {
				world.objects.add(ObjectFactory.getParticle(object.bounds.x+object.bounds.width, object.bounds.y, "jumpsmoke2"));
			}
		}
	}
}
