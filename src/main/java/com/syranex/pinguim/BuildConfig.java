package com.syranex.pinguim;

public final class BuildConfig {
	public final static boolean DEBUG = true;

}
