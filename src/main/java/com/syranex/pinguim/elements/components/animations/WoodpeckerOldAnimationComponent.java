/*
 * Animates a woodpecker from ground contact and vertical velocity alone. On the ground it plays a
 * looping animation; in the air it uses a single rising or falling image looked up in the atlas on
 * each update. The chosen frame is drawn at its natural size, centred on the object's bounds.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class WoodpeckerOldAnimationComponent implements GameComponent {

	/**
	 * Eleven copies of the first image followed by one of the second give a 2.4 s loop in which
	 * the second image shows only during the last 0.2 s.
	 */
	public final Animation animation = new Animation(0.2f, Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-1"), Assets.atlas.findRegion("woodpecker-1"),
			Assets.atlas.findRegion("woodpecker-2"));

	public WoodpeckerOldAnimationComponent() {
		animation.setPlayMode(Animation.LOOP);
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (object.onGround)
			object.currentFrame = animation.getKeyFrame(object.stateTime);
		else if (object.velocity.y > 0)
			object.currentFrame = Assets.atlas.findRegion("woodpecker-4");
		else
			object.currentFrame = Assets.atlas.findRegion("woodpecker-3");

		object.sprite.setRegion(object.currentFrame);

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(
				object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
	}

}
