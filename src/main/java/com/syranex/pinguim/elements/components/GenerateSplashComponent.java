/*
 * Spawns a splash decoration and plays a water sound each time the object's underwater flag flips.
 * The player's splash is louder than any other. The previous flag and the wall-clock time of the
 * last update are kept between calls.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.animations.WaterSplashAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;

public class GenerateSplashComponent implements GameComponent {
	
	long lastUpdate;
	boolean previousUnderwater = false;
	boolean initial = true;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		long interval = System.currentTimeMillis() - lastUpdate;
		
		// first time, don't generate
		if (initial){
			initial = false;
		}
		else if (object.enabled && object.visible && previousUnderwater != object.underwater && interval < 500){
			
			// The splash is 120x120 at the object's bounds corner and is drawn with drawOrder 6.
			final GameObject waterSplash = ObjectFactory.getObject(ObjectType.DECORATION, object.bounds.x, object.bounds.y, 120, 120);
			
			waterSplash.componentList.add(new WaterSplashAnimationComponent());
			waterSplash.drawOrder = 6;
			
			world.objects.add(waterSplash);
			
			float volume = 0.05f;
			
			if (object.equals(world.player)){
				volume = 0.2f;
			}
			
			SoundManager.playSound("waterSound", volume); 
		}
		
		previousUnderwater = object.underwater;
		lastUpdate = System.currentTimeMillis();
	}

}
