/*
 * Shows a four-frame splash and plays a water sound whenever the player's underwater flag changes,
 * whether the player enters or leaves the water. While idle, the object follows the player, 20
 * units to the left. While active, it runs for 0.3 seconds at 0.075 seconds per frame. The sprite
 * is centered on the object's own bounds horizontally and sits on top of the linked water.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.SoundManager;

@Deprecated
public class WaterSplashComponent implements GameComponent {

	float time = 0.0f;
	final float SPLASH_TIME = 0.3f;
	boolean active = false;
	boolean previousUnderwater = false;
	final GameObject water;
	
	public final Animation animation;
	
	@Deprecated
	public WaterSplashComponent(GameObject linkedWater) {
		water = linkedWater;
		animation = new Animation(0.075f, 
				Assets.atlas.findRegion("splash-1"),
				Assets.atlas.findRegion("splash-2"),
				Assets.atlas.findRegion("splash-3"),
				Assets.atlas.findRegion("splash-4"));
	}

	@Override
	public void update(Stage world, GameObject g, float delta) {
		g.visible = active;
		
		if (active) {
			time += delta;
			// Four frames of 0.075 seconds span the 0.3-second splash. The frame is still drawn on
			// the update that ends it.
			if (time > SPLASH_TIME) active = false;
			
			g.currentFrame = animation.getKeyFrame(time);
			g.sprite.setRegion(g.currentFrame);
			g.sprite.setX(g.bounds.x + g.bounds.width*0.5f - g.currentFrame.getRegionWidth()*0.5f);
			g.sprite.setY(water.bounds.y + water.bounds.height );
			g.sprite.setSize(Math.abs(g.currentFrame.getRegionWidth()), Math.abs(g.currentFrame.getRegionHeight()));
		} else {
			
			g.bounds.x = world.player.bounds.x -  20;
			g.bounds.y = world.player.bounds.y;
		
			// The previous flag is updated only while idle. So if the player crosses the surface
			// again during a splash, that change triggers another splash once the first one ends.
			if (world.player.underwater != previousUnderwater) {
				active = true;
				time = 0;
				SoundManager.playSound("waterSound", 0.2f);
			}
			previousUnderwater = world.player.underwater;
		}
	}

}
