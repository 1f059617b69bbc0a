/*
 * Runs one playable stage: each frame, update advances either the open dialog or the stage
 * (camera, components, world), handles the pause toggle, fades the coin counter and, once the
 * stage is finished, counts down and picks the next screen. Draw then paints the background, the
 * stage and a stack of overlays on top. The pause flag is shared by update, draw, the ad toggle
 * and the touch handlers. The quickRestart flag set by a tap is only read when the finish
 * countdown expires. Show resets the camera, music and per-session counters before play begins.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.background.BackgroundMapper;
import com.syranex.pinguim.elements.background.BackgroundRenderer;
import com.syranex.pinguim.elements.background.BackgroundRendererFactory;
import com.syranex.pinguim.elements.components.animations.KickPowerMeterAnimationComponent;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.HintManager;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StageRenderer;
import com.syranex.pinguim.neg.services.StickerManager;
import com.syranex.pinguim.neg.services.camera.CameraMovementManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.neg.services.input.TouchButton;
import com.syranex.pinguim.reports.ReportManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameScreen extends BaseScreen{
	/**
	 * Debug text filled by onTouchDown with the tapped tile and touch coordinates, and drawn only
	 * while game.debug is set.
	 */
	public String test = "";
	public String test2 = "";
	public boolean pause = false;
	/**
	 * Remembers that the pause input was already down last frame, so holding it toggles pause once
	 * per press instead of every frame.
	 */
	private boolean pauseKeyPreviousPressed = false;
	boolean close = false;
	final PauseMenu pauseMenu = new PauseMenu(this);
	/**
	 * Alpha change per second: fading in at 10 reaches full opacity in 0.1 s, while fading out at
	 * 1 takes a full second.
	 */
	final float FADE_IN_VELOCITY_SHOW_COINS = 10;
	final float FADE_OUT_VELOCITY_SHOW_COINS = 1;
	float showCoinsAlpha = 0;
	/**
	 * Coin count seen on the previous update; any difference restarts the coin HUD timer.
	 */
	int previousCoins = 0;
	
	float traceBallAnimationTime = 0f;

	
	/**
	 * Set by tapping the quick restart button; when the finish countdown runs out, the same map is
	 * reloaded instead of moving on.
	 */
	boolean quickRestart = false;
	
	StageClearAnimation stageClearAnimation = new StageClearAnimation();
	
	/**
	 * Seconds left for the sticker banner; it runs from 4 down to 0 while drawButtonsMessage is
	 * called.
	 */
	float btnCollectionMessageTime = 4;
	boolean showCollectionMessge = false;
	boolean checkCollectionMessage = true;
	/**
	 * Counts update calls, not seconds: the first sticker check happens on the third frame, and
	 * later checks every fifth frame.
	 */
	int intervalCollectionMessageCheck = 3;
	int previousStickerCount = 0;
		
	public Stage world;
	public BackgroundRenderer backgroundRenderer;
	GameObject player;
	GameObject kickPowerMeter;
	StageRenderer worldRenderer;
	CameraMovementManager cameraManager;
	final List<TouchButton> touchButtons;

	GameObject quitButton;
	GameObject quitDialogButton;
	GameObject quickRestartButton;
	
	ShapeRenderer shapeRenderer = new ShapeRenderer();
	
	/**
	 * Registers the kick power meter in world.objects so the stage renderer draws it at drawOrder
	 * 6. The three buttons are never added to the world; their bounds serve as hit areas, and they
	 * are drawn by this screen where needed.
	 */
	public GameScreen(BlockIdGame game, Stage world){			
		super(game);
		this.world = world;
		backgroundRenderer = BackgroundRendererFactory.createRenderer(camera, world); 
		player = world.player;
	    componentManager.world = world;
		
		kickPowerMeter = ObjectFactory.getObject(ObjectType.DECORATION, 100, 100, 100, 20);
		kickPowerMeter.componentList.add(new KickPowerMeterAnimationComponent());
		kickPowerMeter.drawOrder = 6;
		world.objects.add(kickPowerMeter);
		
		worldRenderer = new StageRenderer(world, camera, game.batcher);
		cameraManager = new CameraMovementManager(world, camera);
		touchButtons = InputController.getTouchRectangles();
		
		quitButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 200, 200);
		
		quitDialogButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 120, 60);

		quickRestartButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 300, 90);
		
		camera.zoom = 1.33f;
		
		// The scale transition is only set up when this is not the last stage.
		if(!world.lastStage){
			transitionEffect = new ImageScaleTransitionEffect(game, camera, Assets.atlas.findRegion("real-grande"));
		}

	}

	/** Prepares music, camera and session data when the screen is shown */
	@Override
	public void show () {	
		// Makes command posible
		InputController.enableKeys = true;
		// Load music
		SoundManager.loadMusic(world.musicName);
		// And play
		SoundManager.stopMusic();
		// Stopping before playing restarts the loaded track from the beginning.
		SoundManager.playMusic(true);
		camera.position.x = player.bounds.x + player.bounds.width / 2;
		camera.position.y = player.bounds.y + player.bounds.height / 2;
		// Centres the camera on the player, then passes the map size in pixels (tiles times tile
		// size) to the camera.
		camera.fitIntoValues(world.level.tileWidth * world.level.width, (world.level.tileHeight * world.level.height));
		ReportManager.startSession(world.label);
		BlockIdGame.admobController.hideAd();
		
		checkCollectionMessage = true;
		// Baseline for detecting a sticker earned during this stage; update compares the current
		// count against it.
		previousStickerCount = StickerManager.getAvaliableCount();
		
		ReportManager.addEvent(world, "start");
		
		ShowCoinsController.showCoinsTime = 0;
		
		HintManager.clear();
    }
	
	float delayTime;
	float totalTime;
	/** update game world */
	@Override
	public void update (float delta){
		

		if (Gdx.input.isKeyPressed(248)) {
			StageManager.loadEditStage(game, world.mapName, camera.position.x,camera.position.y);
		}		
		
		// The skip button is only visible while a dialog is open.
		quitDialogButton.visible = DialogManager.hasDialog();
		
		// While a dialog is open, updateStage is skipped entirely, so the world, pause handling
		// and finish countdown all wait until it closes.
		if (DialogManager.hasDialog()) {
			DialogManager.updateDialog(delta);
			componentManager.setActiveCircle(camera.position.x, camera.position.y, (BlockIdGame.GAME_WIDTH * 3) / 4);
			
			// Anchors the skip button to the dialog's top-right corner, straddling its top edge.
			// For a 120x60 button this gives x = right edge - 180 and y = top - 30.
			quitDialogButton.bounds.x = DialogManager.dialogBounds.x + DialogManager.dialogBounds.width - quitDialogButton.bounds.width * 1.5f;
			quitDialogButton.bounds.y = DialogManager.dialogBounds.y + DialogManager.dialogBounds.height - quitDialogButton.bounds.height * 0.5f;
			
				
		} else {
			world.chambersManager.handleCameraChambers(camera, delta);	
			
			// update camera unless it is frozen or the game is paused
			if (!world.freezeCamera && !pause) {
				cameraManager.updateCameraPosition(delta);
			}	

			updateKickPowerMeterPosition();
			updateStage(delta);
		}

		if(Gdx.input.isKeyPressed(Keys.O)){
			game.debug = true;
		}
		
		if(Gdx.input.isKeyPressed(Keys.I)){
			game.debug = false;
		}
		
		// Any change in coins, whether gained or lost, keeps the counter visible for 3 more
		// seconds before it starts to fade.
		if(world.inventory.coins != previousCoins){
			ShowCoinsController.showCoinsTime = 3;
		}
		
		if(ShowCoinsController.showCoinsTime > 0){
			ShowCoinsController.showCoinsTime -= delta;
			showCoinsAlpha += FADE_IN_VELOCITY_SHOW_COINS * delta;
			showCoinsAlpha = Math.min(1, showCoinsAlpha);
		}
		else{
			showCoinsAlpha -= FADE_OUT_VELOCITY_SHOW_COINS * delta;
			showCoinsAlpha = Math.max(0, showCoinsAlpha);
		}
		
		previousCoins = world.inventory.coins;
		
		// The clear animation is updated every finished frame, but its texts are filled in only
		// once, on the first frame.
		if (world.finished && world.enableCompleteLevel) {
		    stageClearAnimation.update(delta);
		    if(!stageClearAnimation.start){
		    	stageClearAnimation.start = true;
		    	stageClearAnimation.coins = world.inventory.coins + "";
		    	
		    	// Converts seconds to minutes and seconds within the hour. For example, 125.4 s
		    	// gives 125400 ms, which is 2 minutes and 125 - 120 = 5 seconds, so "02:05". Whole
		    	// hours are dropped.
		    	long millis = Math.round(world.inventory.time * 1000);
		    	
		    	stageClearAnimation.time = String.format("%02d:%02d", 
		    		    TimeUnit.MILLISECONDS.toMinutes(millis) - 
		    		    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis )),
		    		    TimeUnit.MILLISECONDS.toSeconds(millis) - 
		    		    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
		    		);
		    	
		    	stageClearAnimation.number = world.label;
		    }
		}
		

		// Keeps the restart button 10 px inside the view's bottom-left corner; it is only shown
		// while the player is dying.
		quickRestartButton.bounds.x = camera.position.x - camera.frustumWidth / 2 + 10;
		quickRestartButton.bounds.y = camera.position.y - camera.frustumHeight / 2 + 10;
		quickRestartButton.visible = world.player.state == State.DYING ? true : false;
		
		updateAdMob();
		
		totalTime += delta;
		
		// Polls the sticker count every few frames until one new sticker is found. It then stops
		// polling and turns the banner on.
		if(checkCollectionMessage){
			intervalCollectionMessageCheck--;
			if(intervalCollectionMessageCheck <= 0){
				intervalCollectionMessageCheck = 5;
				if(StickerManager.getAvaliableCount() > previousStickerCount){
					checkCollectionMessage = false;
					showCollectionMessge = true;
				}
			}
		}
		
		HintManager.update(delta);
	}
	
	/**
	 * Acts only on pause transitions: it shows the ad when pause begins and hides it when pause
	 * ends, using pausedBefore as last frame's pause value.
	 */
	private void updateAdMob() {
	    if(pause){
	    	if(!pausedBefore){
	    		BlockIdGame.admobController.showAd();
	    	}
	    }
	    else if(pausedBefore){
	    	BlockIdGame.admobController.hideAd();
	    }
	    
	    pausedBefore = pause;
    }

	/**
	 * The final position centres the meter horizontally on the player and places it 10 px above
	 * the player's head. For example, a player at x 100 with width 40 and a meter of width 100
	 * gives x = 70.
	 */
	private void updateKickPowerMeterPosition() {
		kickPowerMeter.bounds.x = camera.position.x + camera.frustumWidth / 2 - kickPowerMeter.bounds.width - 20;
		kickPowerMeter.bounds.y = camera.position.y + camera.frustumHeight / 2 - kickPowerMeter.bounds.height - 20;
		
		kickPowerMeter.bounds.x = player.bounds.x + player.bounds.width / 2 - kickPowerMeter.bounds.width / 2;
		kickPowerMeter.bounds.y = player.bounds.y + player.bounds.height + 10;	
    }

	/**
	 * Pause can't be toggled once the stage is finished. The background keeps animating while
	 * paused, but components and the world only advance when not paused.
	 */
	private void updateStage(float delta) {
		pauseMenu.updatePosition(camera);
		// Toggle pause when the pause command or back key is pressed
		if (pauseCalled() && !world.finished) {
			if(!pauseKeyPreviousPressed){
				pause = !pause;
				if (pause) {
					SoundManager.pauseMusic();
				} else {
					SoundManager.playMusic(true);
				}
				pauseKeyPreviousPressed = true;
				quitButton.visible = pause;
				// Places the quit button so its top-right corner sits at the camera centre.
				quitButton.bounds.x = camera.position.x - quitButton.bounds.width;
				quitButton.bounds.y = camera.position.y - quitButton.bounds.height;
			}
		}
		else{
			pauseKeyPreviousPressed = false;
		}
		
		backgroundRenderer.update(delta);
		
		if (!pause) {
			componentManager.setActiveCircle(camera.position.x, camera.position.y, camera.frustumWidth * 3 / 4f); 
			componentManager.update(delta);
			world.update(delta);
		}

		// Go to the next stage
		if (world.finished && !close && !DialogManager.hasDialog()) {
			world.finishTime -= delta;
			InputController.enableKeys = false;
			if(world.finishTime < 0){
				// nextStage is a semicolon-separated list; its first entry becomes the
				// stage-select cursor target.
				if (world.nextStage != null) {
					AutoMoveStageSelectCursor.autoMove = true;
					AutoMoveStageSelectCursor.target = world.nextStage.split(";")[0];
				}
				if(quickRestart){
					StageManager.loadStage(game, world.mapName);
				}
				else if(world.openBonus){
					AutoMoveStageSelectCursor.autoMove = true;
					AutoMoveStageSelectCursor.target = world.mapName;
					StageManager.openBonus(game, world.bonusName);
				}
				else{						
					// On a non-last stage, every entry in nextStage is unlocked before returning
					// to stage select.
					if(!world.lastStage){
						String[] array = world.nextStage.split(";");
	
						for(int i = 0; i < array.length; i++) {
							StageManager.enableStage(array[i]);
						}
						StageManager.closeStage(game);
					}
					else{
						// On the last stage, the last-stage exit is used only if the player
						// finished without dying.
						if(world.player.state != State.DYING)
							StageManager.closeLastStage(game);
						else
							StageManager.closeStage(game);
					}
				}
				close = true;
			}
		}
	}

	/**
	 * Returns true for as long as either input is held; updateStage does its own edge detection.
	 */
	protected boolean pauseCalled(){
		return InputController.test(Command.PAUSE) || Gdx.input.isKeyPressed(Keys.BACK);	
	}
	
	private boolean pausedBefore = false;
