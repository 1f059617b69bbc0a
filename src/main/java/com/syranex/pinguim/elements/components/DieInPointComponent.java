/*
 * While enabled, drives a dead object horizontally toward the point x. The object counts as dead
 * once it is DYING, or when a scan of its components finds a SpringComponent. Once dead, it stays
 * dead.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

/**
 * Componente utilizado para levar o objeto morto até o ponto x
 *
 */
public class DieInPointComponent implements GameComponent{

	public boolean enabled;
	
	boolean dead = false;
	
	boolean checkComponents = false;
	
	public float x;
	
	public DieInPointComponent(float x) {
		this.x = x;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(enabled){
			if(object.state == State.DYING)
				dead = true;
			
			if(!dead && !checkComponents){
				for(int i=0;i<object.componentList.size();i++){
					if(object.componentList.get(i) instanceof SpringComponent)
						dead = true;
					checkComponents = true;
				}
			}
			
			if(dead){
				// Uses the centre of the bounds. With x 400 and a centre at 300, velocity.x
				// becomes 200; at a centre of 360 the gap is 40, under 50, so the object stops.
				if(Math.abs(object.bounds.x + object.bounds.width/2 - x) < 50)
					object.velocity.x = 0;
				else if(object.bounds.x + object.bounds.width/2 < x)
					object.velocity.x = 200;
				else if(object.bounds.x + object.bounds.width/2 > x)
					object.velocity.x = -200;
			}
				
		}
	}

}
