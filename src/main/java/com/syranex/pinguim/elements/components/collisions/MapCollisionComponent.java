/*
 * Resolves an object's movement against the level's solid tiles. update delegates to
 * adjustVelocity, which copies the object's bounds and velocity into reusable scratch fields. It
 * then asks checkHorizontalCollision and checkVerticalCollision, in that order, whether one frame
 * of motion would enter a tile that is not available, and writes back a zeroed or reflected
 * velocity for each axis. The object's position is never changed here; only its velocity and
 * onGround are. The scratch fields are shared across the three private methods, so the checks rely
 * on adjustVelocity filling them first.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;

public class MapCollisionComponent implements GameComponent {

	/**
	 * Scratch rectangle. Each check shifts it along one axis by velocity times time and restores
	 * that axis before returning, so the vertical check sees the unmoved x.
	 */
	final Rectangle nextPosition = new Rectangle(0, 0, 0, 0);
	final Vector2 position = new Vector2(0, 0);
	final Vector2 velocity = new Vector2(0, 0);

	/**
	 * Bounce factors. A value of 0 stops motion dead on contact; any other value reverses and
	 * scales the velocity.
	 */
	public float horizontalRestitution = 0;
	public float verticalRestitution = 0;

	/**
	 * A reflected speed at or below this magnitude is clamped to 0. For example, restitution 0.3
	 * on a speed of 120 gives -36, which becomes 0, while a speed of 200 gives -60, which bounces.
	 */
	private final float THRESHOLD = 50;
	@Override
	public void update(Stage world, GameObject object, float delta) {
		adjustVelocity(object, world.level, delta);
	}

	/**
	 * Adjusts velocity based on tilemap collision.
	 *
	 * @param gameObject
	 *            the object.
	 * @param tileMap
	 *            the tile map.
	 * @param gameTime
	 *            the time passed since last rendering.
	 */
	private void adjustVelocity(GameObject gameObject, Level tileMap, float gameTime) {

		if (!gameObject.enabled)
			return;
		if (!gameObject.collidable)
			return;

		// Cleared every frame and set again only by a downward vertical hit, so it stays true only
		// while the object presses into a tile below. Disabled or non-collidable objects return
		// earlier and keep their previous value.
		gameObject.onGround = false;

		// Copies positon and velocities.
		position.x = gameObject.bounds.x;
		position.y = gameObject.bounds.y;

		velocity.x = gameObject.velocity.x;
		velocity.y = gameObject.velocity.y;

		nextPosition.x = gameObject.bounds.x;
		nextPosition.y = gameObject.bounds.y;
		nextPosition.width = gameObject.bounds.width;
		nextPosition.height = gameObject.bounds.height;

		if (checkHorizontalCollision(gameObject, tileMap, gameTime)) {
			if (horizontalRestitution != 0) {
				float velx = horizontalRestitution * velocity.x * -1f;
				if (Math.abs(velx) > THRESHOLD) {
					velocity.x = velx;
				} else {
					velocity.x = 0;
				}
			} else {
				velocity.x = 0;
			}
		}

		// Checks vertical collision.
		if (checkVerticalCollision(gameObject, tileMap, gameTime)) {
			if (verticalRestitution != 0) {
				float vely = verticalRestitution * velocity.y * -1f;
				if (Math.abs(vely) > THRESHOLD) {
					velocity.y = vely;
				} else {
					velocity.y = 0;
				}
			} else {
				velocity.y = 0;
			}
		}

		// Applies the changes.
		gameObject.velocity.x = velocity.x;
		gameObject.velocity.y = velocity.y;
	}

	/**
	 * Checks vertical collision.
	 *
	 * @param gameObject
	 *            the object to check.
	 * @param tileMap
	 *            the tile map.
	 * @param gameTime
	 *            the current game time.
	 * @return true if there is a vertical collision.
	 */
	private boolean checkVerticalCollision(GameObject gameObject, Level tileMap, float gameTime) {
		boolean collide = false;
		if (velocity.y > 0) {
			nextPosition.y += velocity.y * gameTime;
			// Probes the top edge once per tile of width, half a tile in from each tile's left,
			// then adds one probe at the top-right corner. A null tile or an available tile counts
			// as free. For example, width 32 with tileWidth 16 rounds to 2 probes, at x+8 and
			// x+24, plus the corner at x+32. Widths under half a tile round to 0, leaving only the
			// corner probe.
			int objectWidthInTiles = Math.round(nextPosition.width / tileMap.tileWidth);
			for (int i = 0; i < objectWidthInTiles; i++) {
				int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + (tileMap.tileWidth / 2) + (tileMap.tileWidth * i)));
				int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
				Tile checkTile = tileMap.getTileAtSquare(posX, posY);
				if (checkTile == null || checkTile.isAvaliable()) {
					continue;
				} else {
					collide = true;
					break;
				}
			}

			int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
			int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
			Tile checkTile = tileMap.getTileAtSquare(posX, posY);
			if (checkTile == null || checkTile.isAvaliable()) {

			} else {
				collide = true;
			}

		} else if (velocity.y < 0) {
			nextPosition.y += velocity.y * gameTime;

			int objectWidthInTiles = Math.round(nextPosition.width / tileMap.tileWidth);

			for (int i = 0; i < objectWidthInTiles; i++) {
				int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + (tileMap.tileWidth * i)));
				int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));

				Tile checkTile = tileMap.getTileAtSquare(posX, posY);
				if (checkTile == null || checkTile.isAvaliable()) {
					continue;
				} else {
					collide = true;
					gameObject.onGround = true;
					break;
				}
			}

			int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
			int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
			Tile checkTile = tileMap.getTileAtSquare(posX, posY);
			if (checkTile == null || checkTile.isAvaliable()) {
			} else {
				collide = true;
				gameObject.onGround = true;
			}
		}
		// Restores y so the scratch rectangle matches the object again on the next call.
		nextPosition.y = gameObject.bounds.y;
		return collide;
	}

	/**
	 * Checks horizontal collision.
	 *
	 * @param gameObject
	 *            the object to check.
	 * @param tileMap
	 *            the tile map.
	 * @param gameTime
	 *            the current game time.
	 * @return true if there is a horizontal collision.
	 */
	private boolean checkHorizontalCollision(GameObject gameObject, Level tileMap, float gameTime) {
		boolean collide = false;
		if (velocity.x > 0) {
			nextPosition.x += velocity.x * gameTime;
			// Moving right, the check probes the right edge at half a tile up within each tile
			// row, plus the top-right corner.
			int objectHeightInTiles = Math.round(nextPosition.height / tileMap.tileHeight);
			for (int i = 0; i < objectHeightInTiles; i++) {
				// posY should match a bit of the center.
				int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
				int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + (tileMap.tileHeight / 2) + (tileMap.tileHeight * i)));
				Tile checkTile = tileMap.getTileAtSquare(posX, posY);
				if (checkTile == null || checkTile.isAvaliable()) {

				} else {
					collide = true;
					break;
				}
			}

			int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
			int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));

			Tile checkTile = tileMap.getTileAtSquare(posX, posY);
			if (checkTile == null || checkTile.isAvaliable()) {

			} else {
				collide = true;
			}

		} else if (velocity.x < 0) {
			nextPosition.x += velocity.x * gameTime;
			int objectHeightInTiles = Math.round(nextPosition.height / tileMap.tileHeight);

			for (int i = 0; i < objectHeightInTiles; i++) {
				// posY should match a bit of the center.
				int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
				int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + (tileMap.tileHeight / 2) + (tileMap.tileHeight * i)));

				Tile checkTile = tileMap.getTileAtSquare(posX, posY);
				if (checkTile == null || checkTile.isAvaliable()) {

				} else {
					collide = true;
					break;
				}
			}

			int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
			int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));

			Tile checkTile = tileMap.getTileAtSquare(posX, posY);
			if (checkTile == null || checkTile.isAvaliable()) {

			} else {
				collide = true;
			}
		}
		nextPosition.x = gameObject.bounds.x;
		return collide;
	}
}
