/*
 * Draws a still wooden platform. The first update loads the "wood" atlas region onto the object,
 * and every update centres the sprite on the bounds at the region's natural size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class WoodPlatformAnimationComponent implements GameComponent {

	
	public WoodPlatformAnimationComponent() {

	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (object.currentFrame == null) {
			object.currentFrame = Assets.atlas.findRegion("wood");
			object.sprite.setRegion(object.currentFrame);
		}
		
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(
				object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
		// The origin is measured from the sprite's corner, at the bounds' width and the bottom
		// edge. It matters only for rotation or scaling.
		object.sprite.setOrigin(object.bounds.width, 0f);

		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));

		 }

}
