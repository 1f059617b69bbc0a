/*
 * Sticker data parsed from album XML; equals compares imageName only, so two stickers with the
 * same image are equal whatever their other fields.
 */
package com.syranex.pinguim.album;

public class Sticker {
	public boolean avaliable = false;
	public int index;
	public String imageName;
	public String text = "";
	public String poster = "";
	public StickerCategory category;
	
	@Deprecated
	public Sticker(){
		
	}
	
	public Sticker(String imgName){
		imageName = imgName;
	}

	@Override
	public boolean equals(Object c){
		if(c instanceof Sticker){
			Sticker s = (Sticker)c;
			if( this.imageName.equals(s.imageName)){
				return true;
			}
		}
		return false;
	}
	
}
