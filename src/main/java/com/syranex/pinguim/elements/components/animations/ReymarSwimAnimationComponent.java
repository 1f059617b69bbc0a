/*
 * Animates a swimming character with one three-frame ping-pong loop timed by the object's
 * stateTime, setting its direction from horizontal velocity and placing the sprite from its
 * bounds.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ReymarSwimAnimationComponent implements GameComponent {

	
	public final Animation animation;
	
	public ReymarSwimAnimationComponent() {
		animation = new Animation(
				.18f, 
				Assets.atlas.findRegion("reymar-nadando-1"), 
				Assets.atlas.findRegion("reymar-nadando-2"),
				Assets.atlas.findRegion("reymar-nadando-3"));
		
		// Plays regions 1, 2, 3, 2 and repeats, 0.18 s per frame, so one cycle takes 0.72 s.
		animation.setPlayMode(Animation.LOOP_PINGPONG);
	}
	
	@Override
	public void update(Stage world, GameObject object, float deltaTime) {
		
		if (object.velocity.x < 0) {
			object.direction = Direction.LEFT;
		} else {
			object.direction = Direction.RIGHT;
		}

			
		object.currentFrame = animation.getKeyFrame(object.stateTime);

		object.sprite.setRegion(object.currentFrame);
		// The sprite sits 50 left of horizontal centre and its top edge matches the top of bounds,
		// so a taller region extends downward.
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f - 50);
		object.sprite.setY(object.bounds.y + object.bounds.height - object.currentFrame.getRegionHeight());
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

	}
}
