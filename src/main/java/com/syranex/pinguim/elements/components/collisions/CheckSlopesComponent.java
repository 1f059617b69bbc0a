/*
 * Keeps objects on diagonal slope tiles of the level. Each frame the up-slope pass probes near the
 * bottom-right corner of the bounds and the down-slope pass near the bottom-left corner, in that
 * order, so the second pass sees any position the first one set. A probe inside a slope tile puts
 * the object on the diagonal surface; a probe just above or beside one snaps it to the slope when
 * close enough, or onto a row edge. Objects other than balls are handled only while velocity.y is
 * zero or negative.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;

public class CheckSlopesComponent implements GameComponent {

	@Override public void update(Stage world, GameObject object, float gameTime) {
		
		checkSlopesUp(object, world.level, gameTime);
		checkSlopesDown(object, world.level, gameTime);
	}
	
	private void checkSlopesDown(GameObject gameObject, Level tileMap, float gameTime){
		boolean isBall = false;
		if(gameObject.objectType == ObjectType.BALL) isBall = true; 
		if (gameObject.enabled && gameObject.collidable && (gameObject.velocity.y <= 0 || isBall)) {
			
			// The probe sits 2 px inside the bottom-left corner, the corner that first meets a
			// surface falling to the right.
			float px = gameObject.bounds.x + 2;
			float py = gameObject.bounds.y + 2;
			
			int tileX = tileMap.getSquareByPixelX(Math.round(px));
			int tileY = tileMap.getSquareByPixelY(Math.round(py));
			
			Tile checkTile = tileMap.getTileAtSquare(tileX, tileY);
			
			// Se estamos dentro do slope
			if (checkTile != null && checkTile.slopeDown){
				
				// Calcula posição do slope
				int inicioTile = tileX * tileMap.tileWidth;
				
				float delta = px - inicioTile;
				// The surface falls one pixel per pixel from the row's top edge. Example with
				// 32-pixel tiles in row 3: a probe 10 px into the tile gives 4*32 - 10 = 118, and
				// bounds.y becomes 120.
				float newPy = ((tileY + 1) * tileMap.tileHeight) - delta;
				
				boolean stuckInSlope = true;
				if (isBall != false) {
					// A ball is left free when py + velocity.y * delta lies above the surface, so
					// a ball moving up can leave the slope.
					float nextPyBall = py + gameObject.velocity.y * delta;
					if(nextPyBall > newPy) stuckInSlope = false;
				}
				
				if (stuckInSlope != false) {
					gameObject.bounds.y = newPy + 2;
					gameObject.velocity.y = 0;
					gameObject.onGround = true;
				}
			} else {
				
				if(tileMap.getTileAtSquare(tileX, tileY-1) != null &&
						tileMap.getTileAtSquare(tileX, tileY-1).slopeDown) {
					
					int inicioTile = tileX * tileMap.tileWidth;
					float delta = px - inicioTile;
					float newPy = (((tileY - 1) + 1) * tileMap.tileHeight) - delta;
					
					// Snaps onto the slope in the row below only when within a quarter tile above
					// its surface, under 8 px with 32-pixel tiles, so objects farther up keep
					// falling normally.
					if(py - newPy < tileMap.tileHeight/4) {
						gameObject.bounds.y = newPy + 2;
						gameObject.velocity.y = 0;
						gameObject.onGround = true;
					}
				}
			
				if(tileMap.getTileAtSquare(tileX + 1, tileY-1) != null &&
						tileMap.getTileAtSquare(tileX + 1, tileY-1).slopeDown) {
					
					// A slope down and to the right of the probe puts the object's bottom on the
					// lower edge of row tileY.
					gameObject.bounds.y = tileMap.tileHeight * tileY;
					gameObject.velocity.y = 0;
					gameObject.onGround = true;
					
				}
			
				// With a slope on the right, the object snaps onto the slope above only within the
				// first quarter tile. Otherwise it is lifted one row up without setting onGround.
				if(tileMap.getTileAtSquare(tileX + 1, tileY) != null &&
						tileMap.getTileAtSquare(tileX + 1, tileY).slopeDown) {
					
					if(tileMap.getTileAtSquare(tileX, tileY+1) != null &&
					tileMap.getTileAtSquare(tileX, tileY+1).slopeDown) {
						int inicioTile = tileX * tileMap.tileWidth;
						float delta = px - inicioTile;
						float newPy = (((tileY + 1) + 1) * tileMap.tileHeight) - delta;
						if(delta < tileMap.tileWidth/4) {
							gameObject.bounds.y = newPy + 2;
							gameObject.velocity.y = 0;
							gameObject.onGround = true;
						}
					} else {
					
						gameObject.bounds.y = ((tileY + 1) * tileMap.tileHeight) + 2;
						gameObject.velocity.y = 0;
					}
					
				}
				
			}
		}
	}
	
	/**
	 * Mirror of the down pass for slopeUp tiles, probing near the bottom-right corner, where a
	 * surface rising to the right is met first; the neighbour checks look one column left instead
	 * of right.
	 */
	private void checkSlopesUp(GameObject gameObject, Level tileMap, float gameTime){
		boolean isBall = false;
		if(gameObject.objectType == ObjectType.BALL) isBall = true; 
		if (gameObject.enabled && gameObject.collidable && (gameObject.velocity.y <= 0 || isBall)) {
			
			float px = (gameObject.bounds.x + gameObject.bounds.width - 2);
			float py = (gameObject.bounds.y + 2);
			
			int tileX = tileMap.getSquareByPixelX(Math.round(px));
			int tileY = tileMap.getSquareByPixelY(Math.round(py));
						
			Tile checkTile = tileMap.getTileAtSquare(tileX, tileY);
			
			// Se estamos dentro do slope
			if (checkTile != null && checkTile.slopeUp){
				
				// Calcula posição do slope
				int inicioTile = (tileX * tileMap.tileWidth);
				
				float delta = px - inicioTile;
				// Here the surface rises from the row's bottom edge: a probe 10 px into a 32-pixel
				// tile in row 3 gives 3*32 + 10 = 106.
				float newPy = (tileY * tileMap.tileHeight) + delta;
					
					boolean stuckInSlope = true;
					if (isBall != false) {
						float nextPyBall = py + gameObject.velocity.y * delta;
						if(nextPyBall > newPy) stuckInSlope = false;
					}
					
					if (stuckInSlope != false) {
						gameObject.bounds.y = newPy + 2;
						gameObject.velocity.y = 0;
						gameObject.onGround = true;
					}
			} else {
				
				if(tileMap.getTileAtSquare(tileX, tileY-1) != null &&
						tileMap.getTileAtSquare(tileX, tileY-1).slopeUp) {
					
					int inicioTile = (tileX * tileMap.tileWidth);
					float delta = px - inicioTile;
					float newPy = ((tileY - 1) * tileMap.tileHeight) + delta;
					
					if(py - newPy < tileMap.tileHeight/4) {
						gameObject.bounds.y = newPy + 2;
						gameObject.velocity.y = 0;
						gameObject.onGround = true;
					}
				}
			
				if(tileMap.getTileAtSquare(tileX - 1, tileY-1) != null &&
						tileMap.getTileAtSquare(tileX - 1, tileY-1).slopeUp) {
					
					gameObject.bounds.y = tileMap.tileHeight * tileY;
					gameObject.velocity.y = 0;
					gameObject.onGround = true;
					
				}
			
				if(tileMap.getTileAtSquare(tileX - 1, tileY) != null &&
						tileMap.getTileAtSquare(tileX - 1, tileY).slopeUp) {
					
					// Same rule as the matching case in checkSlopesDown, with the surface of the
					// row above rising from its bottom edge.
					if(tileMap.getTileAtSquare(tileX, tileY + 1) != null &&
					tileMap.getTileAtSquare(tileX, tileY + 1).slopeUp) {
						int inicioTile = tileX * tileMap.tileWidth;
						float delta = px - inicioTile;
						float newPy = ((tileY + 1) * tileMap.tileHeight) + delta;
						if(delta < tileMap.tileWidth/4) {
							gameObject.bounds.y = newPy + 2;
							gameObject.velocity.y = 0;
							gameObject.onGround = true;
						}
					} else {
					
						gameObject.bounds.y = ((tileY + 1) * tileMap.tileHeight) + 2;
						gameObject.velocity.y = 0;
					}
					
				}
				
			}
		}
	}
}
