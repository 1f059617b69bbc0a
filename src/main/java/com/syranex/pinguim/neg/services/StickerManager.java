/*
 * Keeps the global sticker album and the player's loose sticker inventory in static fields.
 * Stickers enter the inventory through random bronze draws, a gold lookup by image name, or
 * directly, and each addition re-sorts it by index. The owned count is the filled album slots plus
 * the inventory size.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.album.Album;
import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.Sticker;
import com.syranex.pinguim.album.StickerCategory;
import com.syranex.pinguim.album.StickerSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerManager {

	public static final Album album = new Album();
	private static final List<Sticker> inventory = new ArrayList<Sticker>();

	public static void loadAlbum(){
		album.loadDescXml("descriptions.xml");
		album.loadXml("catalog.xml");
	}

	public static void resetButtons(){
		album.reset();
		inventory.clear();
	}

	public static int getAvaliableCount() {
		int count = 0;
		for(AlbumPage page: album.pages){
			for(StickerSlot slot : page.slots){
				if(slot.filled){
					count++;
				}
			}
		}
		return count+inventory.size();
	}

	public static void raffleBronzeStickers(int i) {
		List<Sticker> bronzeStickers = new ArrayList<Sticker>();
		List<Sticker> selectedStickers = new ArrayList<Sticker>();
		for(AlbumPage page: album.pages){
			for(StickerSlot slot : page.slots){
				if(slot.sticker.category == StickerCategory.BRONZE){
					bronzeStickers.add(slot.sticker);
				}
			}
		}
		// Asking for more than exist adds every bronze sticker; otherwise each pick is removed
		// from the candidates, so one raffle has no repeats, e.g. 3 of 10 gives 3 distinct
		// stickers.
		if(i>bronzeStickers.size()){
			selectedStickers.addAll(bronzeStickers);
		}
		else{
			for(int j = 0; j < i;j++){
				// MathUtils.random(n) is inclusive, giving an index from 0 to size-1.
				selectedStickers.add(bronzeStickers.remove(MathUtils.random(bronzeStickers.size()-1)));
			}
		}
		inventory.addAll(selectedStickers);
		sortInventory();
	}

	public static void addToInventory(Sticker sticker){
		inventory.add(sticker);
		sortInventory();
	}

	public static void sortInventory() {
		Collections.sort(inventory, new Comparator<Sticker>(){
			@Override
			public int compare(Sticker arg0, Sticker arg1) {
				// Ascending by index.
				return arg0.index-arg1.index;
			}		
		});
	}

	public static boolean inventoryContains(Sticker sticker) {
		return inventory.contains(sticker);
	}

	public synchronized static void removeFromInventory(Sticker selectedSticker) {
		inventory.remove(selectedSticker);
	}

	/**
	 * Returns the live list, so changes made through it skip the sorting.
	 */
	public static List<Sticker> getInventory() {
		return inventory;
	}

	public static void addGolden(String imageName) {
		for(AlbumPage page: album.pages){
			for(StickerSlot slot : page.slots){
				if(slot.sticker.category == StickerCategory.GOLD &&
						slot.sticker.imageName.equals(imageName)
						){
					addToInventory(slot.sticker);
					// The break leaves only the slot loop, so a match on each page is added.
					break;
				}
			}
		}	
	}	

}
