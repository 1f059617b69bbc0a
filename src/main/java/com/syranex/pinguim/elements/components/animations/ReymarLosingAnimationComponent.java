/*
 * Animates a character in a losing sequence whose frame choice depends on the height of another
 * object, whale, given at construction. While whale.bounds.y is above 80 the character swims in a
 * ping-pong loop; at 80 or below it switches to an end loop and its sprite drops by 230 units.
 * Both animations read the object's stateTime, so the end loop is entered at whatever point that
 * time has reached rather than from its first frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ReymarLosingAnimationComponent implements GameComponent {

	
	public final Animation animation;
	public final Animation animationEnd;
	public final GameObject whale;
	
	
	public ReymarLosingAnimationComponent(GameObject whale) {
		this.whale = whale;
		animation = new Animation(
				.18f, 
				Assets.atlas.findRegion("reymar-nadando-4"), 
				Assets.atlas.findRegion("reymar-nadando-5"),
				Assets.atlas.findRegion("reymar-nadando-6"));
		
		// Ping-pong plays regions 4, 5, 6, 5 and repeats at 0.18 s per frame, so one
		// back-and-forth cycle takes 0.72 s.
		animation.setPlayMode(Animation.LOOP_PINGPONG);
		
		// Region 7 for 15 frames (1.35 s), then regions 9 and 8, giving 17 frames and a 1.53 s
		// loop.
		animationEnd = new Animation(
				0.09f, 
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"), 
				Assets.atlas.findRegion("reymar-nadando-7"),
				Assets.atlas.findRegion("reymar-nadando-7"),
				
				Assets.atlas.findRegion("reymar-nadando-9"), 
				Assets.atlas.findRegion("reymar-nadando-8")
				);
		
		animationEnd.setPlayMode(Animation.LOOP);
	}
	
	@Override
	public void update(Stage world, GameObject object, float deltaTime) {
		
		float offsetY = 0f;
		if (object.velocity.x < 0) {
			object.direction = Direction.LEFT;
		} else {
			object.direction = Direction.RIGHT;
		}

		
		if (whale.bounds.y > 80f) {
			object.currentFrame = animation.getKeyFrame(object.stateTime);
		} else {
			object.currentFrame = animationEnd.getKeyFrame(object.stateTime);
			offsetY = -230;
		}

		object.sprite.setRegion(object.currentFrame);
		// Centres the sprite horizontally on bounds, shifted 50 left, and aligns its top with the
		// top of bounds before offsetY is added.
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f - 50);
		object.sprite.setY(object.bounds.y + object.bounds.height - object.currentFrame.getRegionHeight() + offsetY);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

	}
}
