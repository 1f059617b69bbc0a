/*
 * Runs a timed screen transition, drawn into the game's sprite batch around the current camera
 * view. fadeIn and fadeOut only arm countdowns; each update call draws the active phase and
 * subtracts delta from its timer. The fade-in phase lays a black rectangle over the visible area,
 * and its alpha falls from 1 to 0. The fade-out phase grows a black-tinted copy of the given
 * region from nothing up to growthScale view widths, then hands control to the stored next screen.
 * Both phases can run in the same update, with fade-in first.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class ImageScaleTransitionEffect implements TransitionEffect {
	private final BlockIdGame game;
	private final Camera2D camera;

	public final Sprite blackSquare;
	public Sprite image;
	public float fadeOutTime;
	public float totalFadeOutTime;
	public float fadeInTime;
	public float totalFadeInTime;
	private boolean fadeIn;
	private boolean fadeOut;
	/**
	 * Pixel size of the source region; drawFadeOut divides by these to turn the region-pixel shift
	 * into draw units.
	 */
	float regionWidth;
	float regionHeight;

	float widthHeightProp;
	float shiftX, shiftY;
	float growthScale;

	Screen nextScreen;
	
	public ImageScaleTransitionEffect(BlockIdGame game, Camera2D camera) {
		this(game, camera, Assets.pixelPinguim);
	}

	public ImageScaleTransitionEffect(BlockIdGame game, Camera2D camera, TextureRegion region, float center_x, float center_y) {
		this(game, camera, region);
		// The Sprite origin starts at the region centre, so the shift is the offset, in region
		// pixels, between the chosen point and that centre; for a 64-wide region and center_x 10,
		// shiftX is 32 - 10 = 22.
		shiftX = image.getOriginX() - center_x;
		shiftY = image.getOriginY() - center_y;
	}

	public ImageScaleTransitionEffect(BlockIdGame game, Camera2D camera, TextureRegion region, float center_x, float center_y, float scale) {
		this(game, camera, region, center_x, center_y);
		growthScale = scale;
	}

	public ImageScaleTransitionEffect(BlockIdGame game, Camera2D camera, TextureRegion region) {
		fadeOutTime = 0;
		totalFadeOutTime = 0;
		fadeInTime = 0;
		totalFadeInTime = 0;
		fadeIn = false;
		fadeOut = false;
		blackSquare = new Sprite(Assets.demoImage);

		widthHeightProp = 1;
		shiftX = 0;
		shiftY = 0;
		growthScale = 2;
		
		this.game = game;
		this.camera = camera;
		this.image = new Sprite(region);
		regionWidth = region.getRegionWidth();
		regionHeight = region.getRegionHeight();
		// Height-to-width ratio computed in float; a 64x32 region gives 0.5, and drawFadeOut
		// multiplies the drawn width by it to keep the region's aspect.
		widthHeightProp = regionHeight/regionWidth;
	}

	@Override
	public void update(float delta) {

		if (fadeIn) {
			drawFadeIn(delta);
			fadeInTime -= delta;
			if (fadeInTime < 0) {
				fadeIn = false;
			}
		}

		if (fadeOut) {
			drawFadeOut(delta);
			fadeOutTime -= delta;
			if (fadeOutTime < 0) {
				fadeOut = false;
				// The switch happens once, on the first update after the countdown drops below
				// zero, because fadeOut is cleared just before.
				game.setScreen(nextScreen);
			}
		}
	}

	private void drawFadeIn(float delta) {
		this.game.batcher.enableBlending();
		// Alpha is the remaining fraction of the fade-in, so the overlay starts opaque and clears
		// as the timer runs down.
		blackSquare.setColor(0, 0, 0, fadeInTime / totalFadeInTime);
		// Covers exactly the visible world area: the camera centre minus half the zoomed frustum,
		// sized to the zoomed frustum.
		blackSquare.setBounds(camera.position.x - (camera.frustumWidth / 2) * camera.zoom, camera.position.y - (camera.frustumHeight / 2) * camera.zoom,
				camera.frustumWidth * camera.zoom,camera.frustumHeight * camera.zoom);
		blackSquare.draw(game.batcher);
	}

	private void drawFadeOut(float delta) {
		this.game.batcher.enableBlending();
		blackSquare.setColor(0, 0, 0, 1 - fadeOutTime / totalFadeOutTime);
		blackSquare.setBounds(camera.position.x - (camera.frustumWidth / 2) * camera.zoom, camera.position.y - (camera.frustumHeight / 2) * camera.zoom,
				camera.frustumWidth * camera.zoom,camera.frustumHeight * camera.zoom);
		
		// Progress of the fade-out from 0 to 1; with a total of 1 and 0.25 left it is 0.75, so
		// with frustum width 800, zoom 1 and growthScale 2 the image is 1200 wide.
		float scale =  (1 - fadeOutTime / totalFadeOutTime);
		float imWidth =  camera.frustumWidth * growthScale * camera.zoom * scale;
		float imHeight =  camera.frustumWidth * growthScale * camera.zoom * scale * widthHeightProp;
		// Rescales the region-pixel offset to the current drawn size, so the chosen point keeps
		// its place relative to the growing image.
		float adjustShiftX = shiftX * (imWidth/regionWidth);
		float adjustShiftY = shiftY * (imHeight/regionHeight);
		image.setBounds(camera.position.x - imWidth/2 + adjustShiftX, camera.position.y - imHeight/2 + adjustShiftY,
				imWidth,imHeight);
		
		// Tints the image solid black with full alpha, whatever its texture colours are.
		image.setColor(0, 0, 0, 1);
		image.draw(game.batcher);
	}

	
	/* -------------------------------------
	 * FIM DA ANIMACAO
	 */
	@Override
	public boolean	done() {
		return false;
	}


	@Override
	public void	fadeIn(float miliseconds) {
		fadeIn = true;
		totalFadeInTime = miliseconds;
		fadeInTime = miliseconds;
	}

	@Override
	public void	fadeOut(float miliseconds, Screen nextScreen) {
		fadeOut = true;
		this.nextScreen = nextScreen;
		totalFadeOutTime = miliseconds;
		fadeOutTime = miliseconds;
		this.nextScreen = nextScreen;
	}
}
