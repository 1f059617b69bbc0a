package com.syranex.pinguim;

/**
 * Platform hook to keep the screen awake; on Android it is backed by a wake lock.
 */
public interface WakeLockController {
	public void acquire();
	
	public void release();
}
