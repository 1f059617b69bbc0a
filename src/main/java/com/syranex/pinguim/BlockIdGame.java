package com.syranex.pinguim;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.screens.BaseScreen;
import com.syranex.pinguim.neg.screens.NewLoadingScreen;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.TimeControlService;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.reports.ReportManager;
import com.syranex.pinguim.reports.ReportSender;

/**
 * libGDX entry point. It keeps the platform hooks set by the backends as static fields, plus the
 * shared SpriteBatch.
 */
public class BlockIdGame extends Game {
	
	
	public static final String LOG = "LOG";
	
	/**
	 * Null when no backend supplies one; dispose checks for that before sending.
	 */
	public static ReportSender reportSender;
	public static WakeLockController wakeLockController;
	public static AdmobController admobController;
	public boolean debug = false;
	public static final boolean ENABLE_SPANISH = false;
	public static String language;

 
	public int maxSkipFrames = 2;
	
	public boolean runningOuya = false;

	public static final int GAME_WIDTH_PC = 960;
	public static final int GAME_HEIGHT_PC = 640;

	public static final int GAME_WIDTH_ANDROID = 960;
	public static final int GAME_HEIGHT_ANDROID = 640;
	
	public static boolean getLevelsFromInternal = true;
	
	/**
	 * Current virtual resolution; create replaces it with the PC values when not on Android.
	 */
	public static int GAME_WIDTH = 960;
	public static int GAME_HEIGHT = 640;
	
	
	public static boolean invincible = false;
	
	public static boolean runningAndroid = false;
	
	/* this is the sprite batcher and will be created when our game is
	 * instantiated by one of the backends.
	 */
	public SpriteBatch batcher;
	FPSLogger fpsLogger;
	
	public static boolean fixTimeStep = true;
	
	boolean exitConfirmationOpened = false;
	
	float backButtonTimer = 0f;
	
	/*
	 * This method is called once by the backend implementation
	 * of the current platform. 
	 */
	@Override
	public void create() {
		// Started first so that endReport in dispose covers the whole session.
		ReportManager.startReport();
	
		// Preferences load before anything that reads SoundManager.enabled or the controller type.
		PreferencesManager.loadPreferences();
		if(runningAndroid){
			// se nao existir a preferencia, definir o tipo de controle padrao
			if(!PreferencesManager.prefs.contains("touch")){
				// loadPreferences has already applied getInteger's default of 0; on a first
				// Android run this replaces it with type 1.
				InputController.setTouchControllerType(1);
			}
		}
		else{
			GAME_WIDTH = GAME_WIDTH_PC;
			GAME_HEIGHT = GAME_HEIGHT_PC;
		}
		
		batcher = new SpriteBatch();
		fpsLogger = new FPSLogger();
		

		
		// The initial assets are finished before the first screen is set.
		Assets.instanciateManager();
		Assets.loadInitial();
		Assets.finishLoading();
		Assets.setInitialVariables();
		Assets.setMainAssetsManager();

		
		setScreen(new NewLoadingScreen(this));
		DialogManager.reset();
		// Catching BACK keeps Android from closing the app; render reads the key itself.
		Gdx.input.setCatchBackKey(true);
		exitConfirmationOpened = false;
	}

	/* this is called every frame and is used to obtain
	 * the delta time from Gdx.graphics.
	 */
	@Override
	public void render () {
		
		
		float deltaTime = Gdx.graphics.getDeltaTime();
		if(fixTimeStep){
			// Caps one frame at 0.02 s, so a 0.5 s stall advances the game only 0.02 s.
			deltaTime = Math.min(deltaTime,0.02f);
		}
		// The time factor is applied after the cap; e.g. 0.5 turns a capped 0.02 into 0.01.
		deltaTime *= TimeControlService.timeFactor;

		boolean backPressed = false;
		
		// evita ler o botao voltar varias vezes seguidas
		if(backButtonTimer > 0){
			// The countdown uses scaled time, so a time factor below 1 lengthens the 0.5 s
			// lockout.
			backButtonTimer -= deltaTime;
		}
		else{
			backPressed = Gdx.input.isKeyPressed(Keys.BACK);
			if(backPressed){
				backButtonTimer = 0.5f;
			}
		}
		
		// While the exit confirmation is open the screen is not rendered; a BACK press only closes
		// it.
		if(!exitConfirmationOpened){
			if(getScreen()!=null){
				getScreen().render(deltaTime);
			}
		}
		else if(backPressed){
			exitConfirmationOpened = false;
		}
	}
	 
    //This method is called usually when we want to transition from one screen to another */
    public void setScreen(BaseScreen screen, float fadeInTime, float fadeOutTime) {
    	
    	if(fadeInTime>0){
    		screen.transitionEffect.fadeIn(fadeInTime);
    	}
    	if(fadeOutTime>0){
    		
    		// Requires a current screen that is a BaseScreen.
    		final BaseScreen currentScreen = (BaseScreen) getScreen();
    		currentScreen.transitionEffect.fadeOut(fadeOutTime, screen);
    	}
        
    }
    
    @Override
    public void dispose(){
    	super.dispose();
    	
    	batcher.dispose();
    	
    	if(SoundManager.enabled){
	    	SoundManager.stopMusic();

	    	SoundManager.setNull();
    	}
    	
    	
    	Assets.dispose();
    	// Game.dispose only hides the screen, so the screen is disposed here.
    	this.getScreen().dispose();
    	
    	// The report is sent last, after resources are freed, and is skipped when no sender was
    	// set.
    	if(BlockIdGame.reportSender!=null){
			String reportMessage = ReportManager.endReport();
	    	BlockIdGame.reportSender.sendMessage(reportMessage);
    	}
    }
	
	
}
