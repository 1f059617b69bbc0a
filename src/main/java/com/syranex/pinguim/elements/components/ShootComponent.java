/*
 * Fires a 10 by 10 shot from the object's centre while L is held, at most once every half second.
 * The shot moves left or right at 500 units per second, following the object's facing.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class ShootComponent implements GameComponent {
	
	float coolDown = 0;
	final float MAX_COOL_DOWN = 0.5f;
	float velocity = 500;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		coolDown -= delta;
		
		if(coolDown <= 0) {
			
			coolDown = 0;
			
			if(Gdx.input.isKeyPressed(Keys.L)) {
				//proj position
				GameObject proj = ObjectFactory.getObject(ObjectType.SHOT, object.bounds.x + object.bounds.width / 2, object.bounds.y + object.bounds.height / 2, 10, 10);
				proj.componentList.add(new PositionComponent());
				
				// Only LEFT and RIGHT set a horizontal speed here.
				switch(object.direction) {
					case LEFT : proj.velocity.x = -velocity; break;
					case RIGHT : proj.velocity.x = velocity; break;
				}				
				world.objects.add(proj);
				
				coolDown = MAX_COOL_DOWN;
			}
		}
	}

}
