/*
 * A poster image with optional text; null or empty text counts as no text.
 */
package com.syranex.pinguim.album;

public class Poster {
	public String imageName = "";
	public String textName = "";
	
	public boolean containText(){
		if(textName == null || textName.isEmpty()){
			return false;
		}
		
		return true;
	}
}
