/*
 * A world point that, once inside the view, fixes SimpleCameraStrategy's camera target on x, y or
 * both.
 */
package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.math.Vector2;

public class CameraLock {

	public final Vector2 position = new Vector2();
	public boolean lockX;
	public boolean lockY;
	
	public CameraLock(int x, int y, boolean xLock, boolean yLock) {
		this.lockX = xLock;
		this.lockY = yLock;
		position.x = x;
		position.y = y;
	}
}
