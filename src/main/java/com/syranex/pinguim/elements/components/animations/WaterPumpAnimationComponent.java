/*
 * Draws a still pump image. The first update loads the "pump" atlas region onto the object, and
 * every update centres the sprite on the object's bounds at that region's natural size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class WaterPumpAnimationComponent implements GameComponent {


	public WaterPumpAnimationComponent() {

	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		// A null frame marks the first update. Once the region is stored on the object, later
		// calls skip the atlas lookup.
		if (object.currentFrame == null) {
			object.currentFrame = Assets.atlas.findRegion("pump");
			object.sprite.setRegion(object.currentFrame);
		}

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(
				object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
		object.sprite.setOrigin(object.bounds.width, 0f);

		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));

	}

}
