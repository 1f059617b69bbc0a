/*
 * Emits a rising giant bubble from this object's position at a fixed interval. Each bubble is a
 * 100x100 decoration moving up at 100 units per second. GiantBubbleComponent lets it lift an
 * overlapping player, and TimeToLiveComponent(5f) gives it a five-second life.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class GiantBubbleGeneratorComponent implements GameComponent {
	
	/**
	 * The initial 3 is overwritten by the constructor, so the first bubble also waits the given
	 * delay.
	 */
	float delay = 3f;
	final float DELAY;

	public GiantBubbleGeneratorComponent(float delay){
		this.delay = delay;
		this.DELAY = delay;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		delay -= delta;
		
		if (delay < 0){
					
			createBubble(world, object, delta);
			// The timer is reset to DELAY rather than having DELAY added, so overshoot is dropped.
			// Example: with a delay of 2, a frame landing at -0.05 still restarts at 2.
			delay = DELAY;
		}
		
	}
	
	private void createBubble(Stage world, GameObject object, float delta){
		
		final GameObject bubble = ObjectFactory.getObject(ObjectType.DECORATION, object.bounds.x, object.bounds.y, 100, 100);
		
		bubble.componentList.add(new GiantBubbleComponent());
		bubble.componentList.add(new PositionComponent());
		bubble.componentList.add(new TimeToLiveComponent(5f));
		
		bubble.velocity.y = 100;
		
		world.objects.add(bubble);
		
	}

}
