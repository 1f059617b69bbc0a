/*
 * Pairs a speech's text with the subject who says it.
 */
package com.syranex.pinguim.elements.dialog;

public class Speech {

	public Subject subject;
	public String text;
	
	public Speech() {
			
	}
	
}
