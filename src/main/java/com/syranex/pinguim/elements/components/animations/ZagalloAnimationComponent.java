/*
 * Plays a looping fourteen-frame idle animation and draws it at natural size, centred horizontally
 * on the bounds and 30 units above their vertical centre. The loop is driven by the object's
 * stateTime, so it starts over whenever that clock is reset.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ZagalloAnimationComponent implements GameComponent {
	/**
	 * Regions repeat to shape the timing. At 0.25 s per frame the loop lasts 3.5 s, and the first
	 * region is held for three frames in the middle.
	 */
	public final Animation animationIdle = new Animation(0.25f, Assets.atlas.findRegion("zagallo1"),
			Assets.atlas.findRegion("zagallo2"), Assets.atlas.findRegion("zagallo3"),
			Assets.atlas.findRegion("zagallo2"), Assets.atlas.findRegion("zagallo3"),
			Assets.atlas.findRegion("zagallo2"), Assets.atlas.findRegion("zagallo1"),
			Assets.atlas.findRegion("zagallo1"), Assets.atlas.findRegion("zagallo1"),

			Assets.atlas.findRegion("zagallo4"), Assets.atlas.findRegion("zagallo5"),
			Assets.atlas.findRegion("zagallo4"), Assets.atlas.findRegion("zagallo5"),
			Assets.atlas.findRegion("zagallo6"));

	public ZagalloAnimationComponent() {
		animationIdle.setPlayMode(Animation.LOOP);
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		object.currentFrame = animationIdle.getKeyFrame(object.stateTime);

		object.sprite.setRegion(object.currentFrame);

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f
				+ 30);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
	}

}
