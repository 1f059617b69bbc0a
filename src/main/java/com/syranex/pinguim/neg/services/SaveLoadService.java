/*
 * Stores stage records in a local file as Base64-encoded JSON. save overwrites the file on each
 * call. load returns fresh records when the file is missing, or when it is not valid Base64; in
 * that case it also deletes the file and resets the buttons. When JSON parsing fails, load returns
 * null, so callers must handle null.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;
import com.syranex.pinguim.elements.StageRecords;

public class SaveLoadService {

	private static final String SAVE_FILE = "./pinguino/save.txt";
	private static final boolean ENCODE_FILE = true;

	public static void save(StageRecords record) {
		// Syncing the buttons collection first puts it into the JSON.
		record.syncronizeButtonsCollection();
		Json json = new Json();
		String levelJson = json.toJson(record);
		System.out.print(levelJson);

		if (ENCODE_FILE) {
			String encodedLevelJson = Base64Coder.encodeString(levelJson);
			// Passing false overwrites the file instead of appending to it.
			Gdx.files.local(SAVE_FILE).writeString(encodedLevelJson, false);
		}

	}

	public static StageRecords load() {
		FileHandle recordsFile = Gdx.files.local(SAVE_FILE);

		StageRecords records;
		if (recordsFile.exists()) {
			String levelJson = recordsFile.readString();
			if (ENCODE_FILE) {

				try {
					levelJson = Base64Coder.decodeString(levelJson);
				} catch (IllegalArgumentException iae) {
					SaveLoadService.deleteRecords();
					return new StageRecords();
				}
			}

			Json json = new Json();

			try {
				records = json.fromJson(StageRecords.class, levelJson);
				// fromJson can yield null for content that holds no object, so fresh records
				// replace it.
				if (records == null)
					records = new StageRecords();
				records.syncronizeButtonsCollection();
			} catch (SerializationException se) {
				se.printStackTrace();
				records = null;
			}
		} else {
			records = new StageRecords();
		}
		

		return records;

	}

	public static void deleteRecords() {
		FileHandle recordsFile = Gdx.files.local(SAVE_FILE);
		recordsFile.delete();
		// Besides removing the file, this resets the sticker buttons.
		StickerManager.resetButtons();
	}

	public static boolean hasRecords() {
		FileHandle recordsFile = Gdx.files.local(SAVE_FILE);
		return recordsFile.exists();
	}

}
