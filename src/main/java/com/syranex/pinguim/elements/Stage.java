/*
 * Holds one playable stage: its Level, its record and inventory, and three object lists, with an
 * ObjectMapper kept in step with the main list. update ticks every object in objects,
 * foregroundObjects and backgroundObjects, removing each one whose enabled is false. It also adds
 * gameTime divided by TimeControlService.timeFactor to inventory.time. The deprecated draw walks
 * draw orders 0 to 6 and renders the tile map right after order 2.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.elements.background.Background;
import com.syranex.pinguim.neg.services.ChambersManager;
import com.syranex.pinguim.neg.services.ObjectMapper;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.TimeControlService;
import com.syranex.pinguim.neg.services.camera.CameraLock;

import java.util.ArrayList;
import java.util.List;

public class Stage {
	public String label = "";
	public final List<GameObject> objects = new ArrayList<GameObject>();
	/**
	 * Scratch list reused for each pass in update; its contents mean something only during update.
	 */
	public final List<GameObject> disposeObjects = new ArrayList<GameObject>();
	public final ObjectMapper objectMapper = new ObjectMapper();
	public Level level;
	public GameObject player;
	public StageRecord record;
	public final List<CameraLock> cameraLocks = new ArrayList<CameraLock>();
	public float finishTime = 12.0f;
	public boolean finished;
	public boolean drawLevel = true;
	public float gravity = 1000;
	public boolean freezeCamera = false;
	public boolean enableCompleteLevel = false;
	public final List<GameObject> foregroundObjects = new ArrayList<GameObject>();
	public final List<GameObject> backgroundObjects = new ArrayList<GameObject>();
	public Background background;
	public boolean openBonus = false;
	public String bonusName = "";
	public String musicName;
	public boolean fallingApart = false;
	
	public String mapName;
	public final ChambersManager chambersManager;
	public String nextStage;
	public boolean lastStage = false;
	public Inventory inventory;
	
	public Stage(String stageName, String filename) {
		mapName = filename;
		level = new Level(filename);
		inventory = new Inventory();
		// Null when StageManager.stageRecords has no entry for stageName.
		record = StageManager.stageRecords.getRecord(stageName);

		chambersManager = new ChambersManager(this);
	}

	public void update(float gameTime) {

		// The mapper is rebuilt from objects only when the two sizes differ.
		if (objects.size() != objectMapper.size()) {
			objectMapper.load(objects);
		}
		disposeObjects.clear();
		// The loop re-reads size on each step, so objects added during an update are updated in
		// the same pass; removals wait for removeAll.
		for (int i = 0; i < objects.size(); i++) {
			objects.get(i).update(gameTime);
			if (objects.get(i).enabled == false) {
				disposeObjects.add(objects.get(i));
			}
		}

		// Disabled objects leave objects and the mapper together, which keeps their sizes matching
		// for the check above.
		objects.removeAll(disposeObjects);
		objectMapper.removeAll(disposeObjects);
		inventory.time += gameTime / TimeControlService.timeFactor;

		disposeObjects.clear();
		for (int i = 0; i < foregroundObjects.size(); i++) {
			foregroundObjects.get(i).update(gameTime);
			if (foregroundObjects.get(i).enabled == false) {
				disposeObjects.add(foregroundObjects.get(i));
			}
		}

		foregroundObjects.removeAll(disposeObjects);
		disposeObjects.clear();
		for (int i = 0; i < backgroundObjects.size(); i++) {
			backgroundObjects.get(i).update(gameTime);
			if (backgroundObjects.get(i).enabled == false) {
				disposeObjects.add(backgroundObjects.get(i));
			}
		}

		backgroundObjects.removeAll(disposeObjects);
	}

	@Deprecated
	public void draw(float gameTime, SpriteBatch spriteBatch, OrthographicCamera camera) {

		spriteBatch.enableBlending();

		// Orders outside 0 to 6 are never drawn; the map lands above orders 0 to 2 and below 3 to
		// 6, so the default drawOrder 3 renders over it.
		for (int o = 0; o < 7; o++) {
			for (int i = 0; i < objects.size(); i++) {
				if (objects.get(i).drawOrder == o) {
					objects.get(i).draw(gameTime, spriteBatch);
				}
			}
			if (o == 2 && drawLevel) {
				level.draw(camera);
			}
		}

	}

}
