/*
 * A 45x45 freestyle ball, still hittable while hit is true.
 */
package com.syranex.pinguim.bonus.freestyle;

import com.badlogic.gdx.math.Rectangle;

public class Ball {
	public final Rectangle bounds = new Rectangle(0,0, 45, 45);
	public boolean hit = true;
	public int type = 0;
}
