package com.syranex.pinguim.neg.services;

public class BonusManager {

	/**
	 * Names other than "S" raffle bronze stickers: A gives six, B three, any other name one.
	 * Records are saved in every case, S included.
	 */
	public static void getPrize(String imageName) {

		if ("S".equals(imageName)) {
			// dont need to be here
		} else if ("A".equals(imageName)) {
			StickerManager.raffleBronzeStickers(6);;
		} else if ("B".equals(imageName)) {
			StickerManager.raffleBronzeStickers(3);;
		} else {
			StickerManager.raffleBronzeStickers(1);;
		}
		SaveLoadService.save(StageManager.stageRecords);
	}

	/**
	 * Adds the golden sticker and saves the records, as getPrize does.
	 */
	public static void getGoldenPrize(String imageName) {
		StickerManager.addGolden(imageName);
		SaveLoadService.save(StageManager.stageRecords);

	}

}
