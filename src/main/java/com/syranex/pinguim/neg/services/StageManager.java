/*
 * Holds the game's global progress in static fields and switches screens as stages open and close.
 * loadWorldAreas builds the world areas from the area XML and replaces stageRecords with an empty
 * set. Saved records must therefore be assigned after it and before enableStageFromRecord merges
 * them into area and stage availability. Loading, closing and completing a stage write the records
 * through SaveLoadService and pick the next screen, and a shared coin pool pays for bonus screens.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.StageRecord;
import com.syranex.pinguim.elements.StageRecords;
import com.syranex.pinguim.elements.WorldArea;
import com.syranex.pinguim.neg.screens.EndingScreenTheRevelation;
import com.syranex.pinguim.neg.screens.FreeStyleBonusScreen;
import com.syranex.pinguim.neg.screens.GameScreen;
import com.syranex.pinguim.neg.screens.LevelEditorScreen;
import com.syranex.pinguim.neg.screens.NewPenaltyScreen;
import com.syranex.pinguim.neg.screens.NewStartScreen;
import com.syranex.pinguim.neg.screens.StageSelectScreen;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StageManager {

	/**
	 * Filled by loadWorldAreas in XML order; a reload clears it, so the list object stays the same
	 * and only its content changes.
	 */
	public static final List<WorldArea> worldAreas = new ArrayList<WorldArea>();
	/**
	 * Saved progress; loadWorldAreas and cleanRecords swap in a new empty instance.
	 */
	public static StageRecords stageRecords = new StageRecords();
	
	public static WorldArea selectedArea;
	/**
	 * When set, the next loadStage of the same stage starts the player at its position; loading
	 * any other stage clears it.
	 */
	public static CheckPoint checkPoint;

	public static void loadWorldAreas(){
		worldAreas.clear();
		stageRecords = new StageRecords();
		XmlReader reader = new XmlReader();
		XmlReader.Element element= null;
		int i = 0;
		String path = "";
		if(BlockIdGame.runningAndroid){
			path = "data/levels/world/android/areas/zooareas.xml";
		}
		else{
			path = "data/levels/world/android/areas/zooareas.xml";
		}
		try {
			element = reader.parse(Gdx.files.internal(path));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Each child of the root element describes one area.
		for(int j = 0; j<element.getChildCount();j++){
			WorldArea wa = new WorldArea();
			wa.name = element.getChild(j).getAttribute("name");
			// An area is available when it has an initial attribute at all, whatever its value,
			// unlike stages, which need initial="true".
			if(element.getChild(j).getAttributes().containsKey("initial")){
				wa.avaliable = true;
			}
			else{
				wa.avaliable = false;
			}
			// The stages section is required; every child named stage is listed in order, and
			// children with other names are skipped.
			XmlReader.Element elementStages = element.getChild(j).getChildByName("stages");
			for(i = 0; i<elementStages.getChildCount();i++){
				if("stage".equals(elementStages.getChild(i).getName())){
					wa.stageFilenames.add(elementStages.getChild(i).getAttribute("name"));
					if(elementStages.getChild(i).getAttributes().containsKey("initial") 
							&& elementStages.getChild(i).getAttribute("initial").equals("true")){
						Gdx.app.log("load stage", elementStages.getChild(i).getAttribute("name"));
						wa.avaliableStageFilenames.add(elementStages.getChild(i).getAttribute("name"));
					}
					// The map position comes from the x and y attributes, so a stage without
					// numeric values makes the whole load throw.
					Vector2 pos = new Vector2();
					pos.x = Float.parseFloat(elementStages.getChild(i).getAttribute("x"));
					pos.y = Float.parseFloat(elementStages.getChild(i).getAttribute("y"));
					wa.mapPosition.put(elementStages.getChild(i).getAttribute("name"),pos);
				}
			}
			// Runs once every stage position of the area is in mapPosition, and before the path
			// nodes are read.
			wa.generateMapNodes();

			//nos
			XmlReader.Element elementPathNodes = element.getChild(j).getChildByName("pathnodes");
			// Path nodes are optional; each node lists its neighbours as child elements with a
			// name attribute.
			if(elementPathNodes!=null){
				for(i = 0; i<elementPathNodes.getChildCount();i++){
					XmlReader.Element elementNode = elementPathNodes.getChild(i);
					String nodeName = elementNode.getAttribute("name");
					List<String> neighs = new ArrayList<String>();
					for(int l = 0; l<elementNode.getChildCount();l++){
						neighs.add(elementNode.getChild(l).getAttribute("name"));
					}
					wa.addMapNode(nodeName,neighs);
				}
			}

			XmlReader.Element elementBorders = element.getChild(j).getChildByName("borders");
			// Borders name the area reached from each side; unknown sides are ignored, and a
			// repeated side keeps its last entry.
			if(elementBorders!=null){
				for(i = 0; i<elementBorders.getChildCount();i++){
					XmlReader.Element elementNode = elementBorders.getChild(i);
					String areaName = elementNode.getAttribute("name");
					String side = elementNode.getAttribute("side");
					if("up".equals(side)){
						wa.nextAreaUp = areaName;
					}
					if("down".equals(side)){
						wa.nextAreaDown = areaName;
					}
					if("left".equals(side)){
						wa.nextAreaLeft = areaName;
					}
					if("right".equals(side)){
						wa.nextAreaRight = areaName;
					}
				}
			}

			worldAreas.add(wa);
		}
	}

	/**
	 * Each area's availability is overwritten from the records, replacing the XML initial flag;
	 * returns true when at least one area ends up available.
	 */
	public static boolean enableStageFromRecord(){
		boolean enabled = false;
		for(WorldArea wa : worldAreas){
			wa.avaliable = stageRecords.isAreaAvaliable(wa.name);
			if(wa.avaliable){
				enabled = true;
			}
		}
		
		// Each stage that has a record is added once to its area's playable list; stages already
		// playable from the XML stay playable.
		for(int wa = 0; wa < worldAreas.size(); wa++){
			for(int st = 0; st < worldAreas.get(wa).stageFilenames.size(); st++){
				String stageName = worldAreas.get(wa).stageFilenames.get(st);
				StageRecord sr = stageRecords.getRecord(stageName);
				if(sr!=null){
					if(!worldAreas.get(wa).avaliableStageFilenames.contains(stageName)){
						worldAreas.get(wa).avaliableStageFilenames.add(worldAreas.get(wa).stageFilenames.get(st));
					}
				}
			}
		}
		
		return enabled;
	}

	/**
	 * Coins taken from the accumulated pool per bonus, e.g. 45 coins leave 15.
	 */
	public static final int BONUS_COINS_NEEDED = 30;
	/**
	 * Counts bonuses opened without a name: an odd count shows the penalty screen and an even
	 * count the free-style screen, so they alternate, starting with the penalty.
	 */
	private static int bonusCount = 0;
	private static boolean instantBonus = false;

	/**
	 * With save set, a record is created and written before the stage is built, so the stage is
	 * recorded even if it is never completed.
	 */
	public static void loadStage(BlockIdGame game, String filename,boolean save){
		if(save){
			stageRecords.createRecord(filename);
			SaveLoadService.save(stageRecords);
		}
		Stage world = StageBuilder.getStage(filename);
		world.mapName = filename;
		if(checkPoint!=null){
			loadCheckPoint(filename, world);
		}
		GameScreen ts = new GameScreen(game, world);
		game.setScreen(ts, 0.4f, 0.8f);
	}

	private static void loadCheckPoint(String filename, Stage world) {
		// A checkpoint belongs to one stage: it places the player only on that stage and is
		// discarded on any other.
		if(checkPoint.stageName.equals(filename)){
			world.player.bounds.x = checkPoint.position.x;
			world.player.bounds.y = checkPoint.position.y;
		}
		else{
			checkPoint = null;
		}
	}

	public static void loadStage(BlockIdGame game,String filename){
		loadStage(game, filename, true);
	}

	public static void closeLastStage(BlockIdGame game) {
		SaveLoadService.save(stageRecords);
		DialogManager.clearReaded();
		game.setScreen(new EndingScreenTheRevelation(game,StageBuilder.getStage("esgotofim")),1f,2f);
	}

	public static void closeStage(BlockIdGame game){
		// Records are saved before the screen changes; with no area available the player returns
		// to the start screen instead of the stage map.
		SaveLoadService.save(stageRecords);
		boolean goToMap = false;
		for(WorldArea wa : worldAreas){
			if(wa.avaliable){
				goToMap = true;
			}
		}
		if(goToMap){
			if(instantBonus && stageRecords.getAccumulatedCoins()>=BONUS_COINS_NEEDED){
				stageRecords.addAccumulatedCoins(-BONUS_COINS_NEEDED);
				bonusCount++;
				if(bonusCount%2==0){
					game.setScreen(new FreeStyleBonusScreen(game), 0.4f, 0.8f);
				}
				else{
					game.setScreen(new NewPenaltyScreen(game), 0.4f, 0.8f);
				}
			}
			else{
				game.setScreen(new StageSelectScreen(game),0.4f,0.8f);
			}
		}
		else{
			game.setScreen(new NewStartScreen(game), 0.4f, 0.8f);
		}
	}

	/**
	 * Makes nextStage playable in the area that lists it, creates its record, refreshes the area
	 * records and saves; a stage that is already playable or unknown changes nothing.
	 */
	public static void enableStage(String nextStage){
		for(int i = 0; i< worldAreas.size();i++){
			for(int j = 0; j < worldAreas.get(i).stageFilenames.size();j++){
				if(worldAreas.get(i).stageFilenames.contains(nextStage)){
					if(!worldAreas.get(i).avaliableStageFilenames.contains(nextStage)){
						worldAreas.get(i).avaliableStageFilenames.add(nextStage);
						stageRecords.createRecord(nextStage);
						stageRecords.updateWorldAreaRecords(worldAreas);
						SaveLoadService.save(stageRecords);
					}
				}
			}	
		}
	}

	/**
	 * Coins and time keep the larger of the stored and new values, and the stage is marked
	 * completed and stamped with the local date and a 12-hour time with an AM/PM marker.
	 */
	public static void recordInventory(Stage world){
		StageRecord record = stageRecords.getRecord(world.mapName);
		if(record == null){
			record = new StageRecord(world.mapName);
		}
		record.maxCoins = Math.max(record.maxCoins, world.inventory.coins);
		record.bestTime = Math.max(record.bestTime, world.inventory.time);
		record.completed = true;

		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
		Date date = new Date();
		record.date = dateFormat.format(date);

		stageRecords.updateRecord(record);
		stageRecords.updateWorldAreaRecords(worldAreas);
		// All coins of the run go to the bonus pool, not only the gain over the best result.
		stageRecords.addAccumulatedCoins(world.inventory.coins);
		SaveLoadService.save(stageRecords);
	}

	/**
	 * Changes only the in-memory flag; nothing is saved here.
	 */
	public static void enableArea(String enableArea) {
		for(WorldArea wa : worldAreas){
			if(enableArea.equals(wa.name)){
				wa.avaliable = true;
			}
		}
	}

	public static void loadEditStage(BlockIdGame game,String filename) {
		loadEditStage(game, filename,0,0);
	}
	public static void loadEditStage(BlockIdGame game,String filename,float x, float y) {
		Stage world = StageBuilder.getStage(filename);
		world.mapName = filename;
		LevelEditorScreen lsc = new LevelEditorScreen(game,world);
		// The camera starts at the given point; the shorter overload uses the origin.
		lsc.camera.position.x = x;
		lsc.camera.position.y = y;
		game.setScreen(lsc,0.1f,0.1f);
	}

	/**
	 * Each newly enabled stage is saved separately through enableStage.
	 */
	public static void enableAll(){
		for(WorldArea wa : worldAreas){
			wa.avaliable = true;
			for(String st : wa.stageFilenames){
				enableStage(st);
			}
		}
	}

	public static boolean isAreaAvaliable(String name) {
		for(WorldArea wa : worldAreas){
			if(wa.name.equals(name) && wa.avaliable){
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null for unknown names and also for areas that are not yet available.
	 */
	public static WorldArea getArea(String name) {
		for(WorldArea wa : worldAreas){
			if(wa.name.equals(name)){
				if(wa.avaliable){
					return wa;
				}
			}
		}
		return null;
	}

	/**
	 * Rereads the XML, which empties the records and restores the initial availability flags
	 * without saving.
	 */
	public static void cleanRecords() {
		loadWorldAreas();	
	}

	public static void openBonus(BlockIdGame game, String bonusName) {
		// With too few coins nothing happens, with no screen change and no save. Otherwise coins
		// are spent and saved before switching: an empty name alternates through bonusCount,
		// "freestyle" opens the free-style screen, and any other name opens the penalty screen.
		if(stageRecords.getAccumulatedCoins()>=BONUS_COINS_NEEDED){
			stageRecords.addAccumulatedCoins(-BONUS_COINS_NEEDED);
			SaveLoadService.save(stageRecords);
			if(bonusName.isEmpty()){
				bonusCount++;
				if(bonusCount%2==0){
					game.setScreen(new FreeStyleBonusScreen(game), 0.4f, 0.8f);
				}
				else{
					game.setScreen(new NewPenaltyScreen(game), 0.4f, 0.8f);
				}
			}
			else if("freestyle".equals(bonusName)){
				game.setScreen(new FreeStyleBonusScreen(game), 0.4f, 0.8f);
			}
			else{
				game.setScreen(new NewPenaltyScreen(game), 0.4f, 0.8f);
			}
		}
	}

}
