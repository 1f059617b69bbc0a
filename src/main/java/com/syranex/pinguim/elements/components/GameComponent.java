package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

/**
 * Behaviour unit for a GameObject; implementations keep per-object state in fields.
 */
public interface GameComponent {

	/**
	 * Update the component state
	 * 
	 * @param delta = time between loops
	 */
	public void update(Stage world, GameObject object, float delta);
	
}
