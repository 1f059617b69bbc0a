/*
 * Sets the object's lookUp flag each frame: true only while it is on the ground and UP is held.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class LookUpComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.onGround && InputController.test(Command.UP)) {
			object.lookUp=true;
		}else {
			object.lookUp=false;
		}
	}

}
