/*
 * Toggles each switch the entity overlaps when the UP command is first pressed. previouslyUp makes
 * this happen once per press rather than on every frame the command is held.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class ActivateLeverComponent implements GameComponent{
	
	boolean previouslyUp = false;

	@Override
	public void update(Stage world, GameObject entity, float dt) {
		if(InputController.test(Command.UP)){
			if(!previouslyUp){
				// Each overlapping SWITCH flips between ON and OFF; any other state becomes ON.
				for(int i = 0; i < world.objects.size(); i++) {
					if( world.objects.get(i).objectType == ObjectType.SWITCH &&
						world.objects.get(i).bounds.overlaps(entity.bounds)){
						if(world.objects.get(i).state == State.ON){
							world.objects.get(i).state = State.OFF;
						} else {
							world.objects.get(i).state = State.ON;
						}
					}
				}
			}
			previouslyUp = true;
			
		} else {
			previouslyUp = false;
		}
		
	}

}
