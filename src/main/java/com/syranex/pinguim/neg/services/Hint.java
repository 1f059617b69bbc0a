/*
 * Holds a hint's text and its remaining lifetime, which starts at 5.
 */
package com.syranex.pinguim.neg.services;

public class Hint {

	float ttl = 5;

	String text = "";
}
