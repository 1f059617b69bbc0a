/*
 * Holds the game's fonts, texture atlases, images, sounds and music in static fields, and
 * registers sounds and music in SoundManager's name-keyed maps. The main path uses one libGDX
 * AssetManager: create() queues every font, atlas and sound by file path, then updateManager() or
 * finishLoading() drives the loading while getProgress() reports how far it has got. Once loading
 * has completed, setVariables() copies each finished asset into its field and into
 * SoundManager.soundMapping. Music is never queued on the manager; loadMusic() opens a streamed
 * file directly. The deprecated load() path builds fonts, textures and sounds itself and bypasses
 * the manager entirely.
 */
package com.syranex.pinguim.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syranex.pinguim.neg.services.SoundManager;

/**
 * Every member is static, so the class is used without instances and its fields are shared by all
 * callers.
 */
public class Assets {

	/**
	 * Filled from the manager by setVariables(); demoFont and menuFont are also built directly by
	 * loadFonts() on the deprecated path.
	 */
	public static BitmapFont demoFont;
	public static BitmapFont panelFont;
	public static BitmapFont panelSmallFont;
	public static BitmapFont moneyFont;
	public static BitmapFont menuFont;

	public static BitmapFont titleFont;
	public static BitmapFont scoreFont;

	public static BitmapFont hintFont;
	public static BitmapFont descFont;

	/**
	 * atlas comes from pop.pack and cineAtlas from cine.pack; endingCineAtlas, posterAtlas and
	 * buttonAtlas are not assigned in this class, so they stay null unless other code sets them.
	 */
	public static TextureAtlas atlas;
	public static TextureAtlas cineAtlas; // cena cine
	public static TextureAtlas endingCineAtlas; // final do jogo
	public static TextureAtlas posterAtlas;
	
	public static TextureAtlas buttonAtlas; // botões
	/**
	 * Each assignment, in loadTextures() or setInitialVariables(), wraps a newly created Texture.
	 */
	public static TextureRegion demoImage;
	public static TextureRegion introImage;

	// Pixel
	public static TextureRegion pixelPinguim;
	public static TextureRegion pixelMacaco;
	public static TextureRegion pixelBola;

	// Backgrounds
	public static TextureRegion zooBackground;
	public static TextureRegion zooBackground2;
	public static TextureRegion aviaryBackground;

	/**
	 * Private: other code reaches these sounds through SoundManager.soundMapping, under keys
	 * spelled like the field names, e.g. "coinSound".
	 */
	private static Sound coinSound;
	private static Sound jumpSound;
	private static Sound hitSound;
	private static Sound bigDoorSound;
	private static Sound dieSound;
	private static Sound selectSound;
	private static Sound leverSound;
	private static Sound waterSound;
	private static Sound swimSound;
	private static Sound fenceSound;
	private static Sound tigerSound;
	private static Sound springSound;
	private static Sound bladeSound;
	private static Sound stunSound;
	private static Sound zipSound;
	private static Sound inflatingSound;
	private static Sound deflatingSound;
	private static Sound dialogSound;
	private static Sound walkSound;
	private static Sound powerBlastSound;
	private static Sound collisionEightSound;
	private static Sound realSoccerBallSound;
	private static Sound tennisBallSound;
	private static Sound racketSound;

	/**
	 * Music is looked up through SoundManager.musicMapping under the file's base name, e.g. "mf".
	 */
	private static Music musicaUm;
	private static Music dieguitoPinguim;
	private static Music ss3;
	private static Music electro;
	private static Music lifelost;
	private static Music musicaDois;
	private static Music musicaTres;
	private static Music musicaVitoria;
	private static Music musicaChefeA;
	private static Music musicaFlutuar;
	private static Music pingu;

	public static boolean reloadAssets = false;
	
	/**
	 * Created when the class initialises; instanciateManager() replaces it, and assets held by the
	 * old instance are then no longer reachable through this class.
	 */
	private static AssetManager manager = new AssetManager();

	@Deprecated
	public static void load() {
		loadTextures();
		loadSounds();
		loadFonts();
	}

