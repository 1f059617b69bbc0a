/*
 * Keeps StageRecord objects keyed by stage name, a "true"/"false" availability string per world
 * area, album and inventory sticker lists, and an accumulated coin count. The sync methods
 * reconcile these lists with StickerManager's album and inventory in both directions. Records are
 * looked up by name, and getRecord returns null for any name it lacks.
 */
package com.syranex.pinguim.elements;

import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.Sticker;
import com.syranex.pinguim.album.StickerSlot;
import com.syranex.pinguim.neg.services.StickerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StageRecords {

	private final Map<String, StageRecord> recordMap = new HashMap<String, StageRecord>();
	private final Map<String, String> recordAreaMap = new HashMap<String, String>();
	private final List<Sticker> buttons = new ArrayList<Sticker>();
	private final List<Sticker> inventory = new ArrayList<Sticker>();

	private int accumulatedCoins = 0;

	public void updateWorldAreaRecords(List<WorldArea> list) {
		// Rebuilt from scratch, so areas missing from list are dropped and then read as
		// unavailable.
		recordAreaMap.clear();
		for (WorldArea wa : list) {

			if (wa.avaliable) {
				recordAreaMap.put(wa.name, "true");
			} else {
				recordAreaMap.put(wa.name, "false");
			}

		}
	}

	public void syncronizeButtonsCollection() {
		syncAlbum();
		syncInventory();
	}

	public void syncAlbum() {
		for (AlbumPage ap : StickerManager.album.pages) {
			for (StickerSlot ss : ap.slots) {
				// First pass tracks each album sticker not yet in buttons, using Sticker.equals to
				// skip duplicates.
				if (!buttons.contains(ss.sticker)) {
					// se recordsButton nao tem este botao
					buttons.add(ss.sticker);
				}
			}
		}

		// se este botao esta desbloqueado
		for (AlbumPage ap : StickerManager.album.pages) {
			for (StickerSlot ss : ap.slots) {
				for (Sticker b2 : buttons) {
					if (b2.equals(ss.sticker)) {
						// Unlocks stick both ways: if the slot is filled or the tracked sticker is
						// available, both become true.
						if (ss.filled || b2.avaliable) {
							ss.filled = true;
							b2.avaliable = true;
						}
						// Stops at the first equal tracked sticker; the first pass keeps buttons
						// free of duplicates.
						break;
					}
				}
			}
		}
	}

	public void syncInventory() {
		// Makes both inventories the union: stickers only in StickerManager are copied here, then
		// stickers only here are added back there.
		for (Sticker s : StickerManager.getInventory()) {
			if (!inventory.contains(s)) {
				inventory.add(s);
			}
		}

		for (Sticker s : inventory) {
			if (!StickerManager.inventoryContains(s)) {
				StickerManager.addToInventory(s);
			}
		}
	}

	public void createRecord(String filename) {
		// An existing record is kept, so repeated calls do not reset progress.
		if (!recordMap.containsKey(filename)) {
			StageRecord sr = new StageRecord();
			sr.stageName = filename;
			recordMap.put(filename, sr);
		}
	}

	public void updateRecord(StageRecord sr) {
		// Replaces any record stored under the same stageName.
		recordMap.put(sr.stageName, sr);
	}

	public StageRecord getRecord(String name) {
		return !recordMap.containsKey(name) ? null : recordMap.get(name);
	}

	public boolean isEmpty() {
		return recordMap.isEmpty();
	}

	public List<String> getAvaliableAreas() {
		List<String> areas = new ArrayList<String>();
		for (String s : recordAreaMap.keySet()) {
			if ("true".equals(recordAreaMap.get(s))) {
				areas.add(s);
			}
		}

		return areas;
	}

	public Boolean isAreaAvaliable(String name) {
		String value = recordAreaMap.get(name);
		// An unknown name gives null, which parseBoolean reads as false.
		return Boolean.parseBoolean(value);
	}

	public void removeStickerFromInventory(Sticker s) {
		// Removes from this list only; the next syncInventory copies the sticker back if
		// StickerManager still holds it.
		inventory.remove(s);
	}

	public int getAccumulatedCoins() {
		return accumulatedCoins;
	}

	public void setAccumulatedCoins(int accumulatedCoins) {
		this.accumulatedCoins = accumulatedCoins;
	}

	public void addAccumulatedCoins(int coins) {
		this.accumulatedCoins += coins;
	}
}
