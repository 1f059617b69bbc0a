/*
 * Pushes its object at a fixed velocity for a set number of seconds, then disables the object.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class TimeMoveCameraComponent implements GameComponent {

	float velX;
	float velY;
	float time;
	
	public TimeMoveCameraComponent(float vX, float vY, float timeMove) {
		velX = vX;
		velY = vY;
		time = timeMove;
	}
	
	@Override
	public void update(Stage world, GameObject g, float delta) {
		// While time remains, the velocity is rewritten every frame, which overrides any other
		// change made to it.
		time -= delta;
		if (time > 0) {
			g.velocity.x = velX;
			g.velocity.y = velY;
		} else
			g.enabled = false;
	}

}
