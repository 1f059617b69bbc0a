/*
 * Abstracts banner and full-screen ad requests, so game code never touches Android views directly.
 */
package com.syranex.pinguim;

public interface AdmobController {
	public void showAd();
	public void hideAd();
	public void loadAd();
	public void showBigAd();

}
