/*
 * Static flag and target name, shared by any code that reads them.
 */
package com.syranex.pinguim.neg.screens;

public class AutoMoveStageSelectCursor {

	public static boolean autoMove = false;
	public static String target = "";

}
