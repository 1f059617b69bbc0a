/*
 * Saved progress for one stage; the no-argument constructor leaves stageName null.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.utils.Array;

public class StageRecord {

	public String stageName;
	public boolean completed = false;
	public final Array<DeathRecord> deaths = new Array<DeathRecord>();
	public float bestTime;
	public int maxCoins;
	public String date;

	public StageRecord() {
	}

	public StageRecord(String filename) {
		stageName = filename;
	}
}
