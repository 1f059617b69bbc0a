/*
 * Disables a particle object and disposes its effect once the effect reports completion.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;

public class ParticleGarbageCollectorComponent implements GameComponent{

	ParticleObject particle;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		// The cast is done once and cached for later frames.
		if( particle == null && object instanceof ParticleObject  ) {
			particle = (ParticleObject) object;
		}
		
		if( particle.effect.isComplete() ) {
			particle.effect.dispose();
			particle.enabled = false;
		}
		
	}

}
