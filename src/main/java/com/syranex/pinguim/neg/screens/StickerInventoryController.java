/*
 * Runs a sliding side panel that lists the StickerManager inventory. initMap creates one rectangle
 * per sticker; update slides the panel and repositions those rectangles; draw renders them;
 * onTouchUp toggles the panel or selects a sticker; scroll moves the list within limits. update,
 * draw and onTouchUp look up a rectangle for every inventory sticker, so initMap must run after
 * the inventory changes.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.album.Sticker;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.StickerManager;

import java.util.HashMap;
import java.util.Map;

public class StickerInventoryController {
	
	boolean locked = true;
	
	public boolean open = false;	
	
	public float scrollY = 0;
	public float maxScrollY = 0;
	
	public float initialY = 300;
	
	/**
	 * The panel is 100 wide and its x moves between -80, where only 20 units show, and 0, where it
	 * is fully open.
	 */
	public final Rectangle 				bounds 			= new Rectangle(-80, 0, 100, 640);
	/**
	 * This is the 20-wide strip at the panel's right edge, kept at bounds.x + 80.
	 */
	public final Rectangle 				closeBounds	 	= new Rectangle(0, 0, 20, 640);
	public final Map<Sticker, Rectangle> 	stickerBounds 	= new HashMap<Sticker, Rectangle>();
	public Sticker selectedSticker = null;
	
	public void initMap() {		
		stickerBounds.clear();
		
		float posY = 0;
		for (Sticker s : StickerManager.getInventory()) {
			// Each 60x90 slot sits 10 units in from the panel edge, with slots 100 units apart
			// going down from initialY.
			stickerBounds.put(s, new Rectangle(bounds.x + 10, initialY - posY, 60, 90));
			posY += 100;			
		}
		
		// While locked, the panel is forced open.
		if (locked)
			open = true;
		
	}
	public void setupScroll() {
		// Three slots fit on screen; with 5 stickers, maxScrollY is (5 - 3) * 100 = 200.
		if (StickerManager.getInventory().size()>3)
			maxScrollY = (StickerManager.getInventory().size() - 3)*100;
		else
			maxScrollY = 0;
		
	}
	
	public void update(float delta) {
		
		if (open) {
			// The panel slides at 200 units per second, so crossing the full 80 units takes 0.4s.
			bounds.x 		+= 200 * delta;
		}
		else {
			bounds.x 		-= 200 * delta;
		}
		
		bounds.x		= Math.max(Math.min(bounds.x, 0), -80);
		closeBounds.x 	= bounds.x + 80;
		
		float posY = 0;
		for (Sticker s : StickerManager.getInventory()) {
			stickerBounds.get(s).x =  bounds.x + 10;
			// Adding scrollY moves the list up to reveal lower stickers.
			stickerBounds.get(s).y = initialY - posY  + scrollY;
			posY += 100;			
		}
	}
	
	public void draw(SpriteBatch spritebatch, float delta) {

		
			// Draws the menu

			spritebatch.draw(Assets.buttonAtlas.findRegion("inventorymenu"), bounds.x, bounds.y, bounds.width, bounds.height);
			
			// Draws the stickers
			for (Sticker s : StickerManager.getInventory()) {
				Rectangle b = stickerBounds.get(s);
				
				// The selected sticker is tinted yellow and the colour is reset to white
				// afterwards, so the other stickers draw untinted.
				if (selectedSticker != null && s.equals(selectedSticker))
					spritebatch.setColor(Color.YELLOW);
				spritebatch.draw(Assets.buttonAtlas.findRegion(s.imageName), b.x, b.y, b.width, b.height);
				if (selectedSticker != null && s.equals(selectedSticker))
					spritebatch.setColor(Color.WHITE);
				
			}
			
			
			
		
	}

	public void onTouchUp(float x, float y) {
		// While locked, touches never toggle the panel and are only tested against sticker slots;
		// if several slots contain the point, the last one wins.
		if (!locked && closeBounds.contains(x, y)) {
			open = !open;
		}
		else {
			for (Sticker s : StickerManager.getInventory()) {
				Rectangle b = stickerBounds.get(s);
				if (b.contains(x, y)) {
					selectedSticker = s;
				}
			}
		}
		
	}

	public void scroll(float deltaDragY) {
		scrollY += deltaDragY;
		// The offset is clamped to [0, maxScrollY]; until setupScroll runs, maxScrollY is 0 and
		// scrolling stays pinned.
		scrollY = Math.max(Math.min(scrollY, maxScrollY), 0);
		
	}
	
}
