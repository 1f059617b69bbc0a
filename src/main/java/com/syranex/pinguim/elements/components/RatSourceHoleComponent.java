/*
 * Spawns a rat at a hole every interval seconds, hands the hole and a destination object to the
 * factory, and adds the rat to the stage.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class RatSourceHoleComponent implements GameComponent {

	float interval;
	float time;
	final GameObject destiny;
	GameObject lastRat;
	
	public RatSourceHoleComponent(GameObject destiny, float interval) {
		this.destiny = destiny;
		this.interval = interval;
		time = interval;
	}
	
	@Override
	public void update(Stage world,  GameObject object, float delta) {
		// The countdown restarts while the last rat still overlaps the hole, so a new rat appears
		// only after interval seconds of clear hole.
		if(lastRat == null || !lastRat.bounds.overlaps(object.bounds)) {
			time -= delta;
		} else {
			time = interval;
		}
		
		if(time <= 0) {
			time = interval;
			
			GameObject rat = createRat(object, destiny);			
			lastRat = rat;
			world.objects.add(rat);
		}
	}
	
	private GameObject createRat(GameObject source, GameObject target) {
		// The spawn point is rounded and offset 10 right and 15 up from the hole's corner.
		return ObjectFactory.getRat(Math.round(source.bounds.x + 10), Math.round(source.bounds.y + 15), source, target);
	}

}
