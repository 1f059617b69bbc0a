/*
 * Shows one of two still images for the object: "zagallo7" while AIMING and "zagallo8" otherwise,
 * looking the region up in the atlas on every update.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class ZagalloHelpAnimationComponent implements GameComponent {


	public ZagalloHelpAnimationComponent() {

	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (object.state == State.AIMING) {
			object.currentFrame = Assets.atlas.findRegion("zagallo7");
		} else {
			object.currentFrame = Assets.atlas.findRegion("zagallo8");

		}

		object.sprite.setRegion(object.currentFrame);
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		// The extra 30 lifts the sprite above the bounds' centre. ZagalloAnimationComponent uses
		// the same offset, so both draw at the same height for the same bounds.
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f
				+ 30);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));

	}

}
