/*
 * Shows the sticker album. It draws the current page background, its sticker slots, the sticker
 * inventory and a close button, and tapping a slot whose poster is available opens that poster
 * full screen. A horizontal drag starts a one-second page scroll: update counts scrollTime down
 * and switches the album page at the halfway mark, while draw slides the old page out during the
 * first half and the new page in during the second. Tapping an empty slot while its matching
 * sticker is selected pastes the sticker, removes it from the inventory and saves the stage
 * records. show loads the atlases and page textures that draw uses and dispose frees.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.album.Album;
import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.Poster;
import com.syranex.pinguim.album.StickerSlot;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SaveLoadService;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StickerManager;

import java.util.HashMap;
import java.util.Map;

public class AlbumScreen extends BaseScreen {

	StickerInventoryController inventoryCtrl = new StickerInventoryController();
	/**
	 * Page background sprites keyed by backgroundName; show fills them, drawAlbum reads them and
	 * dispose frees their textures.
	 */
	final Map<String, Sprite> backgrounds = new HashMap<String, Sprite>();

	Album album;
	GameObject buttonClose;

	float elapsedTime = 0;

	final int STATE_IDLE = 0;
	final int STATE_SCROLL_RIGHT = 1;
	final int STATE_SCROLL_LEFT = 2;

	/**
	 * Holds one of the three STATE_ values and starts as STATE_IDLE, because an int field defaults
	 * to 0.
	 */
	int state;
	/**
	 * Seconds left in a page scroll. It counts down from 1 to 0, and the page switches once it
	 * drops below 0.5.
	 */
	float scrollTime = 1;
	/**
	 * Set when a scroll starts and cleared once the page has switched, so each scroll changes the
	 * page only once.
	 */
	boolean switchPage = false;
	boolean showPoster = false;
	Poster poster;
	/**
	 * Vertical offset of the poster text. onTouchDragged keeps it between 0 and the text height
	 * minus 420.
	 */
	float scrollTextY = 0f;
	float maxScrollTextY = 0f;
	/**
	 * Tap area that closes a text poster. While testing a tap, onTouchUp shifts it by scrollTextY
	 * so that it follows the scrolled text.
	 */
	final Rectangle closeBounds = new Rectangle(0, 0, 360, 480);
	boolean finished = false;
	/**
	 * Back key state from the previous update, so holding the key down acts only once.
	 */
	boolean wasBackKeyPressed = false;
	/**
	 * Wrap width for poster text, used both to draw the text and to measure its height for
	 * scrolling.
	 */
	int tWidth = 340;
	long touchDownTime;

	GameObject pressedButton;

	public AlbumScreen(BlockIdGame game) {
		super(game);
	}

	@Override
	public void show() {

		// Poster texts in the language chosen since the album was loaded.
		StickerManager.album.loadDescXml("descriptions.xml");

		Assets.buttonAtlas = new TextureAtlas(
				Gdx.files.internal("data/images/buttons.pack"));

		Assets.posterAtlas = new TextureAtlas(
				Gdx.files.internal("data/images/posters.pack"));

		for (AlbumPage page : StickerManager.album.pages) {
			TextureRegion pageRegion = new TextureRegion(new Texture(
					Gdx.files.internal("data/images/" + page.backgroundName
							+ ".png")));
			pageRegion.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);

			// Textures wider than 512 pixels are cut to a 720x480 region, the size at which
			// drawAlbum draws a page.
			if (pageRegion.getTexture().getWidth() > 512) {
				pageRegion.setRegionWidth(720);
				pageRegion.setRegionHeight(480);
			}

			backgrounds.put(page.backgroundName, new Sprite(pageRegion));
		}

		// Close button at 630,400, 80x80 in size. A tap inside its bounds leaves the album.
		buttonClose = ObjectFactory.getObject(ObjectType.DECORATION, 630, 400,
				80, 80);

		inventoryCtrl.initMap();
		inventoryCtrl.setupScroll();

		BlockIdGame.admobController.hideAd();
	}

	@Override
	public void dispose() {
		Assets.buttonAtlas.dispose();
		Assets.posterAtlas.dispose();
		for (String key : backgrounds.keySet()) {
			backgrounds.get(key).getTexture().dispose();
		}
	}

	@Override
	public void update(float delta) {

		// Back first closes an open poster. Otherwise it leaves the screen, and finished stops a
		// second press from starting another transition.
		if (Gdx.input.isKeyPressed(Keys.BACK) && !wasBackKeyPressed) {
			if (showPoster) {
				showPoster = false;
			} else if (!finished) {
				finished = true;
				goToInitialScreen();
			}
		}

		// Reset every frame, so the pressed exit image shows only while the close button is being
		// touched.
		pressedButton = null;

		if (Gdx.input.isTouched()) {
			Vector3 localPoint = new Vector3();
			localPoint.x = Gdx.input.getX();
			localPoint.y = Gdx.input.getY();
			camera.unproject(localPoint);
			checkPressedButton(localPoint.x, localPoint.y);

		}

		switch (state) {
		case STATE_IDLE:
			// The inventory only updates while no page scroll is running.
			inventoryCtrl.update(delta);
			break;
		case STATE_SCROLL_RIGHT:
			scrollTime -= delta;

			if (scrollTime <= 0)
				state = STATE_IDLE;

			// The page switches at the halfway point, while the old page is off screen. With a
			// delta of 0.016, scrollTime falls below 0.5 after about 32 frames, which is when draw
			// moves from sliding out to sliding in.
			if (switchPage && scrollTime < 0.5f) {
				switchPage = false;
				StickerManager.album.getNextPage();
			}

			break;
		case STATE_SCROLL_LEFT:
			scrollTime -= delta;

			if (scrollTime <= 0)
				state = STATE_IDLE;

			if (switchPage && scrollTime < 0.5f) {
				switchPage = false;
				StickerManager.album.getPreviousPage();
			}

			break;
		}

		// Recorded after the check above, so the next update reacts only to a new press.
		wasBackKeyPressed = Gdx.input.isKeyPressed(Keys.BACK);

	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		float offsetX = 0f;

		if (showPoster) {
			
			// A text poster is drawn over a dimmed avatar-back, with the image at the origin and
			// the text wrapped at x 370 and shifted by scrollTextY. A poster without text has its
			// image centered instead.
			if(poster.textName != null && !poster.textName.isEmpty()){
				int tx = 370;
				int ty = 440;
				spritebatch.setColor(0.55f, 0.55f, 0.55f, 1f);
				spritebatch.draw(Assets.atlas.findRegion("avatar-back"), 0, 0,
						720, 480);
				spritebatch.setColor(Color.WHITE);
				spritebatch.draw(Assets.posterAtlas.findRegion(poster.imageName),
						0, 0);
				Assets.descFont.drawWrapped(spritebatch, poster.textName,
						tx, scrollTextY + ty, tWidth);
				
				
			}else{
				// A 400-wide region gives px = (720 - 400) / 2 = 160.
				float px = (720 - Assets.posterAtlas.findRegion(
						poster.imageName).getRegionWidth()) / 2f;
				float py = (480 - Assets.posterAtlas.findRegion(
						poster.imageName).getRegionHeight()) / 2f;
				spritebatch.draw(Assets.posterAtlas.findRegion(poster.imageName), px, py);
			}
			

		} else {

			// adjust page offset according to state
			switch (state) {
			case STATE_IDLE:
				offsetX = 0.0f;
				break;
			case STATE_SCROLL_RIGHT:
				// During the first half, alpha = (1 - scrollTime) * 2 goes from 0 to 1 and slides
				// the page out to +1000. During the second half, the page enters from -1000. For
				// example, scrollTime 0.75 gives alpha 0.5 and offsetX 500.
				if (scrollTime > 0.5f) {
					float alpha = (1 - scrollTime) * 2;
					offsetX = Interpolation.linear.apply(0, 1000, alpha);
				} else {
					float alpha = (0.5f - scrollTime) * 2;
					offsetX = Interpolation.linear.apply(-1000, 0, alpha);
				}
				break;
			case STATE_SCROLL_LEFT:
				// Mirror of the right scroll: the page slides out to -1000, then back in from
				// +1000.
				if (scrollTime > 0.5f) {
					float alpha = (1 - scrollTime) * 2;
					offsetX = Interpolation.linear.apply(0, -1000, alpha);
				} else {
					float alpha = (0.5f - scrollTime) * 2;
					offsetX = Interpolation.linear.apply(1000, 0, alpha);
				}
				break;
			}

			drawAlbum(spritebatch, delta, offsetX);
			drawInventory(spritebatch, delta);

			spritebatch.draw(Assets.atlas.findRegion("button-map-exit"),
					buttonClose.bounds.x, buttonClose.bounds.y,
					buttonClose.bounds.width, buttonClose.bounds.height);

			if (pressedButton != null && buttonClose.visible
					&& pressedButton.equals(buttonClose)) {
				spritebatch
						.draw(Assets.atlas.findRegion("button-map-exit-b"),
								buttonClose.bounds.x, buttonClose.bounds.y,
								buttonClose.bounds.width,
								buttonClose.bounds.height);
			}

		}

	}

	private void drawAlbum(SpriteBatch spritebatch, float delta, float offsetX) {
		// draw the pinguin album

		AlbumPage currentPage = StickerManager.album.getCurrentPage();

		// The background and every slot share offsetX, so the whole page slides as one.
		backgrounds.get(currentPage.backgroundName).setBounds(0 + offsetX, 0,
				720, 480);
		backgrounds.get(currentPage.backgroundName).draw(spritebatch);

		for (StickerSlot slot : currentPage.slots) {
			if (slot.filled) {
				spritebatch.draw(
						Assets.buttonAtlas.findRegion(slot.sticker.imageName),
						slot.x + offsetX, slot.y);
			} else {

				// An empty slot waiting for the selected sticker is tinted yellow. The color goes
				// back to white afterwards so that later draws are not tinted.
				if (inventoryCtrl.selectedSticker != null
						&& slot.sticker.equals(inventoryCtrl.selectedSticker)) {
					spritebatch.setColor(Color.YELLOW);
				}

				spritebatch.draw(Assets.buttonAtlas.findRegion("empty"), slot.x
						+ offsetX, slot.y);

				if (inventoryCtrl.selectedSticker != null
						&& slot.sticker.equals(inventoryCtrl.selectedSticker)) {
					spritebatch.setColor(Color.WHITE);
				}

			}
		}
	}

	private void drawInventory(SpriteBatch spritebatch, float delta) {

		inventoryCtrl.draw(spritebatch, delta);
	}

	private void checkPressedButton(float x, float y) {

		if (buttonClose.bounds.contains(x, y)) {
			pressedButton = buttonClose;
		}

	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {

		if (showPoster) {
			// A text poster closes only on a tap inside closeBounds, moved by scrollTextY and
			// moved back afterwards. An image-only poster closes on any tap.
			if (poster.containText()) {
			closeBounds.y += scrollTextY;
			if (closeBounds.contains(x, y)) {
				showPoster = false;
			}
			closeBounds.y -= scrollTextY;
			}else{
				showPoster = false;
			}
		} else {

			// Taps are ignored while a page is scrolling.
			if (state == STATE_IDLE) {

				// touch inside the sticker inventory
				if (inventoryCtrl.bounds.contains(x, y)) {
					inventoryCtrl.onTouchUp(x, y);

				} else {

					// anywhere except the exit button: check the sticker slots
					if (!buttonClose.bounds.contains(x, y)) {

						// check if you clicked on a sticker slot
						AlbumPage currentPage = StickerManager.album
								.getCurrentPage();
						for (int i = 0; i < currentPage.slots.size; i++) {

							StickerSlot slot = currentPage.slots.get(i);

							// The shared 60x90 testRectangle is moved onto each slot in turn.
							testRectangle.x = slot.x;
							testRectangle.y = slot.y;

							if (testRectangle.contains(x, y)) {

								String posterName = slot.sticker.poster;

								// An available poster takes priority: the tap opens it and no
								// paste is attempted.
								if (currentPage.isPosterAvaliable(posterName)) {
									showPoster = true;
									poster = currentPage.getPoster(posterName);
									scrollTextY = 0f;
									return false;
								}

								// click on the slot. If slot is empty and a
								// sticker is selected, paste
								if (inventoryCtrl.selectedSticker != null
										&& !slot.filled
										&& slot.sticker
												.equals(inventoryCtrl.selectedSticker)) {

									pasteSticker(slot);

								}

								// Only the first slot hit by the tap is handled.
								return false;
							}
						}
					}

					else {
						goToInitialScreen();
					}

				}

			}
		}

		return false;
	}

	/**
	 * The sticker is removed from StickerManager and from the stage records while selectedSticker
	 * still refers to it. The selection is then cleared, the records are saved, and setupScroll
	 * runs again as it does in show.
	 */
	private void pasteSticker(StickerSlot slot) {
		// paste sticker from the inventory into slot

		StickerManager.removeFromInventory(inventoryCtrl.selectedSticker);

		slot.filled = true;

		// delete the sticker from inventory and save
		StageManager.stageRecords
				.removeStickerFromInventory(inventoryCtrl.selectedSticker);
		inventoryCtrl.selectedSticker = null;
		SaveLoadService.save(StageManager.stageRecords);

		inventoryCtrl.setupScroll();

	}

	protected void goToInitialScreen() {

		game.setScreen(new NewStartScreen(game), 0.4f, 0.8f);

	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		touchDownTime = System.currentTimeMillis();
		return false;
	}

	final Rectangle testRectangle = new Rectangle(0, 0, 60, 90);
	float lastPositionY = 0;
	float deltaDragY = 0;
	float lastPositionX = 0;
	float deltaDragX = 0;
	long lastTime = 0;

	final Vector3 project = new Vector3();

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {

		// drags are handled only while no page is scrolling
		if (state == STATE_IDLE) {
			project.x = x;
			project.y = y;
			x = project.x;
			y = project.y;

			// Deltas count only when the previous drag event came less than 100 ms earlier. The
			// first event of a new drag therefore gives 0 and cannot trigger a scroll from a stale
			// position.
			if (System.currentTimeMillis() - lastTime < 100) {
				deltaDragY = y - lastPositionY;
				deltaDragX = x - lastPositionX;
			} else {
				deltaDragY = 0;
				deltaDragX = 0;
			}

			float threshold = 30;

			// More than 30 units of x movement between two drag events starts a scroll: a positive
			// delta starts STATE_SCROLL_RIGHT and a negative one STATE_SCROLL_LEFT.
			boolean pushLeft = deltaDragX > threshold;
			boolean pushRight = deltaDragX < -threshold;

			// A drag over the open inventory scrolls it by the vertical delta scaled by 0.06.
			if (inventoryCtrl.open && inventoryCtrl.bounds.contains(x, y)) {
				inventoryCtrl.scroll(deltaDragY * 0.06f);
			} else {

				if (showPoster) {

					float textHeight = Assets.descFont.getWrappedBounds(
							poster.textName, tWidth).height;
					
					if(textHeight > 480){//scroll text only if it does not fit the screen
	
						scrollTextY += deltaDragY;
	
						scrollTextY = Math.max(0, scrollTextY);
						// For example, a text height of 600 lets scrollTextY range from 0 to 180.
						scrollTextY = Math.min(textHeight - 420, scrollTextY);
					}
				} else {
					if (pushLeft) {
						state = STATE_SCROLL_RIGHT;
						scrollTime = 1;

						switchPage = true;
					}

					if (pushRight) {
						state = STATE_SCROLL_LEFT;
						scrollTime = 1;

						switchPage = true;
					}
				}
			}

		}

		// Position and time update even when not idle, so the next drag delta is measured from
		// here.
		lastTime = System.currentTimeMillis();
		lastPositionY = y;
		lastPositionX = x;
		return false;
	}

}
