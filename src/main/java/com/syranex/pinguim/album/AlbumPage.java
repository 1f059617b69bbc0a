/*
 * Holds one album page's sticker slots and posters, and decides when a poster is complete.
 */
package com.syranex.pinguim.album;

import com.badlogic.gdx.utils.Array;

public class AlbumPage {
	public int index;
	public final Array<StickerSlot> slots = new Array<StickerSlot>();
	public final Array<Poster> posters = new Array<Poster>();
	public String backgroundName = "";
	
	/**
	 * Returns true only when posterName is a poster on this page and no unfilled slot's sticker
	 * uses it; an unknown name gives false.
	 */
	public boolean isPosterAvaliable(String posterName){
		boolean result = false;
		
		boolean avaliable = false;
		for(Poster p : posters){
			if(p.imageName.equals(posterName)){
				avaliable = true;
				break;
			}
		}
		
		// o poster so fica disponivel quando todos os seus adesivos foram colados
		if(avaliable){
			for(StickerSlot s : slots){
				if(!s.filled){
					// Needs each sticker's poster to be non-null; stickers without a poster hold
					// the empty string, which matches no real poster name.
					if(s.sticker.poster.equals(posterName)){
						return false;
					}
				}
			}
			return true;
		}
		
		return result;
	}
	
	public Poster getPoster(String posterName){
		for(Poster p : posters){
			if(p.imageName.equals(posterName)){
				return p;
			}
		}
		
		return null;
	}
}
