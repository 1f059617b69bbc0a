package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class GiantBubbleComponent implements GameComponent {
	
	public GiantBubbleComponent(){
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		
		if (world.player.bounds.overlaps(object.bounds) && world.player.collidable){
			// Player's vertical speed is raised to at least the bubble's vertical speed, so the
			// player rises with the bubble.
			world.player.velocity.y = Math.max(world.player.velocity.y,object.velocity.y);
		}
		
		// Region is fetched every frame and the sprite follows the bounds.
		object.currentFrame = Assets.atlas.findRegion("bubble-giant");

		// fix position
		object.sprite.setRegion(object.currentFrame);			
		object.sprite.setBounds(object.bounds.x, object.bounds.y, object.bounds.width, object.bounds.height);

	}

}
