/*
 * Disables its object once the object's lifeTime has advanced more than timeToLive seconds (5 by
 * default) past the value it had at this component's first update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class TimeToLiveComponent implements GameComponent {
	
	float timeToLive = 5f;
	float startComponentTime = 0;
	
	boolean firstUpdate = true;
	
	final long createTime = System.currentTimeMillis();
	
	public TimeToLiveComponent() {}
	
	public TimeToLiveComponent(float time) {
		this();
		timeToLive = time;
	}
	
	@Override
	public void update(Stage world, GameObject obj, float delta) {
		// Recording the starting lifeTime means a component attached to an older object still
		// grants its full span.
		if (firstUpdate) {
			firstUpdate = false;
			startComponentTime = obj.lifeTime;
		}
		
		System.currentTimeMillis();
		
		// Example: the first update sees lifeTime 2.0 and timeToLive is 5, so the object is
		// disabled once lifeTime passes 7.0.
		if (obj.lifeTime-startComponentTime > timeToLive) {
			obj.enabled = false;
		}
	}

}