	/**
	 * The .fnt and .png files are named explicitly; flip=false keeps the font in libGDX's default
	 * y-up coordinates.
	 */
	private static void loadFonts() {
		demoFont = new BitmapFont(Gdx.files.internal("data/fonts/dialog2c.fnt"),
				Gdx.files.internal("data/fonts/dialog.png"), false);

		menuFont = new BitmapFont(Gdx.files.internal("data/fonts/menu3.fnt"),
				Gdx.files.internal("data/fonts/menu3.png"), false);
	}

	/**
	 * Each newSound call decodes the whole file into memory, unlike Music, which streams.
	 */
	private static void loadSounds() {
		coinSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Pickup_Coin2.wav"));
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Jump.wav"));
		hitSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Hit_Hurt3.wav"));
		dieSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Dying.wav"));
		selectSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/select.mp3"));
		leverSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/lever.mp3"));
		waterSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/water.wav"));
		swimSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/swim.wav"));
		fenceSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/fence.wav"));
		tigerSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tiger.mp3"));
		springSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/spring.wav"));
		bladeSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/drawing-sword.mp3"));
		stunSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/stun.mp3"));
		zipSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/zip.mp3"));
		inflatingSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/inflating.wav"));
		deflatingSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/deflating.wav"));
		walkSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/walk.wav"));
		powerBlastSound= Gdx.audio.newSound(Gdx.files.internal("data/sounds/barulho-raio.mp3"));

		// put replaces any existing entry with the same key, so a second load overwrites the
		// earlier Sound in the map without disposing it.
		SoundManager.soundMapping.put("coinSound", coinSound);
		SoundManager.soundMapping.put("jumpSound", jumpSound);
		SoundManager.soundMapping.put("hitSound", hitSound);
		SoundManager.soundMapping.put("bigDoorSound", bigDoorSound);
		SoundManager.soundMapping.put("dieSound", dieSound);
		SoundManager.soundMapping.put("selectSound", selectSound);
		SoundManager.soundMapping.put("leverSound", leverSound);
		SoundManager.soundMapping.put("waterSound", waterSound);
		SoundManager.soundMapping.put("swimSound", swimSound);
		SoundManager.soundMapping.put("fenceSound", fenceSound);
		SoundManager.soundMapping.put("tigerSound", tigerSound);
		SoundManager.soundMapping.put("springSound", springSound);
		SoundManager.soundMapping.put("bladeSound", bladeSound);
		SoundManager.soundMapping.put("stunSound", stunSound);
		SoundManager.soundMapping.put("zipSound", zipSound);
		SoundManager.soundMapping.put("inflatingSound", inflatingSound);
		SoundManager.soundMapping.put("deflatingSound", deflatingSound);
		SoundManager.soundMapping.put("walkSound", walkSound);
		SoundManager.soundMapping.put("powerBlastSound", powerBlastSound);

		// Each call opens a new streamed Music and registers it under the given base name.
		addMusic(musicaUm, "musica-um");
		addMusic(dieguitoPinguim, "dieguito-pinguim");
		addMusic(ss3, "ss3");
		addMusic(electro, "electro");
		addMusic(lifelost, "lifelost");
		addMusic(musicaDois, "musica-dois");
		addMusic(musicaTres, "musica-tres");
		addMusic(musicaVitoria, "musica-vitoria");
		addMusic(musicaChefeA, "musica-chefe-a");
		addMusic(musicaFlutuar, "mf");
		addMusic(pingu, "pingu");
	}

	/**
	 * Opens data/music/<filename>.mp3 through loadMusic() and stores the resulting Music in
	 * musicMapping with filename as the key; for "musica-um", the key is "musica-um".
	 */
	public static void addMusic(Music music, String filename) {
		music = loadMusic(filename);
		SoundManager.musicMapping.put(filename, music);
	}

	/**
	 * Builds the path by prefix and suffix, e.g. "mf" becomes data/music/mf.mp3. The returned
	 * Music is not tracked by the AssetManager, so it must be disposed by whoever holds it.
	 */
	public static Music loadMusic(String filename) {
		Music music = Gdx.audio.newMusic(Gdx.files.internal("data/music/" + filename + ".mp3"));
		return music;
	}

