/*
 * Report sender that discards every message and reports failure by returning false.
 */
package com.syranex.pinguim;

import com.syranex.pinguim.reports.ReportSender;

public class DummyAndroidReportSender implements ReportSender {

	@Override
	public boolean sendMessage(String message) {
		return false;
	}

}
