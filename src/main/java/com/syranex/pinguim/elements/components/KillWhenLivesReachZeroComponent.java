package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class KillWhenLivesReachZeroComponent implements GCo {

	@Override
	public void update(Stage world, GOb object, float delta) {
		// This is set again every frame while lives stay at zero or below.
		if(object.lives<=0) {
			object.state=State.DYING;
		}
	}

}
