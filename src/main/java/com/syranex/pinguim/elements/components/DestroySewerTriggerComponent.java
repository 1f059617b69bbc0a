/*
 * Fires once, when the grounded and collidable player overlaps the trigger. It sets the stage's
 * fallingApart flag, shrinks the trigger to 10×10 at the player's position and attaches an already
 * active DebrisGeneratorComponent.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.SoundManager;

public class DestroySewerTriggerComponent implements GameComponent{

	boolean active = false;
	
	public String music = "";
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(!active && world.player.collidable && world.player.onGround && world.player.bounds.overlaps(object.bounds)){
			active = true;
			world.fallingApart = true;
			
			DebrisGeneratorComponent dgc = new DebrisGeneratorComponent();
			dgc.active = true;
			object.componentList.add(dgc);
			object.bounds.width = 10;
			object.bounds.height = 10;
			object.bounds.x = world.player.bounds.x;
			object.bounds.y = world.player.bounds.y;
			
			// An empty music name keeps the current music; any other name is loaded and played.
			if(!music.isEmpty()){
				SoundManager.loadMusic(music);
				SoundManager.playMusic(true);
			}
		}
	}

}
