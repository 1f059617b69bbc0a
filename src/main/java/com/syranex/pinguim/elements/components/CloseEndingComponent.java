/*
 * Counts down three seconds from its first update, then sets the stage's finished flag on every
 * later update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class CloseEndingComponent implements GameComponent{

	float delay = 3;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		delay -= delta;
		if(delay < 0)
			world.finished = true;
	}

}
