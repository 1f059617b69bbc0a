/*
 * Stops an object's horizontal or vertical motion when its next-frame rectangle would overlap a
 * collidable obstacle. For pushable objects, it also stops vertical motion when the object lies
 * above a platform. It only zeroes velocity and never moves the object.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ObstacleCollisionComponent implements GameComponent {

	final Rectangle nextPosition = new Rectangle(0, 0, 0, 0);

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (!object.collidable)
			return;

//		Copy current position
		nextPosition.x = object.bounds.x;
		nextPosition.y = object.bounds.y;
		nextPosition.width = object.bounds.width;
		nextPosition.height = object.bounds.height;

//		Check horizontal obstacle collision
		if (object.velocity.x != 0) {
			// The horizontal test uses the stage's OBSTACLE group. The x shift is undone
			// afterwards, so the vertical test starts from the real x.
			nextPosition.x += object.velocity.x * delta;
			if (world.objectMapper.contains(ObjectType.OBSTACLE)) {
				for (GameObject go : world.objectMapper.get(ObjectType.OBSTACLE)) {
					if (!go.collidable)
						continue;
					if (go.bounds.overlaps(nextPosition)) {
						object.velocity.x = 0;
						break;
					}
				}
			}
			nextPosition.x = object.bounds.x;
		}

//		Check vertical obstacle collision
		if (object.velocity.y != 0) {
			nextPosition.y += object.velocity.y * delta;
			// The vertical test scans every stage object because it checks both OBSTACLE and
			// PLATFORM types in one pass. The first match ends the loop.
			for (int i = 0; i < world.objects.size(); i++) {
				if (!world.objects.get(i).collidable)
					continue;

				if (world.objects.get(i).objectType == ObjectType.OBSTACLE && world.objects.get(i).bounds.overlaps(nextPosition)) {
					object.velocity.y = 0;
					break;
				} else {
					if (object.pushable && world.objects.get(i).objectType == ObjectType.PLATFORM && world.objects.get(i).bounds.overlaps(nextPosition)) {	
						
						float y = object.bounds.y;
						float y1 = world.objects.get(i).bounds.y;
						
						// A platform stops the object only when the object's current y is strictly
						// above the platform's top. For example, with a platform at y=100 and
						// height 20, an object at y=121 stops, while one at y=120 does not.
						if (y > y1 + world.objects.get(i).bounds.height) {
							object.velocity.y = 0;
							break;
						}
					}
				}
			}
			nextPosition.y = object.bounds.y;
		}

	}
}
