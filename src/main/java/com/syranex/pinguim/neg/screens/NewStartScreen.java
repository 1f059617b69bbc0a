/*
 * Runs the game's title screen: the "intro" stage is drawn as a dark silhouette over a rotating
 * background and pulsing light sprites, two title lines fade in, and then a menu of buttons
 * appears. show() must run before update() and draw(), because it creates every sprite and button,
 * loads any save records, sets the language, swaps the player's components and starts the music.
 * Each update() animates the sprites, moves the camera and stage with a capped delta, and marks
 * the button under a held touch. draw() picks the buttons to show from screenState. onTouchUp acts
 * on the release and may change that state, reset progress or hand off to another screen.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.PreferencesManager;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.background.BackgroundMapper;
import com.syranex.pinguim.elements.background.BackgroundRenderer;
import com.syranex.pinguim.elements.background.NewHorBackgroundRenderer;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.RomarioAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RomarioIntroAnimationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SaveLoadService;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageBuilder;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StageRenderer;
import com.syranex.pinguim.neg.services.StickerManager;
import com.syranex.pinguim.neg.services.TimeControlService;
import com.syranex.pinguim.neg.services.camera.CameraMovementManager;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Relies on the inherited camera, componentManager and game fields; the stage, the renderers and
 * the button bounds all share that one camera.
 */
public class NewStartScreen extends BaseScreen {

	Sprite backgroundImage;
	
	/**
	 * Holds one of the STATE_ values. onTouchUp switches on the literals 0 to 4 instead of these
	 * names, so changing a value here means changing that switch as well.
	 */
	int screenState = 0;
	final int STATE_INITIAL = 0, STATE_SETTINGS = 1, STATE_ADVANCED = 2, STATE_LANGUAGE = 3, STATE_CONFIRM_NEW_GAME = 4;
	/**
	 * Both drawing and handling of the Yes/No pair require this flag, so the pair only responds
	 * after Restart or New Game has asked for it.
	 */
	boolean showNewGameConfirmation = false;
	/**
	 * Set in show() from whether any save records exist, and set back to true by eraseRecord(). It
	 * decides whether Play starts a fresh game or tries to resume from records.
	 */
	boolean firstGame = true;

	GameObject buttonContinue,
			   buttonQuit, buttonSettings,
			   buttonAdvancedSettings, buttonSettingsToSelectLanguage,
				buttonSelectEnglish, buttonSelectPortuguese, buttonSelectSpanish,
				buttonSelectFrench, buttonSelectGerman, buttonSelectItalian,
				buttonDebug, buttonTouchInput, buttonSelectLanguageToSettings, buttonSound, buttonSettingsToStart,
				buttonConfirmNewGame, buttonCancelNewGame, buttonFixTimeStep, buttonOpenButtonCollection,
				buttonNewGame,
				buttonInvincible, buttonSpeedUp, buttonSpeedDown, 
				buttonSkipFramesUp, buttonSkipFramesDown;
	/**
	 * Cleared at the start of every update() and on touch up, and set again only while a finger is
	 * down. drawButton matches it by rectangle equality, so two buttons with equal bounds both
	 * show as pressed.
	 */
	GameObject pressedButton;
	
	final boolean ALL_LANGUAGES = false;
	/**
	 * Gates both the drawing of the time-step button and the handling of a tap on it.
	 */
	boolean showTimeStepButton = false;

	/**
	 * elapsedTime drives the one-second pulses. sunAnimationTime runs a 14-second cycle for the
	 * giant light sprite.
	 */
	float elapsedTime = 0f, sunAnimationTime = 0f;

	/**
	 * These are lookup keys, not display text: drawButton passes each one through
	 * LanguagesManager.getString before drawing it.
	 */
	private static final String 
	LABEL_ENGLISH = "English",
	LABEL_PORTUGUESE = "Português",
	LABEL_SPANISH = "Español",
	LABEL_FRENCH = "Français",
	LABEL_ITALIAN = "Italiano",
	LABEL_GERMAN = "Deutsch",
	LABEL_OK = "Ok", LABEL_BUTTONS = "Button Collection",
	LABEL_CHANGE_LANGUAGE = "Language", LABEL_QUIT = "Quit",
	LABEL_SETTINGS = "Settings", LABEL_RESTART = "Restart",
	LABEL_NEW_GAME = "New Game", LABEL_PLAY = "Play", LABEL_BACK = "Back",
	LABEL_YES = "Yes", LABEL_NO = "No",
	LABEL_SOUND = "Sound",
	LABEL_NEW_GAME_CONFIRM = "ConfirmDelete";

