/*
 * Holds a single static flag, showBigAd, which starts false and is shared globally.
 */
package com.syranex.pinguim.neg.services;

public class BigAdsController {

	public static boolean showBigAd = false;

}
