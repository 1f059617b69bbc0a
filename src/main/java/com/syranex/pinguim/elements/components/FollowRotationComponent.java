/*
 * Places an object on a circle around a fixed origin, with its angle locked to the master's
 * rotation plus a constant offset. Each update copies the angle and sets bounds x and y from
 * cosine and sine in degrees, so the object orbits as the master turns.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class FollowRotationComponent implements GameComponent {

	final GameObject master;
	final float originX;
	final float originY;
	final float radius;
	final float angleOffset;
	
	public FollowRotationComponent(GameObject master, float originX, float originY, float radius, float angleOffset){
		
		this.master = master;
		this.originX = originX;
		this.originY = originY;
		this.radius = radius;
		this.angleOffset = angleOffset;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		
		object.rotation = master.rotation + angleOffset;
		// Example: a rotation of 90 and a radius of 50 give x = originX and y = originY + 50.
		object.bounds.x = originX + (MathUtils.cosDeg(object.rotation) * radius);
		object.bounds.y = originY + (MathUtils.sinDeg(object.rotation) * radius);
		
	}
}
