/*
 * Pairs a stage name with a position; both references are fixed at construction.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.math.Vector2;

public class CheckPoint {
	public final String stageName;
	public final Vector2 position;

	public CheckPoint(String stageName, Vector2 position) {
		this.stageName = stageName;
		this.position = position;
	}
}
