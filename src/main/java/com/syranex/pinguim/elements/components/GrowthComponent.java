/*
 * Grows an object from 20% to full size over half a second, keeping its horizontal centre and its
 * bottom edge fixed. The first update stores the current bounds as the target; later updates
 * interpolate toward it.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class GrowthComponent implements GameComponent {

	float stateTime;
	boolean firstUpdate = true;
	final Rectangle finalBounds = new Rectangle();
	
	public GrowthComponent(){
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (firstUpdate){
			finalBounds.set(object.bounds);// put target (final) bounds values
			firstUpdate = false;
		}
		else{
			
			// reached target bounds ?
			if (stateTime >= 1f){
				stateTime = 1f;
			}
			else{
				// Advancing by twice delta makes stateTime reach 1 after about 0.5 s of updates.
				stateTime += delta * 2f;
			}
			
			float nextWidth = Interpolation.linear.apply(finalBounds.width*0.2f, finalBounds.width, stateTime);

			// x shifts by half the width change to keep the centre. Example: target width 100 and
			// a next width of 20 move x right by 40 on the first growth step.
			object.bounds.x -= (nextWidth - object.bounds.width)/2f;
			object.bounds.width = nextWidth;
			object.bounds.height = Interpolation.linear.apply(finalBounds.height*0.2f, finalBounds.height, stateTime);
		}

	}

}
