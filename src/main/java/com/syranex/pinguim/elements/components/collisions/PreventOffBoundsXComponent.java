/*
 * Clamps an object's horizontal position, first to the level's pixel width and then, while a
 * chamber is active, to that chamber's span widened by tolerance on each side. Thrown balls that
 * are left of both the player and the active chamber are disabled before the chamber clamp.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class PreventOffBoundsXComponent implements GameComponent {

	float tolerance = 0;
	
	public PreventOffBoundsXComponent() {}
	public PreventOffBoundsXComponent(float tolerance) {
		this();
		this.tolerance = tolerance;
	}
	
	boolean previousNull = true;
	
	@Override
	public void update(Stage level, GameObject object, float delta) {
		//level boundaries
		object.bounds.x = Math.max(0, object.bounds.x);
		// The right limit is the level's pixel width minus the object's width. With tileWidth 32,
		// width 100 and an object 40 wide, x ends between 0 and 3160.
		object.bounds.x = Math.min(object.bounds.x, level.level.tileWidth*level.level.width-object.bounds.width);
		
		//chamber boundaries
		if (level.chambersManager.activeChamber == null) {
			previousNull = true;
		} else {
			if (previousNull && object.objectType == ObjectType.BALL && !level.player.linkedObjects.contains(object)) { //only for thrown balls
				if (object.bounds.x <  level.player.bounds.x && object.bounds.x < level.chambersManager.activeChamber.bounds.x) { //do not allow projectiles to spawn outside chambers
					object.enabled = false;
				}
			}
			
			// The chamber clamp runs after the level clamp, so its limits win wherever the two
			// disagree.
			object.bounds.x = Math.max(object.bounds.x, level.chambersManager.activeChamber.bounds.x-tolerance);
			object.bounds.x = Math.min(object.bounds.x, level.chambersManager.activeChamber.bounds.x + level.chambersManager.activeChamber.bounds.width - object.bounds.width+tolerance);
			
			if (level.chambersManager.activeChamber.shift == 1) {
				// When shift is 1, the lower bound moves up to the chamber's right edge minus
				// GAME_WIDTH and tolerance, which keeps the object within the chamber's last
				// screen width. A chamber at x 1000, 2000 wide, with GAME_WIDTH 800 and no
				// tolerance, gives a lower bound of 2200.
				object.bounds.x = Math.max(object.bounds.x, level.chambersManager.activeChamber.bounds.x + level.chambersManager.activeChamber.bounds.width - BlockIdGame.GAME_WIDTH- tolerance);
			}
		}
	}
}
