/*
 * Delivers a report string through sendMessage, which returns a boolean outcome.
 */
package com.syranex.pinguim.reports;

public interface ReportSender {

	boolean sendMessage(final String message);

}
