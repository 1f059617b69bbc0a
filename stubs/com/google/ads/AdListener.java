/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no package registry serves. It holds only the
 * members this project calls, fetches nothing and shows no ads.
 */
package com.google.ads;

public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
