/*
 * Pushes an underwater object up toward the water line, and eases off once its top passes that
 * line. The first WATER object in the stage's objectMapper is cached on the first update that
 * finds one. Movement starts only on later calls.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

public class FloatInTheWaterComponent implements GameComponent {
	
	GameObject water = null;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		// get water reference
		if (water == null){
			if (world.objectMapper.contains(ObjectType.WATER) && world.objectMapper.get(ObjectType.WATER).size > 0){
				water = world.objectMapper.get(ObjectType.WATER).get(0);
			}
		} else {
		
			if (object.underwater){
				
				// Compares the object's top edge with water.bounds.height, which serves here as
				// the surface line; a positive value means the top is above it.
				float deltaWat = (object.bounds.y + object.bounds.height) - water.bounds.height;
					
				if (deltaWat > 0){
					// Example: object height 40 and deltaWat 10 give 50*(1-10/20)=25; deltaWat 20
					// gives 0, and anything higher gives a downward speed.
					object.velocity.y = 50f * ( 1f - deltaWat/(object.bounds.height/2f));			
				}
				else{
					object.velocity.y = 100;
				}
			}
		}
		
	}

}
