/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no package registry serves. It holds only the
 * members this project calls, fetches nothing and shows no ads.
 */
package com.google.ads;

import android.app.Activity;

/**
 * Never receives an ad: loadAd answers the listener with NO_FILL.
 */
public class InterstitialAd implements Ad {

	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	/**
	 * Does nothing here, whereas the SDK's show displays a loaded interstitial.
	 */
	public void show() {
	}
}
