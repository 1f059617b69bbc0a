/*
 * Builds a temporary enemy whose list holds only an animation component and an inline timer
 * component. The timer moves the object between two heights and then disables it, adding an object
 * from ObjectFactory.getPiranha at its current position to world.objects.
 */
package com.syranex.pinguim.entities;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.PiranhaAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PiranhaSlow extends GameObject {
	public PiranhaSlow(long id, final float x, final float y, float width, float height) {
		super(id, ObjectType.ENEMY, x, y, width, height);
		this.componentList.add(new PiranhaAnimationComponent());
		// Rises for one second, then turns into a regular piranha after two
		this.componentList.add(new GameComponent() {
			float elapsedTime = 0;
			// Both heights capture the constructor's y, which is why x and y are declared final;
			// with y = 200, initialY is 200 and finalY is 350.
			float initialY = y, finalY = y + 150;
			@Override
			public void update(Stage world, GameObject object, float delta) {
				elapsedTime += delta;
				if (elapsedTime < 1f) {
					// Linear interpolation by elapsed seconds: with y = 200, at 0.5 s bounds.y
					// becomes 275. The Math.min clamp never changes the value, because this branch
					// only runs below 1 s.
					object.bounds.y = Interpolation.linear.apply(initialY, finalY, Math.min(elapsedTime, 1f));
				}
				// Between 1 s and 2 s nothing moves. The replacement is placed at the last height
				// set during the rise, which falls just short of finalY when frames are short.
				if (elapsedTime > 2f) {
					object.enabled = false;
					GameObject piranha = ObjectFactory.getPiranha(object.bounds.x, object.bounds.y);
					world.objects.add(piranha);
				}
			}
		});
		this.state = State.STAND;
	}
}
