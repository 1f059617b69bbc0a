/*
 * Works as a timed shooter. It rests in STAND for 2 s, switches to SHOOTING, and 0.6 s later
 * spawns one moving fruit enemy into the stage before going back to STAND. It does nothing in any
 * other state.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.FruitAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

import java.util.Random;

public class SlothComponent implements GameComponent {

	/**
	 * Grows every frame whatever the state, and is reset at each STAND/SHOOTING switch so each
	 * delay is measured from that switch.
	 */
	float timeControl = 0;
	final float SHOT_DELAY = 0.6f;
	final float IDLE_DELAY = 2f;
	final Random random = new Random();

	@Override
	public void update(Stage world, GameObject object, float delta) {
		timeControl += delta;
		switch (object.state) {
		case STAND:
			if (timeControl > IDLE_DELAY) {
				object.state = State.SHOOTING;
				// The SHOOTING state starts with its elapsed time at zero.
				object.stateTime = 0f;
				timeControl = 0;
			}
			break;
		case SHOOTING:
			if (timeControl > SHOT_DELAY) {
			// A 20×20 fruit appears at the shooter's right edge, a quarter of its height below its
			// y.
			GameObject fruit = ObjectFactory.getObject(ObjectType.ENEMY,
						object.bounds.x + object.bounds.width,
						object.bounds.y - object.bounds.height / 4, 20, 20);

				// nextInt(200) gives 0 to 199, so the speed is -400 to -201; the fruit always
				// moves left.
				fruit.velocity.x = random.nextInt(200) - 400;

				fruit.componentList.add(new GravityComponent());
				fruit.componentList.add(new AccelerationComponent());
				fruit.componentList.add(new EnemyPlayerCollisionComponent());
				fruit.componentList.add(new PositionComponent());
				fruit.componentList.add(new FruitAnimationComponent());

				// The fruit enters the world as its own object, driven by the components attached
				// above.
				world.objects.add(fruit);

				object.state = State.STAND;
				timeControl = 0;
			}
			break;
		}

	}
}
