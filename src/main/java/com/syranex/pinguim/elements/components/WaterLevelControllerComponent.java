/*
 * Raises or lowers the stage's water to a target height when the player overlaps this object and
 * presses UP. The first update finds the first WATER object. While active, the water height is
 * interpolated from the previous level to the target over 4 seconds.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class WaterLevelControllerComponent implements GameComponent {

	float previousWaterLevel;
	GameObject water;
	
	boolean firstUpdate = true;
	
	boolean active = false;
	float levelingTime = 4;
	final float LEVELING_TIME = 4;
	
	float nextWaterLevel;
	
	public WaterLevelControllerComponent(float nextWater) {
		nextWaterLevel = nextWater;
	}
	
	@Override
	public void update(Stage world, GameObject g, float delta) {
		if (firstUpdate) {
			firstUpdate = false;
			// The stage must contain a WATER object; otherwise water stays null and the height
			// access below throws.
			for (GameObject go : world.objects) {
				if (go.objectType == ObjectType.WATER) {
					water = go;
					break;
				}
			}
		}
		
		if (active) {
			if ((levelingTime -= delta) <= 0) {
				active = false;
				// The last step snaps the height to the exact target.
				water.bounds.height = nextWaterLevel;
			} else {
				// Example: from 100 to 300 with 3 seconds left, the fraction is 0.25, giving a
				// height of 150.
				water.bounds.height = Interpolation.linear.apply(previousWaterLevel, nextWaterLevel, 1 - (levelingTime/LEVELING_TIME));
			}
			
		} else {
			// While idle, the timer and starting level are refreshed every frame, so the next
			// activation starts from the current height.
			levelingTime = LEVELING_TIME;
			previousWaterLevel = water.bounds.height;
			
			if (world.player.bounds.overlaps(g.bounds) && InputController.test(Command.UP)) {
				active = true;
			}
		}

	}

}
