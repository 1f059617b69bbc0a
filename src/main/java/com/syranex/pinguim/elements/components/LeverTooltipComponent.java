/*
 * Shows a pulsing tooltip above a lever only while the player overlaps that lever. Each frame it
 * moves the tooltip, sets its image and fades its alpha.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class LeverTooltipComponent implements GameComponent {
	boolean fadeIn=true;
	float alpha = 0;
	final GameObject lever;

	public LeverTooltipComponent(GameObject lever) {
		this.lever=lever;
	}

	@Override
	public void update(Stage world, GameObject toolTip, float delta) {

		// Alpha changes by one unit per second and swings between 0.4 and 1, so one full pulse
		// takes about 1.2 seconds.
		if(fadeIn) {
			alpha+=delta;

			if(alpha > 1) {
				fadeIn=false;
				alpha = 1;
			}
		}else {
			alpha -=delta;

			if(alpha < 0.4f) {
				fadeIn = true;
				alpha = 0.4f;
			}
		}

		toolTip.visible = world.player.bounds.overlaps(lever.bounds);
		toolTip.currentFrame = Assets.atlas.findRegion("tooltip-up");
		toolTip.bounds.x = lever.bounds.x + lever.bounds.width/2 - toolTip.bounds.width/2;
		// The height depends on the player's height, so the tooltip sits 15 above the point that a
		// player standing at the lever's base reaches.
		toolTip.bounds.y = lever.bounds.y + world.player.bounds.height + 15f;

		toolTip.sprite.setRegion(toolTip.currentFrame);
		// Centres the sprite on the tooltip bounds using the region's pixel size, and uses
		// absolute values so a negative region size still gives a positive sprite size.
		toolTip.sprite.setX(toolTip.bounds.x + toolTip.bounds.width*0.5f - toolTip.currentFrame.getRegionWidth()*0.5f);
		toolTip.sprite.setY(toolTip.bounds.y + toolTip.bounds.height*0.5f - toolTip.currentFrame.getRegionHeight()*0.5f);
		toolTip.sprite.setSize(Math.abs(toolTip.currentFrame.getRegionWidth()), Math.abs(toolTip.currentFrame.getRegionHeight()));
		toolTip.sprite.setColor(1f, 1f, 1f, alpha);
	}
}
