/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no package registry serves. It holds only the
 * members this project calls, fetches nothing and shows no ads.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * A plain, empty view where the banner would be.
 */
public class AdView extends View implements Ad {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Ignores the request and fetches nothing, unlike the SDK's AdView.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
