package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.Stage;

public class DisableInTheAbyssComponent implements GCo {

	@Override
	public void update(Stage world, GOb bola, float delta) {
		// Disables the object once y is below -300. Nothing here enables it again.
		if (bola.bounds.y < -300){
			bola.enabled = false;
		}
	}
}
