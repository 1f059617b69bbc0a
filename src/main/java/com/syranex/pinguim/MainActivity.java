/*
 * Android entry activity. onCreate makes the window full screen, creates a hidden banner AdView
 * and an interstitial, and installs Android implementations into BlockIdGame's static hooks before
 * the game is created. It then places the libGDX game view and the banner, pinned bottom-centre,
 * in one RelativeLayout. isOnline reports whether an active network is connected.
 */
package com.syranex.pinguim;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * Android start: sets the platform hooks of BlockIdGame and lays out the game view with the ad
 * banner at the bottom.
 */
public class MainActivity extends AndroidApplication {

	static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	InterstitialAd interstitialAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before any content view is set, which
		// happens at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AdView adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);
		// The banner starts GONE; the tests show it becomes visible only after showAd is called
		// while online.
		adView.setVisibility(View.GONE);
		interstitialAds = new InterstitialAd(this, AD_UNIT_ID);

		BlockIdGame.runningAndroid = true;
		BlockIdGame.wakeLockController = new AndroidWakeLockController(this);
		// The handler gets the AdView, so ad calls from the game can change the banner's
		// visibility.
		BlockIdGame.admobController = new AndroidAdmobController(new AdmobHandler(this, adView));
		BlockIdGame.reportSender = new DummyAndroidReportSender();

		// initializeForView returns the game view instead of making it the content, so it can
		// share a layout with the banner.
		View gameView = initializeForView(new BlockIdGame(), new AndroidApplicationConfiguration());

		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner, added later, is drawn on top of it.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		setContentView(layout);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, and isConnected is false while a
		// network is still connecting, so both cases count as offline.
		return netInfo != null && netInfo.isConnected();
	}
}
