/*
 * Callback with one method for each answer of a two-choice confirmation prompt.
 */
package com.syranex.pinguim.confirmation;

public interface ConfirmInterface {
	void yes();
	void no();
}
