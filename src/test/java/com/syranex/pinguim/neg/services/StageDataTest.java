/*
 * Walks the stage graph outward from the world map and checks that every reachable stage's files
 * are present as internal files. It seeds a deque with the stages each world area lists plus two
 * fixed entry points, then pops stages and skips any already seen. For each stage it parses the
 * objects XML, checks the TMX map, music, background and a player object, and queues every stage
 * named by goals, closestage elements and dialog triggers. Area borders and openarea attributes
 * are checked against the area names read by StageManager.loadWorldAreas, which must run first.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.automoves.AutoMoveFactory;
import com.syranex.pinguim.elements.WorldArea;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StageDataTest {

	/**
	 * Root of the per-stage files: objects/<name>.xml describes a stage and tmx/<filename>.tmx
	 * holds its map.
	 */
	static final String LEVELS = "data/levels/world/android/";

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	/**
	 * Every stage on the map, and every stage a goal, closestage or dialog leads to, is shipped with what
	 * StageBuilder and GameScreen load; every openarea and border names an area of zooareas.xml.
	 */
	@Test
	public void everyStageReachedFromTheMapIsShipped() throws IOException {
		StageManager.loadWorldAreas();
		// Area names in load order. areas.get(0) is used as the default for a missing openarea
		// below, so an absent attribute always passes.
		List<String> areas = new ArrayList<String>();
		// "faseum" is Play on a new game, "esgotofim" follows a last stage.
		Deque<String> stages = new ArrayDeque<String>(Arrays.asList("faseum", "esgotofim"));
		for (WorldArea area : StageManager.worldAreas) {
			areas.add(area.name);
			stages.addAll(area.stageFilenames);
		}
		for (WorldArea area : StageManager.worldAreas) {
			for (String border : Arrays.asList(area.nextAreaUp, area.nextAreaDown, area.nextAreaLeft, area.nextAreaRight)) {
				// An empty border name means no neighbour on that side, and any other name must
				// belong to a loaded area. Calling isEmpty on a null border would throw, so every
				// border must be at least an empty string.
				assertTrue(border, border.isEmpty() || areas.contains(border));
			}
		}

		Set<String> seen = new HashSet<String>();
		while (!stages.isEmpty()) {
			String name = stages.pop();
			// A stage reached from several places is checked once. The seen set also stops cycles,
			// such as a goal leading back to an earlier stage, from looping forever.
			if (!seen.add(name)) {
				continue;
			}
			assertTrue(name, Gdx.files.internal(LEVELS + "objects/" + name + ".xml").exists());
			XmlReader.Element stage = new XmlReader().parse(Gdx.files.internal(LEVELS + "objects/" + name + ".xml"));
			// The objects XML's filename attribute names the TMX map, which need not match the
			// stage name.
			assertTrue(name, Gdx.files.internal(LEVELS + "tmx/" + stage.getAttribute("filename") + ".tmx").exists());
			assertTrue(name, Gdx.files.internal("data/music/" + stage.getChildByName("music").getAttribute("name") + ".mp3").exists());
			assertTrue(name, Gdx.files.internal("data/images/" + stage.getChildByName("background").getAttribute("name") + ".png").exists());
			XmlReader.Element objects = stage.getChildByName("objects");
			assertTrue(name, objects.getChildByName("player") != null || objects.getChildByName("ronaldinhoplayer") != null);

			List<String> next = new ArrayList<String>();
			for (XmlReader.Element goal : objects.getChildrenByNameRecursively("goal")) {
				// A next attribute may list several stages separated by semicolons, and each is
				// queued. The one-argument getAttribute throws if a goal has no next attribute.
				next.addAll(Arrays.asList(goal.getAttribute("next").split(";")));
			}
			for (XmlReader.Element close : objects.getChildrenByNameRecursively("closestage")) {
				// A closestage without next defaults to the current stage's name. That name is
				// already in seen, so it queues nothing new but still counts as an exit for the
				// check below.
				next.addAll(Arrays.asList(close.getAttribute("next", name).split(";")));
				assertTrue(name, areas.contains(close.getAttribute("openarea", areas.get(0))));
			}
			for (XmlReader.Element trigger : objects.getChildrenByNameRecursively("dialogtrigger")) {
				// Each dialog file must exist for both languages, en_UK and pt_BR.
				for (String language : Arrays.asList("en_UK", "pt_BR")) {
					String dialog = "data/dialogs/" + language + "/" + trigger.getAttribute("filename") + ".xml";
					assertTrue(dialog, Gdx.files.internal(dialog).exists());
				}
				// Only triggers with a goto lead to other stages, and their openarea is checked
				// the same way as closestage's.
				if (trigger.getAttribute("goto", null) != null) {
					next.addAll(Arrays.asList(trigger.getAttribute("goto").split(";")));
					assertTrue(name, areas.contains(trigger.getAttribute("openarea", areas.get(0))));
				}
			}
			// Each stage ends somewhere, so the map comes back.
			assertFalse(name, next.isEmpty());
			stages.addAll(next);

			for (XmlReader.Element script : objects.getChildrenByNameRecursively("autoscript")) {
				// Each autoscript the stage names must build a script that is not already finished
				// when created.
				assertFalse(name, AutoMoveFactory.createScript(script.getAttribute("filename")).isFinished());
			}
		}
	}
}
