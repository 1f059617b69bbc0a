/*
 * A sticker's position on its page and whether it has been filled.
 */
package com.syranex.pinguim.album;

public class StickerSlot {
	public float x,y;
	public Sticker sticker;
	public boolean filled = false;
}
