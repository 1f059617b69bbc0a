/*
 * Sets an object's underwater flag each frame from the tile under its center; a null tile counts
 * as dry. Entering water while falling cancels the downward speed, and falling faster than 250
 * plays a splash sound at most every half second, timed by waterSoundTime.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.SoundManager;

public class WaterMapCollsionComponent implements GameComponent {

	float waterSoundTime = 0;
	
	@Override
	public void update(Stage stage, GameObject object, float delta) {
		if (waterSoundTime > 0) waterSoundTime -= delta;
		
		if (!object.collidable) {
			return;
		}

		boolean wasUnderwater = object.underwater;
		int squareX = stage.level.getSquareByPixelX(Math.round(object.bounds.x + object.bounds.width / 2));
		int squareY = stage.level.getSquareByPixelX(Math.round(object.bounds.y + object.bounds.height / 2));

		Tile tile = stage.level.getTileAtSquare(squareX, squareY);
		if (tile !=  null && tile.water) {
			if (object.velocity.y < -250 && waterSoundTime <= 0) {
				SoundManager.playSound("waterSound", 0.3f);
				waterSoundTime = 0.5f;
			}
			
			//entering water stops downward velocity
			if (!wasUnderwater && object.velocity.y < 0) {
				object.velocity.y = 0;
			}

			object.underwater = true;
		} else {
			object.underwater = false;
		}
	}

}