/** Do rendering, take control and worldRenderer do its job: Draw */
	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		// Order matters: the background and stage come first, and every later call paints over
		// them.
		backgroundRenderer.draw(delta, spritebatch);			
		
		worldRenderer.render(spritebatch, delta);
				
		// Kept false, so the trajectory needs UP held without LEFT or RIGHT, no pause or dialog,
		// and the player standing on ground, not hanging. The player must also carry a BALL or
		// EGG, with input enabled and the stage unfinished.
		boolean drawTraceAllTime = false;
		
		if(drawTraceAllTime || 
				(InputController.test(Command.UP) && 
				 !pause && !DialogManager.hasDialog() && 
				 !InputController.test(Command.LEFT) && !InputController.test(Command.RIGHT))){
			
			if(drawTraceAllTime || 
					(player.onGround && 
					!player.hanging && !player.linkedObjects.isEmpty() && !world.finished &&
					InputController.enableKeys)){
				if(!drawTraceAllTime){
					for(GameObject go : player.linkedObjects){
						if(go.objectType == ObjectType.BALL || go.objectType == ObjectType.EGG){
							drawBallTrace(spritebatch, delta);
							break;
						}
					}
				}
				else{
					drawBallTrace(spritebatch, delta);	
				}
			}
		}
		
		
		if (game.debug) {		
			Assets.demoFont.draw(spritebatch,test, camera.position.x - 200f, camera.position.y + 100);
			Assets.demoFont.draw(spritebatch,test2, camera.position.x - 200f, camera.position.y + 80);
			Assets.demoFont.draw(spritebatch,Gdx.graphics.getFramesPerSecond() + " fps", camera.position.x + camera.frustumWidth / 2 - 100f, camera.position.y + camera.frustumHeight / 2 - 50f);
		}

		// Forces the coin counter fully visible while the pause menu is shown.
		if (pause) {
			pauseMenu.draw(spritebatch, camera);
			showCoinsAlpha = 1;
		}

		// K and L change zoom by delta, so they zoom about 1.0 per second while held.
		if (Gdx.input.isKeyPressed(Keys.K)) {
			camera.zoom += delta;
		}

		if (Gdx.input.isKeyPressed(Keys.L)) {
			camera.zoom -= delta;
		}  
    	
    	
		if (!world.finished) {
			drawCoinsHud(spritebatch);
		}
		
		if(!world.finished && !pause){
			drawHint(spritebatch);
		}

		drawButtonsMessage(spritebatch, delta);

		if (game.debug) {
		    
		    // Probes the tile under the player's bottom-right corner, 2 px inside the bounds.
		    float px = player.bounds.x + player.bounds.width - 2;
		    float py = player.bounds.y + 2;
		    
		    int tileX = world.level.getSquareByPixelX(Math.round(px));
		    int tileY = world.level.getSquareByPixelY(Math.round(py));
		    
		    Tile checkTile = world.level.getTileAtSquare(tileX, tileY);
		    
		    String slope = "";
		    
		    if(checkTile != null){
		    	if(checkTile.slopeUp){
		    		slope = "Slope";
		    	}
		    	Assets.demoFont.draw(spritebatch, "tile " + tileX + ", " + tileY + " - " + slope, camera.position.x - camera.frustumWidth / 2 + 10, camera.position.y - camera.frustumHeight / 2 + 30);
		    }
		}
		
		if (game.debug) {         
		    Assets.demoFont.draw(spritebatch, totalTime + "", camera.position.x - camera.frustumWidth / 2 + 10, camera.position.y + camera.frustumHeight / 2 - 70);
		}
		
    	// The dialog's skip button and the touch controls are never drawn together; the dialog
    	// takes priority.
    	if(DialogManager.hasDialog()){
    		DialogManager.draw(spritebatch, camera);
    		spritebatch.draw(Assets.atlas.findRegion("skip"), quitDialogButton.bounds.x, quitDialogButton.bounds.y, quitDialogButton.bounds.width, quitDialogButton.bounds.height);
    	
    		LanguagesManager lm = LanguagesManager.getInstance();
    		lm.drawStringInRectangle(Assets.menuFont, spritebatch, lm.getString("Skip"), quitDialogButton.bounds);
    	}
		else if (InputController.touchController && InputController.enableKeys && !pause && !world.finished) {
			drawTouchController(spritebatch);
		}

		if (world.finished && world.enableCompleteLevel) {
			stageClearAnimation.draw(spritebatch, camera);
		}
		
		// Hidden as soon as it is tapped, because quickRestart becomes true.
		if(quickRestartButton.visible && !quickRestart){
			spritebatch.draw(Assets.atlas.findRegion("skip"), quickRestartButton.bounds.x, quickRestartButton.bounds.y, quickRestartButton.bounds.width, quickRestartButton.bounds.height);
			
			LanguagesManager lm = LanguagesManager.getInstance();
			lm.drawStringInRectangle(Assets.menuFont, spritebatch, lm.getString("Quick restart"), quickRestartButton.bounds);
		}
	}

	private void drawHint(SpriteBatch spritebatch) {
		HintManager.draw(spritebatch, camera);
    }

	/**
	 * Anchored to the zoomed view's top-left corner. The total shown is this stage's coins plus
	 * the coins accumulated in the stage records. The colours are reset afterwards so later draws
	 * are not faded.
	 */
	protected void drawCoinsHud(SpriteBatch spritebatch) {
		spritebatch.setColor(1, 1, 1, showCoinsAlpha);
		spritebatch.draw(
				Assets.atlas.findRegion("real-grande"), 
				camera.position.x - (camera.frustumWidth * camera.zoom) / 2 + 20, 
				camera.position.y + (camera.frustumHeight * camera.zoom) / 2 - 120);
				
		spritebatch.setColor(Color.WHITE);
		Assets.moneyFont.setColor(1, 1, 1, showCoinsAlpha);
		int totalCoins = world.inventory.coins + StageManager.stageRecords.getAccumulatedCoins();
		Assets.moneyFont.draw(spritebatch, "   " + totalCoins, 
				camera.position.x - (camera.frustumWidth * camera.zoom) / 2 + 30, 
				camera.position.y + (camera.frustumHeight * camera.zoom) / 2 - 70);
				Assets.moneyFont.setColor(Color.WHITE);
		
	}
	
	/**
	 * Banner lifecycle over 4 seconds. For the first 0.5 s, elastic growth uses progress (4 - t) *
	 * 2; at t = 3.75 that is 0.5. For the last 0.5 s it shrinks using t * 2. The text appears only
	 * between 3.5 and 0.5 s.
	 */
	protected void drawButtonsMessage(SpriteBatch spritebatch, float delta) {
		if(showCollectionMessge && btnCollectionMessageTime > 0){
			btnCollectionMessageTime -= delta;

			float scaleX = 1;
		
			if(btnCollectionMessageTime > 3.5f){
				scaleX = Interpolation.elastic.apply(0, 1, (4 - btnCollectionMessageTime) * 2);
			}
			else if(btnCollectionMessageTime < .5f){
				scaleX = Interpolation.elastic.apply(0, 1, btnCollectionMessageTime * 2);
			}
			
			String message = LanguagesManager.getInstance().getString("GotASilverSticker");
			
			spritebatch.setColor(Color.BLACK);
			
			spritebatch.draw(
				Assets.demoImage, 
				camera.position.x - (camera.frustumWidth * camera.zoom) / 2,
				camera.position.y + (camera.frustumHeight * camera.zoom) / 2 - 197, 
				545f * scaleX, 64);
			
			spritebatch.setColor(Color.WHITE);
			
			if(btnCollectionMessageTime > .5f && btnCollectionMessageTime < 3.5f){
				Assets.menuFont.draw(spritebatch, message, 
					camera.position.x - (camera.frustumWidth * camera.zoom) / 2 + 30, 
					camera.position.y + (camera.frustumHeight * camera.zoom) / 2 - 150);
			}

		}
	}

	/**
	 * Draws 8 semi-transparent dots, starting from the first carried object's centre x and the
	 * player's feet. Each step moves 50 px in the facing direction and rises by 50 - 0.55 i²: +50
	 * at i = 0, down to +23.05 at i = 7, so the arc flattens. deletePoint advances 5 steps per
	 * second over 0..7, so the missing dot travels along the arc.
	 */
	private void drawBallTrace(SpriteBatch spritebatch, float delta) {
		traceBallAnimationTime += delta * 5;
		int deletePoint = Math.round(traceBallAnimationTime) % 8;
		float posX = player.bounds.x + player.bounds.width / 2;
		float posY = player.bounds.y;
		if(!player.linkedObjects.isEmpty()){
			posX = player.linkedObjects.get(0).bounds.x + player.linkedObjects.get(0).bounds.width / 2;
		}
		spritebatch.setColor(1, 1, 1, 0.5f);
		for(int i = 0; i < 8; i++){
			
			if(player.direction == Direction.LEFT)
				posX -= 50;
			else
				posX += 50;
			
			posY += 50 - (i * i * .55f);
			
			if(i != deletePoint)
				spritebatch.draw(Assets.atlas.findRegion("bola-fase"), posX, posY, 15, 15);
		}
		spritebatch.setColor(Color.WHITE);
	}

	/**
	 * The KICK button is only drawn while the player carries something. In mimeoController mode,
	 * only KICK and PAUSE are drawn.
	 */
	private void drawTouchController(SpriteBatch spritebatch) {
		for(int i = 0; i < touchButtons.size(); i++){
			if(touchButtons.get(i).command != Command.KICK || 
					player.linkedObjects.size() > 0){
					
				if(!InputController.mimeoController){
					touchButtons.get(i).draw(camera, spritebatch);
				}
				else if(touchButtons.get(i).command == Command.KICK ||  
					touchButtons.get(i).command == Command.PAUSE)
					touchButtons.get(i).draw(camera, spritebatch);
			}
		}
	}

	/** Called when the screen was paused */
	@Override
	public void pause() {
		super.pause();
		if(InputController.enableKeys && !DialogManager.hasDialog())
			pause = true;
	}

	/** Called when this screen is no longer the current screen for a Game */
	@Override
	public void dispose() {
		// Only the background mapping is cleaned here.
		BackgroundMapper.clean();
	}
	
	/**
	 * A release can act on the pause menu, close the dialog through its skip button, and arm the
	 * quick restart in the same call.
	 */
	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {	
		if(pause)
			pauseMenu.onTouchUp(x, y);
		
		if(DialogManager.hasDialog() && quitDialogButton.bounds.contains(x, y))
			DialogManager.closeDialog();
		
		if(quickRestartButton.visible && quickRestartButton.bounds.contains(x, y)){
			quickRestart = true;
		}
		
		return false;
	}
	
	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {	
		// Debug only: reports the tile under the touch point and its passable flag and id. The
		// text is cleared when no tile is there.
		if(game.debug){
			int sx = world.level.getSquareByPixelX(Math.round(x));
			int sy = world.level.getSquareByPixelY(Math.round(y));
			Tile tile = world.level.getTileAtSquare(sx, sy);
			
			if(tile != null)
				test = sx + ", " + sy + " - passable " + tile.passable + "\n -id: " + tile.id;
			else
				test = "";
			test2 = Math.round(x) + ", " + Math.round(y);
		}
		
		return false;
	}
	
	/**
	 * Vertical travel in pixels a drag must exceed, measured from the gesture's baseline, before
	 * it counts.
	 */
	final float THRESHOLD_Y_MOV = 40;
	
	boolean touchDragged = false;
	float dragTime = 0f;
	float startDragY = 0;
	long lastDragTime = 0;
	final long DRAG_INTERVAL_MILLIS = 200;
	
	/**
	 * Swipe-to-jump for touch option 2. A drag event more than 200 ms after the previous one
	 * starts a new gesture and sets the baseline. For example, a baseline of 100 and a drag to 145
	 * in time gives a travel of 45 > 40 with y rising, so JUMP is queued. A drag to 55 is ignored
	 * and the baseline stays.
	 */
	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		if(InputController.touchOption == 2){
			long deltaMillis = TimeUtils.millis() - lastDragTime;
			boolean resetTime = false;
			
			if(deltaMillis > DRAG_INTERVAL_MILLIS){
				startDragY = y;
				this.pointer = pointer;
			}
			else{
				// an upward drag beyond the threshold triggers a jump
				if(Math.abs(startDragY - y) > THRESHOLD_Y_MOV){
					if(y > startDragY){
						if(InputController.enableKeys){
							InputController.addCommand(Command.JUMP);
						}
						
						// Rebaselining, and zeroing lastDragTime below, makes the next drag event
						// start a fresh gesture, so one swipe queues at most one jump.
						startDragY = y;
						
						resetTime = true;
					}
				}
			}
			
			lastDragTime = TimeUtils.millis();
			
			if(resetTime) lastDragTime = 0;
		}
		
		return false; 
	}
	
	final Vector2 localPoint = new Vector2();
	
	int pointer = 0;
	
}
