/*
 * Runs ad commands on the thread that owns this Handler, switching on the Messages codes: it hides
 * the banner, loads and shows the banner when online, or opens a full-screen ad when online. The
 * full-screen path either starts AdmodFullScreenActivity or, when interstitial is set, loads the
 * activity's interstitial and shows it once it arrives.
 */
package com.syranex.pinguim;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdmobHandler extends Handler {
	final MainActivity mainActivity;
	final AdView adView;
	/**
	 * Chooses the big-ad path. It is false by default, so SHOW_BIG_ADS opens
	 * AdmodFullScreenActivity unless something sets it.
	 */
	boolean interstitial = false;
	
	public AdmobHandler(MainActivity mainActivity, AdView adView){
		this.mainActivity = mainActivity;
		this.adView = adView;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case Messages.HIDE_ADS:
			adView.setEnabled(false);
			adView.setVisibility(View.GONE);
			break;
		case Messages.SHOW_ADS:
			// Nothing is requested or shown while offline, so the banner keeps whatever visibility
			// it had before.
			if(mainActivity.isOnline()){
			    AdRequest adRequest = new AdRequest();
			    adView.loadAd(adRequest);
				adView.setEnabled(true);
				adView.setVisibility(View.VISIBLE);
			}
			break;
		case Messages.SHOW_BIG_ADS:
			if(mainActivity.isOnline()){
				if(!interstitial){
					Intent intent = new Intent(mainActivity, AdmodFullScreenActivity.class);
					mainActivity.startActivity(intent);
				}
				else{
					
					useInterstitial();
					
				}
			}
			break;

		default:
			break;
		}
	}
	
	protected void useInterstitial(){
    	AdListener listener = new AdListener() {
			
			@Override
			public void onReceiveAd(Ad arg0) {
				// Shows the ad only after it has loaded; the other callbacks do nothing, so a
				// failed load shows nothing.
				mainActivity.interstitialAds.show();
				
			}
			
			@Override
			public void onPresentScreen(Ad arg0) {
				
			}
			
			@Override
			public void onLeaveApplication(Ad arg0) {
				
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
				
			}
			
			@Override
			public void onDismissScreen(Ad arg0) {
				
			}
		};
		// The listener is set before loadAd, so onReceiveAd is in place when the ad arrives.
		mainActivity.interstitialAds.setAdListener(listener);
		mainActivity.interstitialAds.loadAd(new AdRequest());
    }
}
