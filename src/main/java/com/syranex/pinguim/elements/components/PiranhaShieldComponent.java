/*
 * Spawns piranhas launched upward at 1020 from the host's position while the reymar object is
 * enabled, has lives left and is not WAITING: the first after 0.7 s, then one every 0.5 s.
 * Spawning pauses while those conditions fail, and the host disables itself once reymar is
 * disabled.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PiranhaShieldComponent implements GameComponent {

	float time = .7f;
	float impulse = 1020f;
	GameObject reymar;

	public PiranhaShieldComponent(GameObject reymar) {
		this.reymar = reymar;
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if( reymar.enabled ){
			if( reymar.state != State.WAITING && reymar.lives > 0 ){
				// The timer runs only while spawning is allowed, so after a pause the countdown
				// resumes where it stopped.
				time -= delta;
				if (time < 0) {
					time = 0.5f;
					
					GameObject piranha = createPiranha(object);
					
					world.objects.add(piranha);
				}
			}
		}else{
			object.enabled = false;
		}
	}

	public GameObject createPiranha(GameObject object) {
		GameObject piranha = ObjectFactory.getPiranha(object.bounds.x,
				object.bounds.y);
		piranha.velocity.y = impulse;
		return piranha;
	}

}
