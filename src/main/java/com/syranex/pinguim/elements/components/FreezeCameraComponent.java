/*
 * The first time the player overlaps this object, a 99-second countdown starts and
 * world.freezeCamera stays set. When it expires, the flag is cleared and the object disabled.
 * Leaving the area does not stop it.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class FreezeCameraComponent implements GameComponent {
	
	float time = 99f;
	boolean active = false;

	public FreezeCameraComponent(){
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (world.player.bounds.overlaps(object.bounds)){
			active = true;
		}
		
		if (active){
			
			time -= delta;
			
			if (time < 0){
				world.freezeCamera = false;
				object.enabled = false;
			} else {
				world.freezeCamera = true;
			}
		}
	}

}
