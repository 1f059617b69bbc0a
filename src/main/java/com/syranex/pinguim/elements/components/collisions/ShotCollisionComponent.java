package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GCo;

public class ShotCollisionComponent implements GCo {
	public final ObjectType[] collisionTypes;
	
	public ShotCollisionComponent(ObjectType...collisionTypes) {
		this.collisionTypes = collisionTypes;
	}
	
	@Override
	public void update(Stage stage, GOb shot, float delta) {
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
