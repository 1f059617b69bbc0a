/*
 * Contract for asking a titled yes/no question whose answer goes to a ConfirmInterface.
 */
package com.syranex.pinguim.confirmation;

public interface RequestHandler {
	public void confirm(ConfirmInterface receiver, String title, String message, String yesText, String noText);
}
