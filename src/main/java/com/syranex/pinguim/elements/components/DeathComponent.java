/*
 * Reacts to the object entering the DYING state. Once, it launches the object away from its facing
 * direction, optionally plays a death sound and makes sure a GravityComponent is present. The
 * collidable and visible flags are reset on every DYING update, while wasLiving guards the
 * one-time part.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.neg.services.SoundManager;

public class DeathComponent implements GameComponent{

	boolean wasLiving = true;
	
	public float launchX = 0;
	
	public float launchY = 0;
	
	public boolean playSound = true;
	
	final float DYING_SOUND_VOLUME = 0.8f;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.state == State.DYING){
			object.collidable = false;
			object.visible = true;
			if(wasLiving){
				wasLiving = false;
				
				//lançar no x
				if(object.direction == Direction.LEFT)
					object.velocity.x = launchX;
				else
					object.velocity.x = -1 * launchX;
				
				//lançar em y
				if(!object.underwater)
					object.velocity.y = launchY;
				
				if(playSound)
					SoundManager.playSound("dieSound", DYING_SOUND_VOLUME);
				
				//Verificar se já possui um gravityComponent
				boolean hasGravity = false;
				// A GravityComponent is added only when the list holds none, so this component
				// never creates a duplicate.
				for(int i=0;i<object.componentList.size();i++)
					if(object.componentList.get(i) instanceof GravityComponent){
						hasGravity = true;
						break;
					}
				
				if(!hasGravity)
					object.componentList.add(new GravityComponent());
				
				
			}
		}
	}

}