	/**
	 * Codes passed to loadLanguage and stored in BlockIdGame.language; the language menu compares
	 * them with lm.getLanguage() to highlight the active choice.
	 */
	private static final String
	LANG_PORTUGUESE = "pt_BR",
	LANG_SPANISH = "es_ES",
	LANG_ENGLISH = "en_UK",
	LANG_FRENCH = "fr_FR",
	LANG_ITALIAN = "it_IT",
	LANG_GERMAN = "de_DE";
	
	Sprite explosionImageA, explosionImageB, explosionImageC, explosionImageGiant, explosionImageBlur;

	/**
	 * Once set, the camera stops following and the title and menu are no longer drawn, so only the
	 * stage shows during the screen transition.
	 */
	boolean closeScreen = false;
	
	/**
	 * The intro phase ends after 6 seconds in update(), or earlier at the first touch release in
	 * onTouchUp.
	 */
	boolean start = true;
	float startTime = 0f;
	/**
	 * Both alphas start at 0 so the title lines are invisible until update() fades them in.
	 */
	Color titleColor = new Color(1, 1, 1, 0), titleColorB = new Color(1, 1, 1, 0);
	Color shadowColor = Color.BLACK;
	
	/**
	 * When false, the collection button is drawn in dark gray and taps on it are ignored.
	 */
	boolean enableButtonCollection = true;

	public Stage world;
	public BackgroundRenderer backgroundRenderer;
	GameObject player;
	CameraMovementManager cameraManager;
	StageRenderer worldRenderer;
	
	/**
	 * Builds the stage and its renderers once, all bound to the inherited camera. Of the two
	 * background colour assignments, the later values 0.15, 0.45 and 0.9 are the ones left in
	 * effect.
	 */
	public NewStartScreen(BlockIdGame game) {
		super(game);

		world = StageBuilder.getStage("intro");
		world.background.r = 0.1f;
		world.background.g = 0.3f;
		world.background.b = 0.6f;
		world.background.r = 0.15f;
		world.background.g = 0.45f;
		world.background.b = 0.9f;
		backgroundRenderer = new NewHorBackgroundRenderer(camera, world);
		player = world.player;
		// updateStage() calls componentManager.update, so the manager has to point at this stage
		// before the first frame.
		componentManager.world = world;
		cameraManager = new CameraMovementManager(world, camera);
		worldRenderer = new StageRenderer(world, camera, game.batcher);
		// Base zoom. draw() lowers it by 0.5 for the stage pass and restores it before drawing the
		// menu.
		camera.zoom = 1.333f;
	}

