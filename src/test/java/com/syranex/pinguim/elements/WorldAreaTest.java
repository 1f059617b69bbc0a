/*
 * Loads the shipped world areas through StageManager and checks the stage-select map. Before any
 * stage is opened, no path exists. Once every stage of each area is opened, each stage's dot lies
 * inside its area's cell, and every ordered pair of stages has a path made of linked nodes.
 */
package com.syranex.pinguim.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.neg.services.StageManager;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WorldAreaTest {

	/** StageSelectScreen's area cells, 480x320 each, by area index; stage dots are 50x25. */
	static final int[][] CELLS = { { -270, -140 }, { -270, 180 }, { 210, 180 }, { 210, -140 }, { 690, -140 } };

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void theMapCursorWalksLinkedOpenStagesOfTheShippedAreas() {
		StageManager.loadWorldAreas();
		WorldArea zoo = StageManager.worldAreas.get(0);
		// New game: the cursor does not walk to a stage that is not open yet.
		assertTrue(zoo.getPath("faseum", "fasedois", new ArrayList<String>()).isEmpty());

		assertTrue(StageManager.worldAreas.size() >= 2);
		for (int i = 0; i < StageManager.worldAreas.size(); i++) {
			WorldArea area = StageManager.worldAreas.get(i);
			// Opening every stage ensures getPath is limited only by the links, not by progress.
			area.avaliableStageFilenames.clear();
			area.avaliableStageFilenames.addAll(area.stageFilenames);
			for (String a : area.stageFilenames) {
				Vector2 dot = area.mapPosition.get(a);
				// For example, a dot at (-250, 200) in area 1 fits: -250 ≥ -270, -200 ≤ 210, 200 ≥
				// 180 and 225 ≤ 500. An area beyond CELLS fails here.
				assertTrue(a, i < CELLS.length && dot.x >= CELLS[i][0] && dot.x + 50 <= CELLS[i][0] + 480
						&& dot.y >= CELLS[i][1] && dot.y + 25 <= CELLS[i][1] + 320);
				for (String b : area.stageFilenames) {
					// The path runs from b back to a, one linked node at a time.
					List<String> path = area.getPath(a, b, new ArrayList<String>());
					// Pairs include a stage with itself, which still needs a non-empty path that
					// both starts and ends with it.
					assertTrue(a + " -> " + b, path.size() > 0);
					assertEquals(b, path.get(0));
					assertEquals(a, path.get(path.size() - 1));
					// Walks from a's end toward b's end, checking each hop is a neighbour link in
					// that direction.
					for (int p = path.size() - 1; p > 0; p--) {
						assertTrue(path.get(p) + " -> " + path.get(p - 1), linked(area, path.get(p), path.get(p - 1)));
					}
				}
			}
		}
	}

	/**
	 * Returns true only when to is among from's neighbours, so links are checked one way.
	 */
	static boolean linked(WorldArea area, String from, String to) {
		for (WorldArea.MapNode node : area.mapNodes) {
			if (node.name.equals(from)) {
				for (WorldArea.MapNode neighbour : node.neighbors) {
					if (neighbour.name.equals(to)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
