/*
 * Public-field holder pairing a date string with x, y and time values.
 */
package com.syranex.pinguim.elements;

public class DeathRecord {
	public String date;
	public float x;
	public float y;
	public float time;
}
