/*
 * Keeps the screen on and bright through one PowerManager wake lock, created once in the
 * constructor.
 */
package com.syranex.pinguim;

import android.content.Context;
import android.os.PowerManager;

public class AndroidWakeLockController implements WakeLockController {
	final MainActivity mainActivity;
	final PowerManager.WakeLock wl;
	
	public AndroidWakeLockController(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		PowerManager pm = (PowerManager)mainActivity.getSystemService(Context.POWER_SERVICE);
		// ON_AFTER_RELEASE makes the screen stay on a little longer after release instead of
		// dimming at once.
		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Romarinho");
	}

	@Override
	public void acquire() {
		wl.acquire();
	}

	@Override
	public void release() {
		// Checking isHeld lets release be called when no lock is held, without throwing.
		if(wl.isHeld()){
			wl.release();
		}
	}

}
