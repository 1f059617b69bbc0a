/*
 * Makes the object an inflation point and draws its sprite. The frame is loaded from the atlas on
 * the first update. When the player overlaps it, is collidable, on the ground, not already
 * FLOATING and UP is pressed, the player is set to FLOATING facing right and an inflating sound
 * plays. FloatMovementComponent reacts to that FLOATING state.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class GasTankComponent implements GameComponent {
	
	public GasTankComponent(){
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (object.currentFrame == null){
			object.currentFrame = Assets.atlas.findRegion("gastank");
		}
		
		// The FLOATING check keeps a held UP key from re-triggering the state change and the sound
		// every update.
		if (world.player.bounds.overlaps(object.bounds) && world.player.collidable && world.player.onGround && world.player.state != State.FLOATING && InputController.test(Command.UP)){
			world.player.state = State.FLOATING;
			world.player.direction = Direction.RIGHT;
			
			SoundManager.playSound("inflatingSound", 0.9f); 
		}

		object.sprite.setRegion(object.currentFrame);			
		// The sprite sits to the right of the bounds and is vertically centred on them, then
		// lowered 10 units. Example: bounds x 100 and width 20 give sprite x 130.
		object.sprite.setX(object.bounds.x + object.bounds.width*1.5f);
		object.sprite.setY(object.bounds.y + object.bounds.height*.5f - object.currentFrame.getRegionHeight()*.5f - 10f);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),Math.abs(object.currentFrame.getRegionHeight()));
		
	}

}
