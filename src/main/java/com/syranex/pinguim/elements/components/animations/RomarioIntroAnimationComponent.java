/*
 * Animates a character's intro with a single long looping animation timed by the object's
 * stateTime. Each update sets the direction from horizontal velocity, with zero counting as right,
 * and centres the sprite on the object's bounds. Most entries repeat a region name, so each repeat
 * holds that image for another 0.08 s rather than adding new artwork.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class RomarioIntroAnimationComponent implements GameComponent {

	
	public final Animation animation;
	
	public RomarioIntroAnimationComponent() {
		// Forty-six frames at 0.08 s loop every 3.68 s: 26 of romarinho-grande hold for 2.08 s,
		// five of romarinho-grande-2 add 0.4 s, then 15 frames cycle 3, 4, 3, 2 for 1.2 s before
		// the loop restarts at the first frame.
		animation = new Animation(
				0.08f, 
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-4"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-4"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-4"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-2"),
				Assets.atlas.findRegion("romarinho-grande-3"),
				Assets.atlas.findRegion("romarinho-grande-4"),
				Assets.atlas.findRegion("romarinho-grande-3"));
		
		// LOOP wraps stateTime modulo 3.68 s, so stateTime 4.0 shows frame index 4 (0.32 / 0.08),
		// still the first region.
		animation.setPlayMode(Animation.LOOP);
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
		// Centres the sprite on bounds both ways using the region's own size, so a larger region
		// grows evenly around the centre.
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

	}
	
}