	/**
	 * Registers an existing Music reference under filename without opening any file; whatever
	 * value is passed, including null, is what lookups will find.
	 */
	private static void addLoadedMusic(Music music, String filename) {
		SoundManager.musicMapping.put(filename, music);
	}

	@Deprecated
	private static void loadTextures() {
		atlas = new TextureAtlas(Gdx.files.internal("data/images/pop.pack"));
		demoImage = new TextureRegion(new Texture(Gdx.files.internal("data/libgdx.png")));
		zooBackground = new TextureRegion(
				new Texture(Gdx.files.internal("data/images/zoobackground-menor-2.png")));
		zooBackground2 = new TextureRegion(
				new Texture(Gdx.files.internal("data/images/zoobackground2.png")));
		aviaryBackground = new TextureRegion(
				new Texture(Gdx.files.internal("data/images/aviarybackground.png")));
	}

	/**
	 * demoFont and atlas are used without a null check, so one of the load paths must have run
	 * first; the other atlases are checked because only cineAtlas is ever assigned in this class.
	 * SoundManager.disposeAll() runs last, on whatever its maps hold.
	 */
	public static void dispose() {
		demoFont.dispose();
		
		atlas.dispose();
		
		if(cineAtlas != null) {
			cineAtlas.dispose();
		}
		
		if(endingCineAtlas != null) {
			endingCineAtlas.dispose();
		}
		
		if(buttonAtlas != null) {
			buttonAtlas.dispose();
		}
		
		SoundManager.disposeAll();
	}

	/**
	 * These small images are created directly and do not depend on create(), the manager or
	 * setVariables().
	 */
	public static void loadInitial() {
		pixelPinguim = new TextureRegion(new Texture(Gdx.files.internal("data/images/pinguim-pixel.png")));
		pixelMacaco = new TextureRegion(new Texture(Gdx.files.internal("data/images/macaco-pixel.png")));
		pixelBola = new TextureRegion(new Texture(Gdx.files.internal("data/images/bola-pixel.png")));
	}
	
	/**
	 * Blocks the calling thread until every queued asset has loaded, instead of spreading the work
	 * over frames as updateManager() does.
	 */
	public static void finishLoading() {
		manager.finishLoading();
	}
	
	/**
	 * Each call creates a new Texture; calling disposeIntroImage() between loads keeps earlier
	 * ones from being left undisposed.
	 */
	public static void loadIntroImage() {
		introImage = new TextureRegion(new Texture(Gdx.files.internal("data/images/intro-big.png")));
	}
	
	/**
	 * Setting the field to null makes repeated calls no-ops and keeps the disposed texture from
	 * being drawn.
	 */
	public static void disposeIntroImage() {
		if(introImage != null) {
			introImage.getTexture().dispose();
			introImage = null;
		}
	}

	/**
	 * Creates a new Texture on each call, replacing demoImage without disposing the previous one.
	 */
	public static void setInitialVariables() {
		demoImage = new TextureRegion(new Texture(Gdx.files.internal("data/libgdx.png")));
	}

