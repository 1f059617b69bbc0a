/*
 * Sets the object to dying whenever its lives are zero or below, and checks this again every
 * frame.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class KillWhenLivesReachZeroComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.lives<=0) {
			object.state=State.DYING;
		}
	}

}
