/*
 * Base game entity: a world rectangle with velocity, acceleration, flags and a component list,
 * advanced by update and rendered by draw each frame. update restarts stateTime whenever state has
 * changed since the previous call, and it zeroes accel, so acceleration set before update is
 * discarded. draw either paints a placeholder image, tinted green when onGround, or draws sprite
 * with temporary flips for facing and upside-down.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.ArrayList;
import java.util.List;

public class GameObject {
	public long id;
	public boolean underwater;

	public final Rectangle bounds;

	/**
	 * The state seen on the last update; comparing it with state is how a state change is
	 * detected.
	 */
	private State previousState;
	public State state;

	/**
	 * Seconds spent in the current state; set to 0 on the update where state changes, so that
	 * frame adds no time.
	 */
	public float stateTime;

	public final Vector2 velocity = new Vector2();
	public final Vector2 accel = new Vector2();
	public ObjectType objectType;
	public Direction direction;
	public boolean collidable = true;
	public boolean onGround;
	public boolean enabled = true;
	public boolean visible = true;
	public Sprite sprite = new Sprite();
	public boolean spriteUpsideDown = false;
	public TextureRegion currentFrame;
	public boolean fixedSpriteDirection = false;
	public Direction defaultDirection = Direction.LEFT;
	public final List<GameComponent> componentList = new ArrayList<GameComponent>();
	public final List<GameObject> linkedObjects = new ArrayList<GameObject>();

	public float invincibleTime = 0;
	public float defaultInvicibleTime = 2.0f;
	public boolean freeze = false;

	public int drawOrder = 3;

	public boolean lookUp = false;

	public float shakeTime = 0;

	public boolean armed = false;
	public int lives = 1;

	public boolean hanging = false;
	public float rotation = 0;
	public boolean pushable = true;

	public float backgroundScale = 0.5f;
	public float lifeTime = 0.0f;

	/**
	 * Objects start facing RIGHT; bounds is final, so position and size change only by mutating
	 * this rectangle.
	 */
	public GameObject(long id, ObjectType objectType, float x, float y, float w, float h) {
		this.id = id;
		this.objectType = objectType;
		direction = Direction.RIGHT;
		bounds = new Rectangle(x, y, w, h);
	}

	public void update(float gameTime) {
		if (enabled) {

			// Example: state goes from STAND to RUNNING, so this update sets stateTime to 0 and
			// the next one adds gameTime.
			if (previousState != state) {
				stateTime = 0.0f;
				previousState = state;
			} else {
				stateTime += gameTime;
			}

			accel.x = 0;
			accel.y = 0;
		}
	}

	public void draw(float gameTime, SpriteBatch spriteBatch) {
		if (visible) {
			if (currentFrame == null) {

				// The batch color is copied because setColor below changes it; restoring the copy
				// keeps later draws untinted.
				Color spriteColor = spriteBatch.getColor().cpy();

				if (onGround) {
					spriteBatch.setColor(Color.GREEN);
				}

				spriteBatch.draw(Assets.demoImage, bounds.x, bounds.y, bounds.width, bounds.height);

				spriteBatch.setColor(spriteColor);
			} else {

				// sprite is flipped in place, so each flip here is undone by the matching flip
				// after drawing, or flips would pile up frame after frame; with the default LEFT,
				// a LEFT-facing object is drawn mirrored.
				if (!fixedSpriteDirection) {
					if (direction == defaultDirection) {
						sprite.flip(true, false);
					}
				}
				if (spriteUpsideDown) {
					sprite.flip(false, true);
				}
				sprite.draw(spriteBatch);

				if (!fixedSpriteDirection) {
					if (direction == defaultDirection) {
						sprite.flip(true, false);
					}
				}
				if (spriteUpsideDown) {
					sprite.flip(false, true);
				}

			}
		}

	}

	/**
	 * True when either velocity component is non-zero; acceleration is not considered.
	 */
	public boolean moved() {
		if (velocity.x != 0 || velocity.y != 0) {
			return true;
		} else {
			return false;
		}
	}

}