	/**
	 * Only queues loads; none of these assets can be fetched until loading finishes. Each path
	 * string must match the one passed to manager.get in setVariables(), because the manager looks
	 * assets up by exactly that string.
	 */
	public static void create() { 
		manager.load("data/fonts/dialog2c.fnt", BitmapFont.class);
		
		manager.load("data/fonts/panel.fnt", BitmapFont.class);
		manager.load("data/fonts/panel-small.fnt", BitmapFont.class);
		manager.load("data/fonts/money.fnt", BitmapFont.class);
		manager.load("data/fonts/hint.fnt", BitmapFont.class);
		manager.load("data/fonts/desc.fnt", BitmapFont.class);
		manager.load("data/fonts/menu3.fnt", BitmapFont.class);
		manager.load("data/fonts/title.fnt", BitmapFont.class);
		manager.load("data/fonts/score.fnt", BitmapFont.class);

		manager.load("data/images/pop.pack", TextureAtlas.class);
		manager.load("data/images/cine.pack", TextureAtlas.class);

		manager.load("data/sounds/Pickup_Coin2.wav", Sound.class);
		manager.load("data/sounds/Jump.wav", Sound.class);
		manager.load("data/sounds/Hit_Hurt3.wav", Sound.class);
		manager.load("data/sounds/big-door.wav", Sound.class);
		manager.load("data/sounds/Dying.wav", Sound.class);
		manager.load("data/sounds/select.mp3", Sound.class);
		manager.load("data/sounds/lever.mp3", Sound.class);
		manager.load("data/sounds/water.wav", Sound.class);
		manager.load("data/sounds/swim.wav", Sound.class);
		manager.load("data/sounds/fence.wav", Sound.class);
		manager.load("data/sounds/tiger.mp3", Sound.class);
		manager.load("data/sounds/spring.wav", Sound.class);
		manager.load("data/sounds/drawing-sword.mp3", Sound.class);
		manager.load("data/sounds/stun.mp3", Sound.class);
		manager.load("data/sounds/zip.mp3", Sound.class);
		manager.load("data/sounds/inflating.wav", Sound.class);
		manager.load("data/sounds/deflating.wav", Sound.class);
		manager.load("data/sounds/dialog.wav", Sound.class);
		manager.load("data/sounds/walk.wav", Sound.class);
		manager.load("data/sounds/barulho-raio.mp3", Sound.class);
		manager.load("data/sounds/ballkick.mp3", Sound.class);
		manager.load("data/sounds/tennisballground.mp3", Sound.class);
		manager.load("data/sounds/racket.mp3", Sound.class);
		manager.load("data/sounds/Collision8-Bit.ogg", Sound.class);
	}
	
	/**
	 * Loads a slice of the queue on each call and returns true once nothing remains, so it is
	 * meant to be called every frame until it returns true.
	 */
	public static boolean updateManager() {
		return manager.update();
	} 
	
