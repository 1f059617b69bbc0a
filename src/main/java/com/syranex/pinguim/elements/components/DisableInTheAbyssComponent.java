/*
 * Disables the object once the y of its bounds drops below -300.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class DisableInTheAbyssComponent implements GameComponent {

	@Override
	public void update(Stage world, GameObject bola, float delta) {
		if (bola.bounds.y < -300){
			bola.enabled = false;
		}
	}
}
