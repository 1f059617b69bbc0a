/*
 * Once the player has risen above this generator, it spawns a macaw every 20 seconds for as long
 * as it lasts. Spawns alternate sides: the first starts at the generator facing right, and the
 * next is shifted right by 1.25 game widths and faces left.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class MacawGeneratorComponent implements GameComponent {
	boolean active = false;
	float time = 20f;
	boolean side = false;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		// This check only ever sets active to true, so once the generator is active it stays
		// active.
		if(world.player.bounds.y>object.bounds.y )
			active=true;
		
		if(active) {
			time -=delta;
			
			// The first macaw appears 20 seconds after activation, not right away.
			if(time<0) {
				time = 20f;
			
				GameObject macaw =  ObjectFactory.getMacaw(Math.round(object.bounds.x), Math.round(object.bounds.y));
				
				macaw.direction = Direction.RIGHT;
				if (side==true) {
					macaw.bounds.x+=BlockIdGame.GAME_WIDTH+(BlockIdGame.GAME_WIDTH/4);
					macaw.direction = Direction.LEFT;
				}
				
				side = side==true?false:true;
				
				
				world.objects.add(macaw);
			}
		}
	}
	
}
