/*
 * Collision cell of a Level grid, holding passability, side-block, slope and rope flags and an
 * occupying object.
 */
package com.syranex.pinguim.elements;

public class Tile {
	public boolean passable = true;
	public boolean blockTop;
	public boolean blockBottom;
	public boolean blockLeft;
	public boolean blockRight;
	public boolean slopeUp;
	public boolean slopeDown;
	public boolean water;
	public boolean rope;
	public int id;

	public GameObject element = null;

	public Tile(int id) {
		this.id = id;
	}

	public boolean isAvaliable() {
		// A non-collidable occupant does not make the tile unavailable.
		boolean occupied = element != null && element.collidable ? true : false;
		boolean result = passable && !occupied ? true : false;
		return result;
	}

}