	/**
	 * manager.get throws if the asset is not fully loaded, so this must follow a true
	 * updateManager() result or finishLoading().
	 */
	public static void setVariables() {
		demoFont = manager.get("data/fonts/dialog2c.fnt", BitmapFont.class);
		
		panelFont = manager.get("data/fonts/panel.fnt", BitmapFont.class);
		panelSmallFont = manager.get("data/fonts/panel-small.fnt", BitmapFont.class);
		moneyFont = manager.get("data/fonts/money.fnt", BitmapFont.class);
		menuFont = manager.get("data/fonts/menu3.fnt", BitmapFont.class);
		titleFont = manager.get("data/fonts/title.fnt", BitmapFont.class);
		scoreFont = manager.get("data/fonts/score.fnt", BitmapFont.class);
		hintFont = manager.get("data/fonts/hint.fnt", BitmapFont.class);
		descFont = manager.get("data/fonts/desc.fnt", BitmapFont.class);
		
		atlas = manager.get("data/images/pop.pack", TextureAtlas.class);
		cineAtlas = manager.get("data/images/cine.pack", TextureAtlas.class);

		coinSound = manager.get("data/sounds/Pickup_Coin2.wav", Sound.class);
		jumpSound = manager.get("data/sounds/Jump.wav", Sound.class);
		hitSound = manager.get("data/sounds/Hit_Hurt3.wav", Sound.class);
		bigDoorSound = manager.get("data/sounds/big-door.wav", Sound.class);
		dieSound = manager.get("data/sounds/Dying.wav", Sound.class);
		selectSound = manager.get("data/sounds/select.mp3", Sound.class);
		leverSound = manager.get("data/sounds/lever.mp3", Sound.class);
		waterSound = manager.get("data/sounds/water.wav", Sound.class);
		swimSound = manager.get("data/sounds/swim.wav", Sound.class);
		fenceSound = manager.get("data/sounds/fence.wav", Sound.class);
		tigerSound = manager.get("data/sounds/tiger.mp3", Sound.class);
		springSound = manager.get("data/sounds/spring.wav", Sound.class);
		bladeSound = manager.get("data/sounds/drawing-sword.mp3", Sound.class);
		stunSound = manager.get("data/sounds/stun.mp3", Sound.class);
		zipSound = manager.get("data/sounds/zip.mp3", Sound.class);
		inflatingSound = manager.get("data/sounds/inflating.wav", Sound.class);
		deflatingSound = manager.get("data/sounds/deflating.wav", Sound.class);
		dialogSound = manager.get("data/sounds/dialog.wav", Sound.class);
		powerBlastSound = manager.get("data/sounds/barulho-raio.mp3", Sound.class);
		dialogSound = manager.get("data/sounds/dialog.wav", Sound.class);
		racketSound = manager.get("data/sounds/racket.mp3", Sound.class);
		tennisBallSound = manager.get("data/sounds/tennisballground.mp3", Sound.class);
		realSoccerBallSound = manager.get("data/sounds/ballkick.mp3", Sound.class);
		collisionEightSound = manager.get("data/sounds/Collision8-Bit.ogg", Sound.class);
		// Uses the untyped get(path) overload; the result type is inferred from the Sound field it
		// is assigned to.
		walkSound = manager.get("data/sounds/walk.wav");
        
        // These keys are the names other code uses to look sounds up, so renaming a key here
        // breaks those lookups.
        SoundManager.soundMapping.put("coinSound", coinSound);
		SoundManager.soundMapping.put("jumpSound", jumpSound);
		SoundManager.soundMapping.put("hitSound", hitSound);
		SoundManager.soundMapping.put("bigDoorSound", bigDoorSound);
		SoundManager.soundMapping.put("dieSound", dieSound);
		SoundManager.soundMapping.put("selectSound", selectSound);
		SoundManager.soundMapping.put("leverSound", leverSound);
		SoundManager.soundMapping.put("waterSound", waterSound);
		SoundManager.soundMapping.put("swimSound", swimSound);
		SoundManager.soundMapping.put("fenceSound", fenceSound);
		SoundManager.soundMapping.put("tigerSound", tigerSound);
		SoundManager.soundMapping.put("springSound", springSound);
		SoundManager.soundMapping.put("bladeSound", bladeSound);
		SoundManager.soundMapping.put("stunSound", stunSound);
		SoundManager.soundMapping.put("zipSound", zipSound);
		SoundManager.soundMapping.put("inflatingSound", inflatingSound);
		SoundManager.soundMapping.put("deflatingSound", deflatingSound);
		SoundManager.soundMapping.put("dialogSound", dialogSound);
		SoundManager.soundMapping.put("racketSound", racketSound);
		SoundManager.soundMapping.put("tennisBallSound", tennisBallSound);
		SoundManager.soundMapping.put("realSoccerBallSound", realSoccerBallSound);
		SoundManager.soundMapping.put("collisionEightSound", collisionEightSound);
		SoundManager.soundMapping.put("powerBlastSound", powerBlastSound);
		SoundManager.soundMapping.put("walkSound", walkSound);

	    // Passes each static Music field as it currently stands; no file is opened here.
	    addLoadedMusic(musicaUm, "musica-um");
		addLoadedMusic(dieguitoPinguim, "dieguito-pinguim");
		addLoadedMusic(ss3, "ss3");
		addLoadedMusic(electro, "electro");
		addLoadedMusic(lifelost, "lifelost");
		addLoadedMusic(musicaDois, "musica-dois");
		addLoadedMusic(musicaTres, "musica-tres");
		addLoadedMusic(musicaVitoria, "musica-vitoria");
		addLoadedMusic(musicaChefeA, "musica-chefe-a");
		addLoadedMusic(musicaFlutuar, "mf");
		addLoadedMusic(pingu, "pingu");

	}

	/**
	 * Returns the manager's loaded fraction, from 0 to 1, suitable for a loading bar while
	 * updateManager() runs.
	 */
	public static float getProgress() {
		return manager.getProgress();
	}

	/**
	 * Texture.setAssetManager lets libGDX reload managed textures through this manager after the
	 * graphics context is lost.
	 */
	public static void setMainAssetsManager() {
		Texture.setAssetManager(manager);
	}

	/**
	 * Swaps in a fresh manager with an empty queue, so create() must run again before
	 * setVariables() can find anything.
	 */
	public static void instanciateManager() {
		manager = new AssetManager();
	}
}
