/*
 * Loops a two-frame sway and draws each frame centered on the object's bounds at the frame's own
 * size. The frame pair is chosen once, at construction.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class SeaweedAnimationComponent implements GameComponent {

	final public Animation animation;
	
	/**
	 * Type 1 picks one frame pair; any other value, including 0 or a negative, picks the other
	 * pair.
	 */
	public SeaweedAnimationComponent(int type) {
		if (type == 1) {
			animation = new Animation(0.3f,
					Assets.atlas.findRegion("alga-3"),
					Assets.atlas.findRegion("alga-1")
					);
		} else {
			animation = new Animation(0.3f,
					Assets.atlas.findRegion("alga-2"),
					Assets.atlas.findRegion("alga-4")
					);
		}
		
		// At 0.3 s per frame, looping swaps the frames every 0.3 s, a full cycle every 0.6 s.
		animation.setPlayMode(Animation.LOOP);
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		// Reads the object's stateTime, so objects with equal stateTime sway in step.
		object.currentFrame = animation.getKeyFrame(object.stateTime );

		//muda region
		object.sprite.setRegion(object.currentFrame);

		// path sprite position to current keyframe position
		object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
		object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f);

		// Change sprite size according to keyframe size
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
	}

}
