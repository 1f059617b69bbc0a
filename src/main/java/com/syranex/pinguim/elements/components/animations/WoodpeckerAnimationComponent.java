/*
 * Chooses a woodpecker frame from the object's state and whether it is on the ground, then centres
 * the sprite on its bounds. Three looping animations are built once per component. The grounded
 * loop holds the first image for eleven frames before one frame of the second image, the flying
 * loop alternates two images, and the attack loop alternates two images at twice the speed. A
 * DYING object is also flagged to draw upside down.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class WoodpeckerAnimationComponent implements GameComponent {
	/**
	 * At 0.2 s per frame the grounded loop lasts 2.4 s, and the second image shows only in its
	 * last 0.2 s.
	 */
	public final Animation animation = new Animation(0.2f, Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-2"));
	public final Animation animationflying;
	public final Animation animationAttacking;

	public WoodpeckerAnimationComponent() {
		animation.setPlayMode(Animation.LOOP);
		animationflying = new Animation(0.2f, Assets.atlas.findRegion("woodpecker-3"),
				Assets.atlas.findRegion("woodpecker-4"));
		animationflying.setPlayMode(Animation.LOOP);

		animationAttacking = new Animation(0.1f, Assets.atlas.findRegion("woodpecker-5"),
				Assets.atlas.findRegion("woodpecker-6"));

		animationAttacking.setPlayMode(Animation.LOOP);
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		// The flag is set but not cleared in this component, so an object stays upside down once
		// it has been dying.
		if (object.state == State.DYING) {
			object.spriteUpsideDown = true;
		}
		float yoffset = 0f;
		switch (object.state) {
		case ATTACKING:
			object.currentFrame = animationAttacking.getKeyFrame(object.stateTime);
			yoffset=20;
			break;
		default:
			
			if (object.onGround)
				object.currentFrame = animation.getKeyFrame(object.stateTime);
			else
				object.currentFrame = animationflying.getKeyFrame(object.stateTime);
		}

		object.sprite.setRegion(object.currentFrame);
		

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(
				object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f + 5+yoffset);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
	}

}
