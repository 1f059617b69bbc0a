/*
 * Spawns a ball when the player touches the generator and no ball exists anywhere in the stage.
 * After spawning, it stays unavailable for 5 seconds before it can spawn again.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class UnlimitedBallGeneratorComponent implements GameComponent {

	boolean avaliable = true;
	
	float timeToRecover = 5;
	
	@Override
	public void update(Stage world, GameObject generator, float delta) {
		if (avaliable) {
			// Nothing happens until the player overlaps the generator.
			if (!world.player.bounds.overlaps(generator.bounds))
				return;

			boolean found = false;
			for (int i=0; i<world.objects.size(); i++) {
				if (world.objects.get(i).objectType == ObjectType.BALL) {
					found = true;
					break;
				}
			}
			
			// The new ball is placed at the generator's center, rounded to whole units, and is
			// given the player.
			if (!found) {
				world.objects.add(
					ObjectFactory.getBall(Math.round(generator.bounds.x + generator.bounds.width/2f),
						Math.round(generator.bounds.y + generator.bounds.height/2f), world.player)
				);
				
				avaliable = false;
			}
		} else 
			//In recovery
			if ( (timeToRecover -= delta) < 0) {
				timeToRecover = 5f;
				avaliable = true;
			}

	}


}
