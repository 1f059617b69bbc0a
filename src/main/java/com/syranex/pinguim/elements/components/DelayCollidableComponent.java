/*
 * Keeps the object non-collidable for its first 0.3 seconds of updates, then makes it collidable
 * once. After that it stops acting, so later changes to collidable are left alone.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

/**
 * desativa o collidable durante um tempo e depois ativa
 *
 */
public class DelayCollidableComponent implements GameComponent{

	float time = 0.3f;
	
	boolean active = true;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(active){
			if(time > 0){
				object.collidable = false;
				time -= delta;
			} else {
				object.collidable = true;
				active = false;
			}
		}
	}
	

}
