/*
 * Makes an underwater object let go of the first ball linked to it, then moves that ball so it
 * does not sit inside a wall tile. Which correction runs depends on considerandoTiles, which is
 * false by default. In that case the ball moves one tile sideways, based on the tile under its
 * centre.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;

public class LoseBallWaterComponent implements GameComponent {
	/**
	 * When true, the ball is placed against the first blocking tile across its width instead of
	 * being moved one tile.
	 */
	boolean considerandoTiles=false;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if(object.underwater) {
			for(GameObject linked: object.linkedObjects) {
				if(linked.objectType == ObjectType.BALL) {

					object.linkedObjects.remove(linked);

					if(considerandoTiles) {
						checkWaterTiles(linked, world.level);
					}
					else {
						// A missing tile counts as a wall here, so a ball over a null tile is
						// always moved one tile to the right.
						if(isLeftWallTile(world, linked)) {
							linked.bounds.x += world.level.tileWidth;
						}
						else if(isRightWallTile(world, linked)) {
							linked.bounds.x -= world.level.tileWidth;
						}
					}

					// Only one ball is released per frame, and the loop stops right after the list
					// is changed, so iteration does not continue over the changed list.
					break;
				}
			}
		}
	}

	private boolean isRightWallTile(Stage world, GameObject ball) {
		int tx = world.level.getSquareByPixelX(Math.round(ball.bounds.x + (ball.bounds.width / 2)));
		int ty = world.level.getSquareByPixelY(Math.round(ball.bounds.y));

		Tile t = world.level.getTileAtSquare(tx,  ty);

		return t==null || t.blockLeft;
	}

	private boolean isLeftWallTile(Stage world, GameObject ball) {
		int tx = world.level.getSquareByPixelX(Math.round(ball.bounds.x + (ball.bounds.width / 2)));
		int ty = world.level.getSquareByPixelY(Math.round(ball.bounds.y));

		Tile t = world.level.getTileAtSquare(tx,  ty);

		return t==null || t.blockRight;
	}

	private void checkWaterTiles(GameObject ball, Level level) {
		int lx = level.getSquareByPixelX(Math.round(ball.bounds.x));
		int rx = level.getSquareByPixelX(Math.round(ball.bounds.x + ball.bounds.width));
		int ly = level.getSquareByPixelY(Math.round(ball.bounds.y));

		for(int i=lx;i<=rx;i++) {
			Tile t = level.getTileAtSquare(i, ly);

			if(t!=null) {
				if(t.blockLeft) {
					// With a tileWidth of 32, a column i of 5 and a ball width of 20, blockLeft
					// puts the ball at x=140, which ends at the tile's left edge, and blockRight
					// puts it at x=180.
					ball.bounds.x = (level.tileWidth * i) - ball.bounds.width;
					break;
				}else if(t.blockRight) {
					ball.bounds.x = (level.tileWidth * i) + ball.bounds.width;
					break;
				}
			}
		}
	}
}
