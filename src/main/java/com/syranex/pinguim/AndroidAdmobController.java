/*
 * Turns AdmobController calls into empty Handler messages, so callers on any thread leave the view
 * work to the handler's thread.
 */
package com.syranex.pinguim;

import android.os.Handler;

public class AndroidAdmobController implements AdmobController {
	final Handler handler;
	/**
	 * When false, showAd hides the banner instead of showing it.
	 */
	boolean active = true;

	public AndroidAdmobController(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void showAd() {
		if(active){
			handler.sendEmptyMessage(Messages.SHOW_ADS);
		}
		else{
			handler.sendEmptyMessage(Messages.HIDE_ADS);
		}
		
	}

	@Override
	public void hideAd() {
		handler.sendEmptyMessage(Messages.HIDE_ADS);
	}

	/**
	 * Does nothing; the banner is loaded when the handler receives SHOW_ADS.
	 */
	@Override
	public void loadAd() {
		
	}

	@Override
	public void showBigAd() {
		handler.sendEmptyMessage(Messages.SHOW_BIG_ADS);
	}

}
