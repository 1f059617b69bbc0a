/*
 * Sticker tiers; Album.loadXml maps unrecognised category values to BRONZE.
 */
package com.syranex.pinguim.album;

public enum StickerCategory {
	BRONZE, SILVER, GOLD
}
