/*
 * While the object is underwater, spawns a 16×16 decoration bubble carrying a BubbleComponent
 * every two seconds. The bubble appears just ahead of the object on its facing side, at 80% of its
 * height.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class CreateBubbleComponent implements GameComponent{

	float bubbleTime = 2;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		bubbleTime -= delta;
		
		// The timer keeps counting down out of water, so once two seconds have passed a bubble
		// appears as soon as the object is underwater again.
		if(bubbleTime < 0 && object.underwater){
			float x = object.bounds.x;
			if(object.direction == Direction.RIGHT)
				x += object.bounds.width;
			else
				x -= 5;
			
			GameObject bubble = ObjectFactory.getObject(ObjectType.DECORATION, x, object.bounds.y + object.bounds.height * 0.8f, 16, 16);
			bubble.componentList.add(new BubbleComponent());
			world.objects.add(bubble);
			
			bubbleTime = 2;
		}
	}

}
