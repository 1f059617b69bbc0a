/*
 * On each update, scans every collidable object in the stage. An object is marked underwater when
 * it overlaps the water and its vertical center is below water.bounds.height. Its velocity is
 * changed on the frames it enters or leaves.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class WaterComponent implements GameComponent {

	boolean currentUnderwater;
	
	@Override
	public void update(Stage world, GameObject water, float delta) {
		for (GameObject go : world.objects) {
			if (!go.collidable) continue;
			
			// Holds the object's flag from the previous frame, so both branches can tell that the
			// object is crossing the surface.
			currentUnderwater = go.underwater;
			
			if (go.bounds.overlaps(water.bounds) && go.bounds.y + go.bounds.height/2f < water.bounds.height) 
				applyWaterEffects(go, delta);
			else {
				//1st Time out the water
				if (currentUnderwater) go.velocity.y += 250;				
				// The flag is cleared after the boost, so the 250 upward push applies only on the
				// frame the object leaves.
				go.underwater = false;
			}
		}

	}

	private void applyWaterEffects(GameObject go, float delta) {
		//Object is falling into the water.
		if (!currentUnderwater && go.velocity.y < 0) {
			go.velocity.y = 0;
			go.velocity.x *= 0.5f; //Halves horizontal velocity
		}
		
		go.underwater = true;
	}

}
