/*
 * Plays a short four-frame splash at the water surface and then disables the splash object. The
 * first update finds the stage's first WATER object so the splash can rest on its top edge. Each
 * later update advances a local clock and picks a frame from it.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class WaterSplashAnimationComponent implements GameComponent {

	public GameObject water;
	final float SPLASH_TIME = 0.3f;
	float time = 0f;
	boolean initial = true;
	public final Animation animation = new Animation(0.075f, Assets.atlas.findRegion("splash-1"),
			Assets.atlas.findRegion("splash-2"), Assets.atlas.findRegion("splash-3"),
			Assets.atlas.findRegion("splash-4"));

	long createTime;

	public WaterSplashAnimationComponent() {
		createTime = System.currentTimeMillis();

	}

	@Override
	public void update(Stage world, GameObject splash, float delta) {
		// The wall-clock limit of one second from construction disables the splash even when frame
		// time barely advances.
		if (System.currentTimeMillis() - createTime > 1000) {
			splash.enabled = false;
			return;
		}
		if (initial) {
			initial = false;
			if (world.objectMapper.contains(ObjectType.WATER) && world.objectMapper.get(ObjectType.WATER).size > 0)
				water = world.objectMapper.get(ObjectType.WATER).get(0);
		}
		time += delta;
		// With 0.075 s frames and a 0.3 s limit, times from 0 to 0.299 map to frames 0 to 3, so
		// each frame shows once before the splash is disabled.
		if (time < SPLASH_TIME) {
			splash.currentFrame = animation.getKeyFrame(time);
			splash.sprite.setRegion(splash.currentFrame);
			splash.sprite.setX(
					splash.bounds.x + splash.bounds.width * 0.5f - splash.currentFrame.getRegionWidth() * 0.5f);

			splash.sprite.setY(water.bounds.y + water.bounds.height);
			splash.sprite.setSize(Math.abs(splash.currentFrame.getRegionWidth()),
					Math.abs(splash.currentFrame.getRegionHeight()));
		} else {
			splash.enabled = false;
		}

	}

}
