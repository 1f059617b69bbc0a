/*
 * After a 0.6 s wait, spawns a piranha launched upward at 500 from the host's position while
 * InputController.enableKeys is false. The first comes 0.7 s after the wait, then one every
 * second. Once keys are enabled, the host disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.input.InputController;

public class PiranhaFakeShieldComponent implements GameComponent {

	float time = .7f;
	float impulse = 500f;
	float waitingTime = .6f;
	boolean active = true;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (active) {
			waitingTime -= delta;
			if (waitingTime < 0f) {
				if( !InputController.enableKeys ) {
					time -= delta;
					if (time < 0) {
						time = 1f;

						GameObject piranha = createPiranha(object);

						world.objects.add(piranha);
					}
				}
				else{
					object.enabled = false;
				}
			}
		}
	}

	public GameObject createPiranha(GameObject object) {
		// Spawned at the host's bounds x and y, with only its vertical speed set.
		GameObject piranha = ObjectFactory.getPiranha(object.bounds.x,
				object.bounds.y);
		piranha.velocity.y = impulse;
		return piranha;
	}

}
