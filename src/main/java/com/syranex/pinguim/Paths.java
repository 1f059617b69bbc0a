/*
 * Level folder paths for each platform; both constants hold the same path.
 */
package com.syranex.pinguim;

public class Paths {
	public static final String PATH_LEVELS_PC = "data/levels/world/android/";
	public static final String PATH_LEVELS_ANDROID = "data/levels/world/android/";
}
