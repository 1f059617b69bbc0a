/*
 * Freezes or unfreezes the lever's linked objects each time the lever's state changes. ON
 * unfreezes them and any other state freezes them. oldState starts as null, so the first update
 * always counts as a change. That applies the starting freeze state, and the firstUpdate flag
 * keeps this from playing the lever sound.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SoundManager;

public class LeverComponent implements GameComponent {
	State oldState;
	boolean firstUpdate=true;
	
	@Override
	public void update(Stage world, GameObject lever, float delta) {
		if(oldState!=lever.state) {
			
			if(lever.state==State.ON) {
				for(int i=0; i<lever.linkedObjects.size(); i++) {
					lever.linkedObjects.get(i).freeze=false;
				}
			}else {
				for(int i=0; i<lever.linkedObjects.size(); i++) {
					lever.linkedObjects.get(i).freeze=true;
				}
			}
			
			if (!firstUpdate) {
				SoundManager.playSound("leverSound", 0.5f);
			}
		}
		
		oldState = lever.state;
		firstUpdate=false;
	}

}
