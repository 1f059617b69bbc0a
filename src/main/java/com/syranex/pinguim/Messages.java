/*
 * Codes that AndroidAdmobController sends as Message.what and AdmobHandler switches on.
 */
package com.syranex.pinguim;

public class Messages {
	public static final int HIDE_ADS = 0;
	public static final int SHOW_ADS = 1;
	public static final int SHOW_BIG_ADS = 2;
}
