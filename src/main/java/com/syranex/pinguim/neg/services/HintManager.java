/*
 * Shows one hint box at a time, with a bounce-in animation. addHint is ignored while a hint is
 * shown. update must run before draw, because it creates the sprite that draw uses. update
 * shortens the hint's lifetime and advances deltaAnimation. draw shows the box, then the avatar
 * once deltaAnimation reaches 1, then the text once it passes 1.2.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class HintManager {

	static Sprite hintBoxSprite;

	static float hintBoxScale = 0f;

	private static Hint hint;

	public static void update(float delta) {
		if (hintBoxSprite == null) {
			hintBoxSprite = new Sprite(Assets.atlas.findRegion("hintbox"));
		}

		if (hint != null) {
			// The hint is removed once its ttl reaches zero or below.
			hint.ttl -= delta;

			if (hint.ttl <= 0f) {
				hint = null;
			}

			// At velocity 2, delta 0.25 adds 0.5 per call, so the avatar appears after two calls.
			deltaAnimation += velocity * delta;

			// Math.min holds the scale at 1 after the bounce ends, even though deltaAnimation
			// keeps growing.
			hintBoxScale = Interpolation.bounceOut.apply(0, 1, Math.min(1, deltaAnimation));

		} else {
			// Clearing both values means the next hint restarts the bounce from zero.
			hintBoxScale = 0f;
			deltaAnimation = 0;
		}

	}

	public static void addHint(String hintText) {
		if (hint == null) {
			hint = new Hint();
			hint.text = hintText;
		}
	}

	static float deltaAnimation = 0f;

	static float velocity = 2f;

	public static void clear() {
		hint = null;
	}

	public static void draw(SpriteBatch spritebatch, Camera2D camera) {
		if (hint != null) {

			float hintScaleX = 700;
			float hintScaleY = 110;

			// The box is 700 by 110, set 25 units in from the left edge of the view and 140 units
			// below its top edge.
			hintBoxSprite.setBounds(camera.position.x - ((camera.frustumWidth * camera.zoom) / 2f) + 25, camera.position.y + ((camera.frustumHeight * camera.zoom) / 2) - 70 - 70, hintScaleX, hintScaleY);

			hintBoxSprite.setOrigin(hintScaleX * hintBoxScale / 2f, hintScaleY * hintBoxScale / 2f);

			hintBoxSprite.setScale(hintBoxScale);

			hintBoxSprite.draw(spritebatch);

			if (deltaAnimation >= 1) {
				spritebatch.draw(Assets.atlas.findRegion("zagallo-avatar"), 15f + (camera.position.x - ((camera.frustumWidth * camera.zoom) / 2f)), 5f
						+ (camera.position.y + ((camera.frustumHeight * camera.zoom) / 2) - 70 - 70), 100, 100);
				if (deltaAnimation > 1.2f) {
					Assets.hintFont.drawWrapped(spritebatch, hint.text, 135f + (camera.position.x - ((camera.frustumWidth * camera.zoom) / 2f)), camera.position.y
							+ ((camera.frustumHeight * camera.zoom) / 2) - 40f, 550);
				}
			}

		}

	}
}
