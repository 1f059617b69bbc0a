/*
 * Reflects moving balls off a circular force field and marks the field HIT when a ball bounces.
 * The circle is rebuilt from the field's bounds every frame, before the pause and collidable
 * checks, so it always matches the current bounds.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;

public class ForceFieldCollisionComponent implements GameComponent {

	final float BALL_RESTITUTION = 1.0f;
	float soundTime = 1f;
	final Circle circle = new Circle();

	@Override
	public void update(Stage world, GameObject forceField, float gameTime) {

		circle.x = forceField.bounds.x + forceField.bounds.width / 2;
		circle.y = forceField.bounds.y + forceField.bounds.height / 2;
		// The radius is half the width and the height is ignored. For example, 64×32 bounds give a
		// circle of radius 32 centred in the rectangle.
		circle.radius = forceField.bounds.width / 2f;

		soundTime -= gameTime;

		if (ComponentManager.skip)
			return;
		if (!forceField.collidable)
			return;

		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GameObject go : world.objectMapper.get(ObjectType.BALL)) {
				if (!go.collidable)
					continue;
				if (Intersector.overlaps(circle, go.bounds)) {
					if (world.player.linkedObjects.contains(go)) {
						continue;
					}

					// Balls with zero horizontal speed pass through untouched and do not set HIT.
					// Moving balls have both axes reversed at full speed, with no scaling applied.
					if (Math.abs(go.velocity.x) > 0f) {
						go.velocity.x = go.velocity.x * -1f;
						go.velocity.y = go.velocity.y * -1f;
					} else {
						continue;
					}

					forceField.state = State.HIT;
				}
			}
		}
	}
}
