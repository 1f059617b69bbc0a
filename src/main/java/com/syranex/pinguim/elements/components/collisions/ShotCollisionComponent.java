/*
 * Cancels a shot against any stage object whose type is listed in collisionTypes. Every stage
 * object is tested against every listed type, and on overlap both the object and the shot are
 * disabled. The loop keeps going after a hit, so all overlapping targets in that frame are
 * disabled; an empty type list means nothing ever collides.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class ShotCollisionComponent implements GameComponent {
	public final ObjectType[] collisionTypes;
	
	public ShotCollisionComponent(ObjectType...collisionTypes) {
		this.collisionTypes = collisionTypes;
	}
	
	@Override
	public void update(Stage stage, GameObject shot, float delta) {
		for (int i = 0; i < stage.objects.size(); i++) {
			for (int j = 0; j < collisionTypes.length; j++) {
				if (stage.objects.get(i).objectType == collisionTypes[j] && stage.objects.get(i).bounds.overlaps(shot.bounds)) {
					stage.objects.get(i).enabled = false;
					shot.enabled = false;
				}
			}
		}
	}
}
