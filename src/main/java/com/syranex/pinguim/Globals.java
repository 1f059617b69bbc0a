/*
 * Holds the fade-in and fade-out durations shared by screen transitions.
 */
package com.syranex.pinguim;

public class Globals {
	
	public final static float FADE_IN_TIME = 0.4f;
	public final static float FADE_OUT_TIME = 0.8f;

}
