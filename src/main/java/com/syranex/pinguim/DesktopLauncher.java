/*
 * Starts the game on the desktop through libGDX's LWJGL backend. It first fills BlockIdGame's
 * static ad and wake-lock hooks with empty implementations, so the game's calls to them run
 * unchanged. It then opens a window of the PC game size.
 */
package com.syranex.pinguim;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start. The desktop has no ads and no wake lock, so both hooks do nothing here.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		// Set before the LwjglApplication is created, so the hooks are in place before the game
		// starts running.
		BlockIdGame.admobController = new AdmobController() {
			public void showAd() {}
			public void hideAd() {}
			public void loadAd() {}
			public void showBigAd() {}
		};
		BlockIdGame.wakeLockController = new WakeLockController() {
			public void acquire() {}
			public void release() {}
		};

		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Pinguim";
		cfg.useGL20 = true;
		cfg.width = BlockIdGame.GAME_WIDTH_PC;
		cfg.height = BlockIdGame.GAME_HEIGHT_PC;
		new LwjglApplication(new BlockIdGame(), cfg);
	}
}
