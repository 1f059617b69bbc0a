package com.syranex.pinguim.elements.components.physics;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

/**
 * Integrates acceleration into velocity over one logic step. At accel.y = -600 and delta 1/60,
 * velocity.y drops by 10 per step.
 */
public class AccelerationComponent implements GameComponent {

	/**
	 * Dada uma velocidade e uma aceleração no tempo descrito por <b>delta</b>,
	 * calcula o vetor resultante desses dois (novo) vetor
	 * 
	 * @param world
	 * @param object
	 * @param gameLogicDelta
	 */
	@Override
	public void update(Stage world, GameObject object, float gameLogicDelta) {
		object.velocity.x += object.accel.x * gameLogicDelta;
		object.velocity.y += object.accel.y * gameLogicDelta;
	}

}
