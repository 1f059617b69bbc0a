/*
 * Mutable counters for coins, elapsed time and score, all starting at zero.
 */
package com.syranex.pinguim.elements;

public class Inventory {
	public int coins = 0;
	public float time = 0.0f;
	public int score;

	public Inventory() {

	}
}
