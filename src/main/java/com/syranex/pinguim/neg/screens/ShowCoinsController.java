/*
 * Holds one static timer value, starting at zero, shared globally.
 */
package com.syranex.pinguim.neg.screens;

public class ShowCoinsController {
	public static float showCoinsTime = 0;
}
