/*
 * Holds a package-private text field, which the empty constructor never sets.
 */
package com.syranex.pinguim.elements;

public class Cutscene {
	String text;

	public Cutscene() {
	}
}
