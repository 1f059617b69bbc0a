/*
 * Shows one dialog at a time through static state. openDialog creates a dialog only the first time
 * a name is seen, so the same name never opens twice until the read list is cleared. updateDialog,
 * draw and closeDialog dereference the current dialog, so call them only while hasDialog is true.
 * updateDialog drops the dialog once it reports finished.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.dialog.Dialog;
import com.syranex.pinguim.neg.services.camera.Camera2D;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {

	private static Dialog dialog;
	private static final List<String> dialogsReaded = new ArrayList<String>();

	/**
	 * Reset to 0 on each open; draw uses it to grow the box height.
	 */
	private static float stateTime = 0f;

	public static final Rectangle dialogBounds = new Rectangle();

	public static void openDialog(String name) {
		if (!isReaded(name)) {
			stateTime = 0;
			dialog = new Dialog(name);
			dialogsReaded.add(name);
		}
	}

	public static void updateDialog(float delta) {

		stateTime += delta;

		if (dialog.isFinished()) {
			dialog = null;
		} else
			dialog.update(delta);

	}

	public static boolean hasDialog() {

		return dialog != null;

	}

	public static void draw(SpriteBatch spritebatch, Camera2D camera) {

		// The box spans the middle two thirds of the view. For example, frustumWidth 800 at zoom 1
		// gives a width of 533 starting 267 left of the camera centre.
		int dialogX = Math.round(camera.position.x - (camera.frustumWidth * camera.zoom / 3f));
		int dialogY = Math.round(camera.position.y) - 10;
		int dialogWidth = Math.round((camera.frustumWidth * camera.zoom * 2f / 3f));
		int dialogHeight = Math.round((camera.frustumHeight * camera.zoom / 4f)) + 50;

		// Published so other code can read where the box was last drawn.
		dialogBounds.x = dialogX;
		dialogBounds.y = dialogY;
		dialogBounds.width = dialogWidth;
		dialogBounds.height = dialogHeight;

		// The height grows at 1000 units per unit of stateTime until it reaches dialogHeight. For
		// example, after 0.1 the height is 100.
		spritebatch.draw(Assets.atlas.findRegion("caixa-dialogo"), dialogX, dialogY, dialogWidth, Math.min(dialogHeight, stateTime * 1000));
		dialog.drawAvatar(spritebatch, dialogX + 20, dialogY + dialogHeight - 120);
		dialog.drawText(spritebatch, dialogX + 30 + 100, dialogY - 10 + dialogHeight);

	}

	public static boolean isReaded(String name) {
		return dialogsReaded.contains(name);
	}

	public static void closeDialog() {
		dialog.close();

	}

	public static void clearReaded() {
		dialogsReaded.clear();
		
	}

	/**
	 * Unlike clearReaded, this also drops the dialog being shown.
	 */
	public static void reset() {
		dialog = null;
		dialogsReaded.clear();
		
	}

}
