/*
 * Holds one global, mutable time factor, 1.2 by default.
 */
package com.syranex.pinguim.neg.services;

public abstract class TimeControlService {

	public static float timeFactor = 1.2f;
	
}
