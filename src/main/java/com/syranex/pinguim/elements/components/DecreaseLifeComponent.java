/*
 * Removes one life after 15 seconds, then one every 5 seconds after that, stopping when lives
 * reach zero.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class DecreaseLifeComponent implements GameComponent{

	float time = 15;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		time -= delta;
		if(time < 0 && object.lives > 0){
			time = 5;
			object.lives--;
		}
	}

}
