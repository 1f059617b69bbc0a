/*
 * Breaks an egg after a fall. State 0 waits for the first landing, and state 1 waits for downward
 * speed above 200. In state 2, the next landing while the player is not carrying the egg disables
 * it and spawns a short-lived yolk decoration. The states only advance, so the egg must land once
 * before any fall can break it.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.animations.GemaAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class EggBreakingComponent implements GameComponent{

	int state = 0;
	
	float eggMinVelocity = 200;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		switch(state){
		case 0 :
			if(object.onGround)
				state++;
			break;
		case 1 :
			if(object.velocity.y < eggMinVelocity * -1)
				state++;
			break;
		case 2 :
			if(object.onGround && !world.player.linkedObjects.contains(object)){
				object.enabled = false;
				
				//Gerar efeito do ovo quebrado
				GameObject gema = ObjectFactory.getObject(ObjectType.DECORATION, object.bounds.x, object.bounds.y - object.bounds.height / 4, Math.round(object.bounds.width), 1);
				gema.componentList.add(new TimeToLiveComponent(0.6f * 0.6f));
				gema.componentList.add(new GemaAnimationComponent());
				world.objects.add(gema);
				
			}
			break;
		default : 
			break;
		}
		
	}

}