	@Override
	public void show() {	
		// The texture is created here and released in dispose().
		Texture texture = new Texture(Gdx.files.internal("data/images/start-background-2.png"));
		TextureRegion image = new TextureRegion(texture);
		backgroundImage = new Sprite(image);
		
		explosionImageA = new Sprite(Assets.atlas.findRegion("luz-intro"));
		explosionImageB = new Sprite(Assets.atlas.findRegion("luz-intro"));
		explosionImageC = new Sprite(Assets.atlas.findRegion("luz-intro"));
		explosionImageBlur  = new Sprite(Assets.atlas.findRegion("luz-intro-blur"));
		explosionImageGiant  = new Sprite(Assets.atlas.findRegion("luz-intro"));
		explosionImageA.setColor(0.4f, 0.6f, 1f, 1);
		explosionImageB.setColor(0.7f, 0.8f, 1f, 1);
		explosionImageC.setColor(1f, 1f, 1f, 1);
		explosionImageGiant.setColor(0.4f, 0.6f, 1f, 1f);
		explosionImageA.setScale(1);
		explosionImageB.setScale(1);
		explosionImageC.setScale(1);
		explosionImageBlur.setScale(1.7f);
		explosionImageGiant.setScale(0.1f);
		explosionImageB.rotate(180);
		explosionImageC.rotate(240);

		// set the texture to linear so we can scale and rotate it
		backgroundImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The offset uses the width on both axes. For example, a 1024-pixel-wide image moves 256
		// left and 256 down.
		backgroundImage.setScale(1.75f);
	    backgroundImage.translate(-backgroundImage.getWidth()/4, -backgroundImage.getWidth()/4);

		
		// set the camera position to ensure all FOREGROUND elements are in frustum
		camera.position.x = player.bounds.x + player.bounds.width/2f;
		camera.position.y = player.bounds.y + player.bounds.height/2f;

		// Given the level's full size in pixels, the tile size times the tile count on each axis.
		camera.fitIntoValues(world.level.tileWidth  * world.level.width,
				world.level.tileHeight * world.level.height);
		
		// Every stage and foreground sprite is tinted with shadowColor (black), so the scene draws
		// as a silhouette against the light sprites.
		for (int i = 0; i < world.objects.size(); i++) {
			if(world.objects.get(i).sprite != null) {
				world.objects.get(i).sprite.setColor(shadowColor);
			}
		}
		
		for (int i = 0; i < world.foregroundObjects.size(); i++) {
			if(world.foregroundObjects.get(i).sprite != null) {
				world.foregroundObjects.get(i).sprite.setColor(shadowColor);
			}
		}
		
	
		// prepare ui buttons
		InputController.enableKeys = false;
		// When records exist they are loaded into StageManager now, and loaded again when Play is
		// pressed.
		firstGame = !SaveLoadService.hasRecords();

		if (!firstGame) {
			StageManager.stageRecords = SaveLoadService.load();
		}
		
		int defaultButtonWidth = 280;
		int defaultButtonHeight = 80;

		// Centres a 280-wide button and then shifts it 300 to the right. For example, with a
		// camera width of 960 the result is (960-280)*0.5+300 = 640.
		float positionX = (camera.getRectangle().width - defaultButtonWidth) * 0.5f + 300;

		// CONTINUE GAME
		buttonContinue = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 300, defaultButtonWidth, defaultButtonHeight);
		// Shares its position with the language buttons at y 400. Only one set is drawn or checked
		// at a time, because each screenState has its own set.
		buttonOpenButtonCollection = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 400, defaultButtonWidth, defaultButtonHeight);
		// FIX TIME STEP
		buttonFixTimeStep = ObjectFactory.getObject(ObjectType.DECORATION, 300 + positionX, 200, 80, 80);
		
		// CONFIRM / CANCEL NEW GAME
		buttonConfirmNewGame = ObjectFactory.getObject(ObjectType.DECORATION, camera.getRectangle().width * 0.5f - 100f - 50f, 120, 100, 80);
		// A 100-wide pair placed 50 each side of centre. With a width of 960, Confirm spans x 330
		// to 430 and Cancel spans 530 to 630.
		buttonCancelNewGame = ObjectFactory.getObject(ObjectType.DECORATION, camera.getRectangle().width * 0.5f + 50f, 120, 100, 80);

		// SETTINGS
		buttonSettings = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 200, defaultButtonWidth, defaultButtonHeight);
		
		// QUIT GAME
		buttonQuit = ObjectFactory.getObject(ObjectType.DECORATION, 50+positionX, 100, 180, defaultButtonHeight);
	
		// change language
		buttonSettingsToSelectLanguage = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 400, defaultButtonWidth, defaultButtonHeight);

		// new game
		buttonNewGame = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 300, defaultButtonWidth, defaultButtonHeight);

		// to start screen
		buttonSettingsToStart = ObjectFactory.getObject(ObjectType.DECORATION, 50+positionX, 100, 180, defaultButtonHeight);
		
		// ENABLE SOUND
		buttonSound = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 200, defaultButtonWidth, defaultButtonHeight);

		// HUD CONTROL SETTINGS
		buttonTouchInput = ObjectFactory.getObject(ObjectType.DECORATION, 325, 100, 200, 80);

		// DEBUG
		buttonDebug = ObjectFactory.getObject(ObjectType.DECORATION, 550, 100, 200, 80);
		
		// Bottom-row speed and skip-frame buttons, drawn only in STATE_ADVANCED.
		buttonSpeedDown = ObjectFactory.getObject(ObjectType.DECORATION, 25, 25, 100, 80);
		buttonSpeedUp = ObjectFactory.getObject(ObjectType.DECORATION, 150, 25, 100, 80);
		buttonSkipFramesDown = ObjectFactory.getObject(ObjectType.DECORATION, 425, 25, 100, 80);
		buttonSkipFramesUp = ObjectFactory.getObject(ObjectType.DECORATION, 550, 25, 100, 80);
	
		buttonInvincible = ObjectFactory.getObject(ObjectType.DECORATION, 425, 400, 100, 80);
		

		// SELECT LANGUAGE
		buttonSelectEnglish = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 400, defaultButtonWidth, defaultButtonHeight);
		buttonSelectSpanish = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 300, defaultButtonWidth, defaultButtonHeight);
		buttonSelectPortuguese = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 200, defaultButtonWidth, defaultButtonHeight);
		buttonSelectLanguageToSettings = ObjectFactory.getObject(ObjectType.DECORATION, positionX, 100, defaultButtonWidth, defaultButtonHeight);
		
		// get locale
		String l = BlockIdGame.language;
		
		// Without a stored language, English is loaded and also stored through setLangague;
		// otherwise the stored code is reloaded.
		if(l == null) {
			setLangague(LANG_ENGLISH);
		} else {
			LanguagesManager.getInstance().loadLanguage(BlockIdGame.language);
		}
		
		BlockIdGame.admobController.showAd();
		
		if(StickerManager.getAvaliableCount() > 0) {
			enableButtonCollection = true;
		}
		
		// Only objects are drawn on this screen, not tiles.
		worldRenderer.renderTiles = false;
		
		// Only the first matching component is removed. The loop stops right after the removal, so
		// the iteration never continues over the changed list.
		for(GameComponent gc: world.player.componentList) {
			if(gc instanceof GravityComponent) {
				world.player.componentList.remove(gc);
				break;
			}
		}
		for(GameComponent gc: world.player.componentList) {
			if(gc instanceof RomarioAnimationComponent) {
				world.player.componentList.remove(gc);
				break;
			}
		}
		
		world.player.componentList.add(new RomarioIntroAnimationComponent());
		
		playIntroMusic();
	}

	/**
	 * Loads and starts the track only when it is not already the current music, so returning to
	 * this screen or turning sound back on does not restart a track that is already playing.
	 */
	private void playIntroMusic() {
		if(!SoundManager.isCurrentMusic("sunspot")) {
			SoundManager.loadMusic("sunspot");
			SoundManager.playMusic(true, 0.4f);
		}
	}

	@Override
	public void dispose() {
		// Releases the background texture created in show().
		BackgroundMapper.clean();
		backgroundImage.getTexture().dispose();
	}

	@Override
	public void update(float delta) {
		
		// Rotates the background by 5 degrees per second.
		backgroundImage.rotate(5*delta);
		
		elapsedTime += delta;
		sunAnimationTime += delta;
		
		// rotate luz A
		explosionImageA.rotate(delta * -15);
		explosionImageB.rotate(delta * -15);
		explosionImageC.rotate(delta * -15);

		// After 10 seconds of each cycle, every frame adds sinDeg(elapsedTime*90) to the giant
		// sprite's scale; this step is not scaled by delta. At 14 seconds the scale resets to 0.1
		// and 14 is subtracted, so the cycle repeats with a 4-second growth window.
		if(sunAnimationTime > 10) {
			explosionImageGiant.scale((MathUtils.sinDeg(elapsedTime * 90)) * 1f);
			if(sunAnimationTime > 14) {
				sunAnimationTime = sunAnimationTime - 14;
				explosionImageGiant.setScale(0.1f);
			}
		}
		
		// Small additions to the scale with a one-second period (360 degrees per second). B uses
		// cosine, so it runs a quarter cycle apart from A, and C is offset by 25 degrees.
		explosionImageA.scale((MathUtils.sinDeg(elapsedTime * 360)) * 0.03f);
		explosionImageB.scale((MathUtils.cosDeg(elapsedTime * 360)) * 0.02f);
		explosionImageC.scale((MathUtils.sinDeg(elapsedTime * 360 + 25)) * 0.02f);
		explosionImageBlur.scale((MathUtils.sinDeg(elapsedTime * 360)) * 0.03f);

		// Fade timeline: the first line starts at 2 seconds and, at 0.5 alpha per second, is fully
		// visible by 4 seconds; the second line starts at 3 seconds and finishes by 5; at 6
		// seconds the menu appears. The clamp keeps alpha from passing 1.
		if(start) {
			startTime += delta;
			
			if(startTime > 2) {
				titleColor.a += delta/2;
				titleColor.a = MathUtils.clamp(titleColor.a, 0, 1);
			}
			
			if(startTime > 3) {
				titleColorB.a += delta/2;
				titleColorB.a = MathUtils.clamp(titleColorB.a, 0, 1);
			}
			
			if(startTime > 6) {
				start = false;
			}
			
		} else {
			// Forces full opacity, so ending the intro early by a touch shows both lines at once.
			titleColor.a = 1;
			titleColorB.a = 1;
		}
		
		// Caps the step at 0.025 seconds, so a slow 0.1-second frame still advances the camera and
		// stage by only 0.025.
		float capDelta = Math.min(delta, 0.025f);

		if(!closeScreen) {
			cameraManager.updateCameraPosition(capDelta);
		}
		updateStage(capDelta);
		
		pressedButton = null;

		if(Gdx.input.isTouched()) {

			// unproject turns screen coordinates, where y points down, into camera coordinates,
			// the same space as the button bounds.
			Vector3 localPoint = new Vector3();

			localPoint.x = Gdx.input.getX();
			localPoint.y = Gdx.input.getY();

			camera.unproject(localPoint);

			checkPressedButton(localPoint.x, localPoint.y);
		}
		
		// The platform BACK key exits the application from any menu state.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {

        	Gdx.app.exit();

		}

	}
	
	/**
	 * Assets are advanced and finished before the stage steps. Components are updated only inside
	 * a circle of radius three quarters of the frustum width around the camera; for example, a
	 * width of 800 gives 600.
	 */
	private void updateStage(float delta) {
		Assets.updateManager();
		Assets.finishLoading();
		
		backgroundRenderer.update(delta);

		componentManager.setActiveCircle(camera.position.x, camera.position.y, camera.frustumWidth*3f/4f);
		componentManager.update(delta);
		world.update(delta);


	}

	/**
	 * Draw order: background, light sprites, the stage through a temporarily shifted camera, then
	 * the title and menu in the unshifted camera space that touch handling also uses.
	 */
	@Override
	public void draw(SpriteBatch spritebatch, float delta) { 
		backgroundImage.draw(spritebatch);
		explosionImageBlur.draw(spritebatch);
		explosionImageA.draw(spritebatch);
		explosionImageB.draw(spritebatch);
		explosionImageC.draw(spritebatch);
		explosionImageGiant.draw(spritebatch);
		
		float zoomShift = -0.5f;
		float xShift = -140;
		float yShift = -120;

		camera.zoom += zoomShift;
		camera.position.x += xShift;
		camera.position.y += yShift;
		camera.update();
		game.batcher.setProjectionMatrix(camera.combined);
		
		// The batch tint darkens anything the renderer draws with it; it is reset to white
		// afterwards so the UI keeps its own colours.
		spritebatch.setColor(shadowColor);
		worldRenderer.render(spritebatch, delta);
		spritebatch.setColor(Color.WHITE);

		camera.zoom -= zoomShift;
		camera.position.x -= xShift;
		camera.position.y -= yShift;
		camera.update();
		game.batcher.setProjectionMatrix(camera.combined);

		if(!closeScreen) {
			
			// The second line sits 48 units below the first (30 × 1.6). The font's scale and
			// colour are reset afterwards because Assets.scoreFont is shared.
			float x = 600, y = 600;
			float scale = 1.6f;
			Assets.scoreFont.setColor(titleColor);
			Assets.scoreFont.setScale(scale);
			Assets.scoreFont.draw(spritebatch, "A lenda de", x, y);
			Assets.scoreFont.setColor(titleColorB);
			Assets.scoreFont.draw(spritebatch, "Romarinho", x, y-30f*scale);
			Assets.scoreFont.setScale(1);
			Assets.scoreFont.getColor().set(Color.WHITE);
			
		}

		// The menu appears only after the intro phase has ended and while the screen is not
		// closing.
		if(!closeScreen && !start) {
			LanguagesManager lm = LanguagesManager.getInstance();

			switch(screenState) {
				case STATE_INITIAL:
	
					drawButton(spritebatch, lm, buttonContinue.bounds, LABEL_PLAY);
	
					// The collection button is dimmed by tinting both the batch and menuFont, and
					// the tint is reset right after so the following buttons are drawn normally.
					if(!enableButtonCollection) {
						spritebatch.setColor(Color.DARK_GRAY);
						Assets.menuFont.setColor(Color.DARK_GRAY);
					}
	
					drawButton(spritebatch, lm, buttonOpenButtonCollection.bounds, LABEL_BUTTONS);
	
					if(!enableButtonCollection) {
						spritebatch.setColor(Color.WHITE);
						Assets.menuFont.setColor(Color.WHITE);
					}
					
					// Green or red shows whether BlockIdGame.fixTimeStep is on.
					if(BlockIdGame.fixTimeStep) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.RED);
					}
					if(showTimeStepButton) {
						drawButton(spritebatch, lm, buttonFixTimeStep.bounds, "");
					}
					spritebatch.setColor(Color.WHITE);

					drawButton(spritebatch, lm, buttonSettings.bounds, LABEL_SETTINGS);
	
					drawButton(spritebatch, lm, buttonQuit.bounds, LABEL_QUIT);
	
					spritebatch.setColor(Color.WHITE);
				break;
				case STATE_SETTINGS:
	
					drawButton(spritebatch, lm, buttonNewGame.bounds, LABEL_RESTART);
	
					drawButton(spritebatch, lm, buttonSettingsToSelectLanguage.bounds, LABEL_CHANGE_LANGUAGE);
	
					drawButton(spritebatch, lm, buttonSettingsToStart.bounds, LABEL_BACK);
	
					// Green or red shows whether sound is enabled.
					if(SoundManager.enabled) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.RED);
					}
	
					drawButton(spritebatch, lm, buttonSound.bounds, LABEL_SOUND);
	
					spritebatch.setColor(Color.WHITE);
	
				break;
				case STATE_ADVANCED:
	
					drawButton(spritebatch, lm, buttonNewGame.bounds, LABEL_NEW_GAME);
	
					drawButton(spritebatch, lm, buttonSettingsToSelectLanguage.bounds, LABEL_CHANGE_LANGUAGE);
	
					drawButton(spritebatch, lm, buttonSettingsToStart.bounds, LABEL_BACK);
	
					drawButton(spritebatch, lm, buttonSound.bounds, LABEL_SOUND);
	
					// touchOption 0, 1 and 2 map to red, orange and cyan. The tint stays set until
					// buttonTouchInput is drawn, so it also colours anything drawn in between.
					switch(InputController.touchOption) {
						case 0:
							spritebatch.setColor(Color.RED);
							break;
						case 1:
							spritebatch.setColor(Color.ORANGE);
							break;
						case 2:
							spritebatch.setColor(Color.CYAN);
							break;
					}
	
					// Yes/No are drawn here only when the confirmation was requested and a save
					// exists.
					if(this.showNewGameConfirmation && !this.firstGame) {
						Assets.demoFont.draw(spritebatch, "boasd", buttonConfirmNewGame.bounds.x, buttonConfirmNewGame.bounds.y + 100);
	
						drawButton(spritebatch, lm, buttonConfirmNewGame.bounds, LABEL_YES);
						drawButton(spritebatch, lm, buttonCancelNewGame.bounds, LABEL_NO);
					}
	
					buttonTouchInput.draw(delta, spritebatch);
	
					if(game.debug) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.RED);
					}
					buttonDebug.draw(delta, spritebatch);
					spritebatch.setColor(Color.WHITE);
	
					buttonSpeedUp.draw(delta, spritebatch);
					buttonSpeedDown.draw(delta, spritebatch);
					// Shows the current time factor and skip-frame count next to their buttons.
					Assets.demoFont.draw(spritebatch, "v " + TimeControlService.timeFactor, 300, 40);
					buttonSkipFramesUp.draw(delta, spritebatch);
					buttonSkipFramesDown.draw(delta, spritebatch);
					Assets.demoFont.draw(spritebatch, "skip " + game.maxSkipFrames, 700, 40);
					if(BlockIdGame.invincible) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.RED);
					}
	
					buttonInvincible.draw(delta, spritebatch);
	
					spritebatch.setColor(Color.WHITE);
	
				break;
				case STATE_LANGUAGE:

					// Highlights the button whose code equals the language currently loaded.
					if(LANG_ENGLISH.equals(lm.getLanguage())) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.WHITE);
					}

					drawButton(spritebatch, lm, buttonSelectEnglish.bounds, LABEL_ENGLISH);

					if(LANG_PORTUGUESE.equals(lm.getLanguage())) {
						spritebatch.setColor(Color.GREEN);
					} else {
						spritebatch.setColor(Color.WHITE);
					}

					drawButton(spritebatch, lm, buttonSelectPortuguese.bounds, LABEL_PORTUGUESE);

					spritebatch.setColor(Color.WHITE);
					drawButton(spritebatch, lm, buttonSelectLanguageToSettings.bounds, LABEL_OK);

				break;
				// A 480×320 panel at (240, 80) holds the wrapped prompt, which starts 30 units
				// inside the panel and wraps at a width of 440.
				case STATE_CONFIRM_NEW_GAME: {
					if(showNewGameConfirmation) {
						spritebatch.draw(Assets.atlas.findRegion("confirma-apagar"), 240, 80, 480, 320);
						Assets.demoFont.drawWrapped(spritebatch, lm.getString(LABEL_NEW_GAME_CONFIRM), 270, 330, 440);
	
						drawButton(spritebatch, lm, buttonConfirmNewGame.bounds, LABEL_YES);
						drawButton(spritebatch, lm, buttonCancelNewGame.bounds, LABEL_NO);
	
					}
				}
			}

		}

		// shows fps on debug mode
		if (game.debug) {
			// Puts the counter near the top-right of the view: 100 units left of the right edge
			// and 50 below the top edge.
			Assets.demoFont.draw(spritebatch, Gdx.graphics.getFramesPerSecond() + " fps",
										camera.position.x +
										(camera.frustumWidth/2f) - 100,
										camera.position.y +
										(camera.frustumHeight/2f) - 50);
		}

	}

	/**
	 * Chooses the pressed or normal texture by comparing rectangles with pressedButton, then draws
	 * the translated label fitted into the bounds. An empty key is used for the time-step button.
	 */
	private void drawButton(SpriteBatch spritebatch, LanguagesManager lm,
			Rectangle bounds, String text) {
		if(pressedButton != null && pressedButton.bounds.equals(bounds)) {
			spritebatch.draw(Assets.atlas.findRegion("menubtn2"), bounds.x, bounds.y, bounds.width, bounds.height);
		} else {
			spritebatch.draw(Assets.atlas.findRegion("menubtn"), bounds.x, bounds.y, bounds.width, bounds.height);
		}
		lm.drawStringInRectangle(Assets.menuFont, spritebatch, lm.getString(text), bounds);
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		// A release during the intro only ends the intro; it never reaches a button. Within each
		// case every check is independent, so overlapping bounds would trigger several actions.
		pressedButton = null;
		if(start) {
			start = false;
			return false;
		}
		
		switch(screenState) {
			case 0:
				if(buttonContinue.bounds.contains(x,y)) {
					// continue from last major stage
					if(firstGame) {
						// start new game
						startNewGame();
					} else {
						// check if user has save states
						boolean validSave = false;

						// Records are reloaded on every Play. If they are missing or do not enable
						// a stage, the saved data and dialog-read flags are wiped and a new game
						// starts instead.
						StageManager.stageRecords = SaveLoadService.load();

						if(StageManager.stageRecords != null) {
							validSave = StageManager.enableStageFromRecord();
						}

						if(validSave) {
							// close current screen 
							closeScreen = true;
							
							// go to level selection screen
							game.setScreen(new StageSelectScreen(game), 1f, 2f);
							SoundManager.playSound("selectSound", 0.9f);
						} else {
							SaveLoadService.deleteRecords();
							DialogManager.clearReaded();
							// start new game
							startNewGame();
						}
					}
				}

				if(enableButtonCollection && buttonOpenButtonCollection.bounds.contains(x,y)) {
					closeScreen = true;
					game.setScreen(new AlbumScreen(game), 1f, 2f);
					SoundManager.playSound("selectSound", 0.9f);
				}

				if(showTimeStepButton && buttonFixTimeStep.bounds.contains(x, y)) {
					BlockIdGame.fixTimeStep = !BlockIdGame.fixTimeStep;
				}

				if(buttonSettings.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					screenState = STATE_SETTINGS;
					showNewGameConfirmation = false;
				}

				if(buttonQuit.bounds.contains(x,y)) {
					Gdx.app.exit();
				}
			break;
			case 1:

				// Restart in settings does not erase anything directly; it moves to the
				// confirmation state.
				if(buttonNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = true;
					screenState = STATE_CONFIRM_NEW_GAME;
				}

				if(buttonSettingsToSelectLanguage.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					screenState = STATE_LANGUAGE;
				}

				if(buttonSettingsToStart.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					screenState = STATE_INITIAL;
				}

				// Music is stopped before sound is turned off. The new setting is saved under
				// "sound", and the intro music restarts only when sound has just been turned on.
				if(buttonSound.bounds.contains(x,y)) {
					if(SoundManager.enabled) {
						SoundManager.stopMusic();
					}
					SoundManager.enabled = !SoundManager.enabled;
					PreferencesManager.prefs.putBoolean("sound",
							SoundManager.enabled);
					PreferencesManager.prefs.flush();
					SoundManager.playSound("selectSound", 0.9f);

					if(SoundManager.enabled) {
						playIntroMusic();
					}
				}

				break;
			case 2:
				if(buttonNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = true;
				}

				if(showNewGameConfirmation && buttonCancelNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = false;
				}
				if(showNewGameConfirmation && buttonConfirmNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = false;
					eraseRecord();
				}
				if(buttonSettingsToSelectLanguage.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					screenState = STATE_LANGUAGE;
				}
				if(buttonSettingsToStart.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					screenState = STATE_INITIAL;
				}
				if(buttonTouchInput.bounds.contains(x,y)) {
					// Cycles the controller type 0 → 1 → 2 → 0 and saves the new option under
					// "touch".
					switch(InputController.touchOption) {
						case 0:
							InputController.setTouchControllerType(1);
							break;
						case 1:
							InputController.setTouchControllerType(2);
							break;
						case 2:
							InputController.setTouchControllerType(0);
							break;
					}
					
					PreferencesManager.prefs.putInteger("touch", InputController.touchOption);
					PreferencesManager.prefs.flush();
					SoundManager.playSound("selectSound", 0.9f);
				}
				if(buttonDebug.bounds.contains(x,y)) {
					game.debug = !game.debug;
					SoundManager.playSound("selectSound", 0.9f);
				}
				if(buttonInvincible.bounds.contains(x,y)) {
					BlockIdGame.invincible =  !BlockIdGame.invincible;
					SoundManager.playSound("selectSound", 0.9f);
				}
			break;
			case 3:
				

				if(buttonSelectEnglish.bounds.contains(x,y)) {
					setLangague(LANG_ENGLISH);
					SoundManager.playSound("selectSound", 0.9f);
				}

				if(buttonSelectPortuguese.bounds.contains(x,y)) {
					setLangague(LANG_PORTUGUESE);
					SoundManager.playSound("selectSound", 0.9f);
				}

				// The language is saved only when OK is pressed, then the menu returns to
				// settings.
				if(buttonSelectLanguageToSettings.bounds.contains(x,y)) {
					SoundManager.playSound("selectSound", 0.9f);
					PreferencesManager.prefs.putString("language",
							LanguagesManager.getInstance().getLanguage());
					PreferencesManager.prefs.flush();
					screenState = STATE_SETTINGS;
				}

			break;
			case 4:

				// Both Yes and No return to settings; only Yes erases the progress.
				if(showNewGameConfirmation && buttonCancelNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = false;
					screenState = 1;
				}
				if(showNewGameConfirmation && buttonConfirmNewGame.bounds.contains(x,y)) {
					showNewGameConfirmation = false;
					screenState = 1;
					eraseRecord();
				}

			break;
		}

		return false;

	}

	/**
	 * Marks the screen as closing before the "faseum" stage is loaded, so the menu stops drawing.
	 */
	private void startNewGame() {
		closeScreen = true;
		SoundManager.playSound("selectSound", 0.9f);
		StageManager.loadStage(game, "faseum", false);
	}

	/**
	 * Clears saved and in-memory records and the dialog-read flags. firstGame becomes true, so the
	 * next Play starts a fresh game instead of trying to load.
	 */
	protected void eraseRecord() {

		SaveLoadService.deleteRecords();
		StageManager.cleanRecords();
		DialogManager.clearReaded();
		firstGame = true;

	}

	/**
	 * Stores the code in BlockIdGame.language, which show() reads to pick the language the next
	 * time this screen opens.
	 */
	private void setLangague(String language) {

		LanguagesManager.getInstance().loadLanguage(language);

		BlockIdGame.language = language;

	}
	
	/**
	 * Keeps TimeControlService.timeFactor within 0.8 to 1.8 on every touch; for example, 2.0
	 * becomes 1.8 and 0.5 becomes 0.8.
	 */
	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		buttonSpeedUp.bounds.contains(x, y);
		buttonSpeedDown.bounds.contains(x, y);
		TimeControlService.timeFactor = Math.max(0.8f, TimeControlService.timeFactor);
		TimeControlService.timeFactor = Math.min(1.8f, TimeControlService.timeFactor);
		
		buttonSkipFramesUp.bounds.contains(x, y);
		buttonSkipFramesDown.bounds.contains(x, y);
		return false;
	}

	/**
	 * Follows the same per-state layout as onTouchUp. Later checks overwrite earlier ones, so when
	 * bounds overlap, the last matching button is marked.
	 */
	private void checkPressedButton(float x, float y) {
		
		switch(screenState) {
		case STATE_INITIAL:

			if(buttonContinue.bounds.contains(x,y)) {
				pressedButton = buttonContinue;
			}

			if(buttonOpenButtonCollection.bounds.contains(x,y)) {
				pressedButton = buttonOpenButtonCollection;
			}
			
			if(buttonSettings.bounds.contains(x,y)) {
				pressedButton = buttonSettings;
			}

			if(buttonQuit.bounds.contains(x,y)) {
				
				pressedButton = buttonQuit;
			}
			
		break;
		case STATE_SETTINGS:

			if(buttonSound.bounds.contains(x,y)) {
				pressedButton = buttonSound;
			}

			if(buttonSettingsToSelectLanguage.bounds.contains(x,y)) {
				pressedButton = buttonSettingsToSelectLanguage;
			}
			
			if(buttonNewGame.bounds.contains(x,y)) {
				pressedButton = buttonNewGame;
			}

			if(buttonSettingsToStart.bounds.contains(x,y)) {
				pressedButton = buttonSettingsToStart;
			}
		break;
		case STATE_ADVANCED:

			if(buttonTouchInput.bounds.contains(x,y)) {
				pressedButton = buttonTouchInput;
			}
		
		break;
		case STATE_LANGUAGE:

			if(buttonSelectEnglish.bounds.contains(x,y)) {
				pressedButton = buttonSelectEnglish;
			}

			if(buttonSelectSpanish.bounds.contains(x,y)) {
				pressedButton = buttonSelectSpanish;
			}

			if(buttonSelectPortuguese.bounds.contains(x,y)) {
				pressedButton = buttonSelectPortuguese;
			}

			if(buttonSelectLanguageToSettings.bounds.contains(x,y)) {
				pressedButton = buttonSelectLanguageToSettings;
			}
		
		break;
		case STATE_CONFIRM_NEW_GAME:

			if(buttonConfirmNewGame.bounds.contains(x,y)) {
				pressedButton = buttonConfirmNewGame;
			}

			if(buttonCancelNewGame.bounds.contains(x,y)) {
				pressedButton = buttonCancelNewGame;
			}
		
		break;
		}
		
	}
	
	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

}
