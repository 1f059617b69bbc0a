/*
 * Plays a short run against StageManager without rendering. It records a death on faseum, clears
 * faseum and fasedois the way the goal and dialog code do, then reloads the map from the save. It
 * then checks that stages, areas, coins and deaths come back. Stages come from BareStage.allocate
 * with only a map name, an inventory and a record set. The test begins by deleting the save and
 * clearing StageManager's records, since both persist between tests, on disk and in static fields.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Inventory;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.StageRecord;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.RecordDeathComponent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class StageRecordsTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	/** The save goes to ./pinguino/save.txt under the working directory: never leave it there. */
	@After
	public void removeSave() {
		Gdx.files.local("pinguino").deleteDirectory();
	}

	@Test
	public void deathsAndClearsAreSavedAndReopenTheMap() throws Exception {
		Gdx.files.local("pinguino").deleteDirectory();
		StageManager.cleanRecords();

		// A new game loads faseum without a record (loadStage save=false); dying there is still recorded.
		Stage faseum = stage("faseum");
		assertNull(faseum.record);
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1450, -230, 50, 80);
		player.state = State.DYING;
		// The DYING state is what makes the component record a death. The 0.016 second delta is
		// about one frame at 60 frames per second. The assertion below shows the death reaches the
		// save even though faseum's record was null.
		new RecordDeathComponent().update(faseum, player, 0.016f);
		assertEquals(1, SaveLoadService.load().getRecord("faseum").deaths.size);

		// faseum's goal (next="fasedois"), then fasedois's dialog goal (goto="fasetres" openarea="aviario"),
		// in GoalComponent's and GameScreen's order.
		faseum.inventory.coins = 8;
		StageManager.recordInventory(faseum);
		StageManager.enableStage("fasedois");
		Stage fasedois = stage("fasedois");
		fasedois.inventory.coins = 3;
		StageManager.enableArea("aviario");
		StageManager.recordInventory(fasedois);
		StageManager.enableStage("fasetres");

		// Play on the start menu with this save: fresh areas, the saved records reapplied.
		StageManager.loadWorldAreas();
		// loadWorldAreas resets aviario to unavailable, so its availability afterwards can only
		// come from the saved records.
		assertFalse(StageManager.isAreaAvaliable("aviario"));
		StageManager.stageRecords = SaveLoadService.load();
		assertTrue(StageManager.enableStageFromRecord());

		StageRecord record = StageManager.stageRecords.getRecord("faseum");
		assertTrue(record.completed);
		assertEquals(8, record.maxCoins);
		assertEquals(1, record.deaths.size);
		// 11 = 8 coins from faseum + 3 from fasedois, added to the accumulated total as each
		// stage's inventory was recorded.
		assertEquals(11, StageManager.stageRecords.getAccumulatedCoins());
		// fasetres was opened but never cleared, so it has a record that is not completed.
		assertFalse(StageManager.stageRecords.getRecord("fasetres").completed);
		assertTrue(StageManager.getArea("zoo").avaliableStageFilenames.contains("fasedois"));
		assertTrue(StageManager.getArea("aviario").avaliableStageFilenames.contains("fasetres"));
	}

	/** A stage without its TMX map, whose tileset would need natives. */
	static Stage stage(String name) throws Exception {
		// Only the fields set below are filled in, and the TMX map is never loaded. world.record
		// is taken from the current records, so it is null for a stage that has never been played.
		Stage world = BareStage.allocate(Stage.class);
		world.mapName = name;
		world.inventory = new Inventory();
		world.record = StageManager.stageRecords.getRecord(name);
		return world;
	}
}
