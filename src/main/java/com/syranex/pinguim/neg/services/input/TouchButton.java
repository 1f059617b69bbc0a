/*
 * Holds one on-screen control: a Command, its hit rectangle in view-relative game units, and flags
 * for pressed and visible state. InputController builds these, hit-tests them with contains and
 * sets pressed each frame. draw shifts the rectangle by the camera's bottom-left corner so the
 * control stays fixed on screen while the camera moves, drawing a background region for the
 * pressed state and then an icon for the command.
 */
package com.syranex.pinguim.neg.services.input;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class TouchButton {
	public Command command;
	/**
	 * View-relative, not world, coordinates; draw and InputController both add or subtract the
	 * camera corner to convert.
	 */
	public Rectangle rectangle;
	/**
	 * Rewritten by InputController.updateInput every frame; it picks the btn2 or btn1 background.
	 */
	public boolean pressed;
	/**
	 * Hidden buttons are still hit-tested and fire their command; only draw skips them.
	 */
	public boolean visible = true;
	
	public TouchButton(final Rectangle rectangle, Color color, Command command) {
		this.rectangle = rectangle;
		this.command = command;
	}
	
	/**
	 * Expects a point already made view-relative, as updateInput does before calling.
	 */
	public boolean contains(float x, float y) {
		return rectangle.contains(x, y);
	}
	
	public void draw(Camera2D camera, SpriteBatch spritebatch) {
		draw(camera, spritebatch, 0.65f, 1f);
	}
	
	/**
	 * Adding position minus half the zoomed frustum turns the view-relative rectangle into world
	 * coordinates; with camera x 400, frustum 800 and zoom 2 the corner is 400 - 800 = -400, so a
	 * button at x 10 draws at -390.
	 */
	public void draw(Camera2D camera, SpriteBatch spritebatch, float alphaIdle, float alphaPressed) {
		if (!visible)
			return;
		// The background is drawn before the icon so the icon appears on top.
		if (pressed) {
			spritebatch.draw(Assets.atlas.findRegion("btn2"), rectangle.x + camera.position.x - (camera.frustumWidth *
					camera.zoom  / 2f), rectangle.y + camera.position.y - (camera.frustumHeight 
					* camera.zoom / 2f), rectangle.width, rectangle.height);
		} else {
			spritebatch.draw(Assets.atlas.findRegion("btn1"), rectangle.x + camera.position.x - (camera.frustumWidth *
					camera.zoom  / 2f), rectangle.y + camera.position.y - (camera.frustumHeight 
					* camera.zoom / 2f), rectangle.width, rectangle.height);
		}
		// RUN and DASH have no icon, so only the background shows for them.
		switch (command) {
		case LEFT:
			spritebatch.draw(Assets.atlas.findRegion("left-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight / 2f * camera.zoom), 
					rectangle.width, rectangle.height);
			break;
		case RIGHT:
			spritebatch.draw(Assets.atlas.findRegion("right-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth / 2f * camera.zoom), 
					rectangle.y + camera.position.y - (camera.frustumHeight / 2f * camera.zoom), 
					rectangle.width, rectangle.height);
			break;
		case UP:
			spritebatch.draw(Assets.atlas.findRegion("up-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight * camera.zoom / 2f), 
					rectangle.width, rectangle.height);
			break;
		case DOWN:
			spritebatch.draw(Assets.atlas.findRegion("down-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight * camera.zoom / 2f), 
					rectangle.width, rectangle.height);
			break;
		case PAUSE:
			spritebatch.draw(Assets.atlas.findRegion("pause-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight * camera.zoom / 2f), 
					rectangle.width, rectangle.height);
			break;
		case KICK:
			spritebatch.draw(Assets.atlas.findRegion("kick-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight / 2f * camera.zoom), 
					rectangle.width, rectangle.height);
			break;
		case JUMP:
			spritebatch.draw(Assets.atlas.findRegion("jump-icon"), 
					rectangle.x + camera.position.x - (camera.frustumWidth * camera.zoom / 2f), 
					rectangle.y + camera.position.y - (camera.frustumHeight * camera.zoom / 2f), 
					rectangle.width, rectangle.height);
			break;
		case RUN:
			break;
		case DASH:
			break;
		default:
			break;
		}
		// Ends by setting the batch tint to white so later draws in the same batch are not tinted.
		spritebatch.setColor(Color.WHITE);
	}
}
