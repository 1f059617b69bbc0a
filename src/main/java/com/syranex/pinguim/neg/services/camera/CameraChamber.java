/*
 * Holds one camera chamber: a rectangle the camera is clamped into while the chamber is active,
 * plus flags and lists for its users.
 */
package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;

import java.util.ArrayList;
import java.util.List;

public class CameraChamber {

	public static final int SHIFT_NONE = 0;
	public static final int SHIFT_END = 1;
	public static final int SHIFT_END_X = 2;
	
	public final Rectangle bounds = new Rectangle();
	public boolean unlock = false;
	public boolean useLockers = false;
	public final List<GameObject> lockers = new ArrayList<GameObject>();
	public final List<GameObject> musicLockers = new ArrayList<GameObject>();
	public String musicName;
	public float time = 1f;
	/**
	 * One of the SHIFT_ constants; SHIFT_END and SHIFT_END_X make the camera scroll right at 500
	 * units per second until unlock is set.
	 */
	public int shift = 0;
	public float lockY = 0;
	public boolean useLockY = false;
	public float velocityX = 0;
	
	public CameraChamber(int x, int y, int width, int height){
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
	}
}
