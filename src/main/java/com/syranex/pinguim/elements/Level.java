/*
 * Loads a Tiled map and builds a grid of Tile collision data from it, then answers grid and
 * pixel-coordinate queries. The constructor sizes the grid from layer 0 and fills it with passable
 * tiles. Then, for each layer that has a "block" property, it marks squares with a non-zero tile
 * id impassable and reads the tile's block, slope and rope properties. renderer starts null, so
 * initRenderer must be called before draw. Occupancy is kept in Tile.element per square and wiped
 * by clearElements.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.neg.services.LevelBuilder;

public class Level {
	public final String name;
	public final TiledMap tileMap;
	/**
	 * Indexed [x][y] in tile units, using layer 0's width and height.
	 */
	public final Tile[][] mapSquares;
	public OrthogonalTiledMapRenderer renderer;

	public static final int TILE_WATER = 55;

	public final int tileWidth;
	public final int tileHeight;
	public final int width;
	public final int height;

	public Level(String fileName) {
		name = fileName;
		tileMap = LevelBuilder.getMap(fileName); // pega o mapa do arquivo

		TiledMapTileLayer layer0 = (TiledMapTileLayer) tileMap.getLayers().get(0);
		mapSquares = new Tile[layer0.getWidth()][layer0.getHeight()];

		// Tile sizes are rounded to ints, so the pixel-to-square conversions below use integer
		// division.
		tileWidth = MathUtils.round(layer0.getTileWidth());
		tileHeight = MathUtils.round(layer0.getTileHeight());

		width = layer0.getWidth();
		height = layer0.getHeight();

		// inicia mapa com tiles passable
		for (int x = 0; x < mapSquares.length; x++) {
			for (int y = 0; y < mapSquares[x].length; y++) {
				mapSquares[x][y] = new Tile(0);
			}
		}

		// para cada camada do tilemap
		for (int i = 0; i < tileMap.getLayers().getCount(); i++) {
			// Only layers with a "block" property, whatever its value, change the grid; all other
			// layers leave it untouched.
			Object ob = tileMap.getLayers().get(i).getProperties().get("block");
			if (ob != null) {
				// se a camada eh de bloqueio, registrar blocks do mapa de
				// acordo com o tilemap
				for (int x = 0; x < mapSquares.length; x++) {
					for (int y = 0; y < mapSquares[x].length; y++) {
						// A layer marked with block must be a tile layer, or this cast fails.
						TiledMapTileLayer layer = (TiledMapTileLayer) tileMap.getLayers().get(i);
						TiledMapTileLayer.Cell cell = layer.getCell(x, y);

						// An empty cell keeps the id set by an earlier block layer, so the squares
						// of overlapping block layers combine.
						if (cell != null) {
							mapSquares[x][y].id = cell.getTile().getId();
						}

						if (mapSquares[x][y].id != 0) {
							mapSquares[x][y].passable = false;

							if (cell != null) {
								String blockSide = (String) cell.getTile().getProperties().get("block");
								if (blockSide != null) {
									// Example: "Up; LEFT" splits into "Up" and " LEFT", which
									// after trim and lower-casing set blockTop and blockLeft;
									// unknown words are ignored.
									String[] blocks = blockSide.concat(";").split(";");
									for (int bl = 0; bl < blocks.length; bl++) {
										if ("up".equals(blocks[bl].trim().toLowerCase())) {
											mapSquares[x][y].blockTop = true;
										}
										if ("down".equals(blocks[bl].trim().toLowerCase())) {
											mapSquares[x][y].blockBottom = true;
										}
										if ("left".equals(blocks[bl].trim().toLowerCase())) {
											mapSquares[x][y].blockLeft = true;
										}
										if ("right".equals(blocks[bl].trim().toLowerCase())) {
											mapSquares[x][y].blockRight = true;
										}
									}
								}

								// slope takes a single value, up or down, in any case; rope only
								// needs the property to be present.
								String slope = (String) cell.getTile().getProperties().get("slope");
								if (slope != null) {
									if ("up".equals(slope.trim().toLowerCase())) {
										mapSquares[x][y].slopeUp = true;
									}
									if ("down".equals(slope.trim().toLowerCase())) {
										mapSquares[x][y].slopeDown = true;
									}
								}

								String rope = (String) cell.getTile().getProperties().get("rope");
								if (rope != null) {
									mapSquares[x][y].rope = true;
								}
							}
						}

					}
				}
			}
		}

	}

	public void draw(OrthographicCamera camera) {
		renderer.setView(camera);
		renderer.render();
	}

	/**
	 * Clears only occupancy; the collision flags set at construction stay.
	 */
	public void clearElements() {
		for (int x = 0; x < mapSquares.length; x++) {
			for (int y = 0; y < mapSquares[x].length; y++) {
				mapSquares[x][y].element = null;
			}
		}
	}

	public GameObject getSpriteInTile(int x, int y) {
		// Null for an out-of-range square as well as an empty one.
		return getTileAtSquare(x, y) != null ? getTileAtSquare(x, y).element : null;
	}

	public boolean isWallTile(int x, int y) {
		Tile tile = getTileAtSquare(x, y);
		// Out-of-range squares do not count as walls.
		return tile != null && !tile.passable ? true : false;
	}

	public boolean isTileAvaliable(int x, int y, GameObject ob) {
		// A square is free when it is not a wall and is either empty or already holds ob, so an
		// object never blocks its own square; out-of-range squares are free too.
		return isWallTile(x, y) ? false : getSpriteInTile(x, y) == null ? true : getSpriteInTile(x, y).equals(ob);
	}

	public Tile getTileAtSquare(int x, int y) {
		// The y bound uses column 0's length, which is valid because every column was created with
		// the same height.
		return x >= 0 && x < mapSquares.length && y >= 0 && y < mapSquares[0].length ? mapSquares[x][y] : null;
	}

	/**
	 * Integer division truncates toward zero: with tileWidth 16, pixel 33 gives square 2, but
	 * pixel -5 gives 0.
	 */
	public int getSquareByPixelX(int value) {
		return value / tileWidth;
	}

	public int getSquareByPixelY(int value) {
		return value / tileHeight;
	}

	/**
	 * The halves are integer halves: with 16-pixel tiles, square (2,1) centres at (40,24).
	 */
	public Vector2 getSquareCenter(int x, int y) {
		return new Vector2(x * tileWidth + tileWidth / 2, y * tileHeight + tileHeight / 2);
	}

	public Rectangle squareWorldRectangle(int x, int y) {
		return new Rectangle(x * tileWidth, y * tileHeight, tileWidth, tileHeight);
	}

	/**
	 * Square coordinates are truncated from the vector's floats.
	 */
	public Rectangle squareWorldRectangle(Vector2 square) {
		return squareWorldRectangle((int) square.x, (int) square.y);
	}

	public Tile[][] getMapSquares() {
		return mapSquares;
	}

	public Vector2 getSquareAtPixel(Vector2 pixelLocation) {
		return new Vector2(getSquareByPixelX((int) pixelLocation.x), getSquareByPixelY((int) pixelLocation.y));
	}

	public Vector2 getSquareAtPixel(int pixelX, int pixelY) {
		return new Vector2(getSquareByPixelX(pixelX), getSquareByPixelY(pixelY));
	}

	/**
	 * Must run before draw; the map renders through the given batch.
	 */
	public void initRenderer(SpriteBatch batcher) {
		renderer = new OrthogonalTiledMapRenderer(tileMap, batcher);
	}

}
