/*
 * Draws a localised "Escape route" title twice, first in black shifted as a shadow and then in
 * white on top, and on show starts the music and an ad. show centres the camera on a 440 by 485
 * area and creates the back and close decoration objects. Each frame, update clears pressedButton
 * and, while the screen is touched, unprojects the touch into world coordinates before passing it
 * to checkPressedButton. onTouchUp tests the close button when StageManager has no selected area,
 * and the back button otherwise.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionScreen extends BaseScreen {

	/**
	 * Static, so the value is shared by all instances and survives leaving and re-entering the
	 * screen.
	 */
	static int state = 0;
	GameObject buttonBack;
	GameObject buttonClose;
	GameObject pressedButton;
	final List<GameObject> buttons = new ArrayList<GameObject>();
	final int STATE_SELECT_BUTTON = 0;
	final int STATE_BUTTON_DETAIL = 1;

	final int STAGE_BUTTON_WIDTH = 50;
	final int STAGE_BUTTON_HEIGHT = 25;
	final Rectangle screenLimits = new Rectangle(0, 0, 0, 0);
	final Rectangle titleBounds = new Rectangle(0, 0, 0, 0);

	final int BUTTON_SIZE = 60;
	float lastPositionY = 0;
	float deltaDragY = 0;
	float lastPositionX = 0;
	float deltaDragX = 0;
	long lastTime = 0;

	public CollectionScreen(BlockIdGame game) {
		super(game);
		transitionEffect = new ImageScaleTransitionEffect(game, camera,
				Assets.atlas.findRegion("romarinho1sb"), 44, 87.5f, 3);
	}

	@Override
	public void show() {
		// The frustum terms cancel: frustumWidth / 2 + (440 − frustumWidth) / 2 is always 220, and
		// the y position is always 242.5, the middle of a 440 by 485 area.
		camera.position.x = camera.frustumWidth / 2
				+ (440 - camera.frustumWidth) / 2;
		camera.position.y = camera.frustumHeight / 2
				+ (485 - camera.frustumHeight) / 2;
		buttonBack = ObjectFactory.getObject(ObjectType.DECORATION, 25, 75, 60,
				60);
		buttonClose = ObjectFactory.getObject(ObjectType.DECORATION, 650, 500,
				120, 120);
		SoundManager.loadMusic("ss3");
		SoundManager.playMusic(true, 0.5f);

		BlockIdGame.admobController.showAd();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void update(float delta) {
		pressedButton = null;

		if (Gdx.input.isTouched()) {
			// Input coordinates are screen pixels measured from the top. unproject turns them into
			// the camera's world coordinates, which are the ones the button bounds use.
			Vector3 localPoint = new Vector3();
			localPoint.x = Gdx.input.getX();
			localPoint.y = Gdx.input.getY();
			camera.unproject(localPoint);
			checkPressedButton(localPoint.x, localPoint.y);
		}
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		spritebatch.setColor(Color.WHITE);

		LanguagesManager lm = LanguagesManager.getInstance();
		Assets.titleFont.setColor(Color.BLACK);
		// The shadow pass shifts the rectangle 5 right and 10 down. The shift is undone before the
		// white pass, so titleBounds is unchanged once draw returns.
		titleBounds.x += 5;
		titleBounds.y -= 10;
		lm.drawStringInRectangle(Assets.titleFont, spritebatch,
				lm.getString("Escape route"), titleBounds);
		titleBounds.x -= 5;
		titleBounds.y += 10;
		Assets.titleFont.setColor(Color.WHITE);
		lm.drawStringInRectangle(Assets.titleFont, spritebatch,
				lm.getString("Escape route"), titleBounds);
		spritebatch.setColor(0.83f, 0.55f, 0.36f, 1);

		spritebatch.setColor(Color.WHITE);
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		pressedButton = null;

		// A null selectedArea decides which button the release is tested against.
		if (StageManager.selectedArea == null) {
			if (buttonClose.bounds.contains(x, y)) {
			}
		} else {
			buttonBack.bounds.contains(x, y);
		}

		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	private void checkPressedButton(float x, float y) {
	}
}
