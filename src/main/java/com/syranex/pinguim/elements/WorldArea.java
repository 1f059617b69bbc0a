/*
 * Describes a world-map area: its stages, which of them are unlocked, its links to neighbouring
 * areas, and a graph of MapNodes. generateMapNodes must run before addMapNode, because addMapNode
 * only links nodes that already exist by name. getPath then searches that graph, stepping only
 * onto unlocked stages.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldArea {
	public String name = "";
	public boolean avaliable = false;
	public final List<String> stageFilenames = new ArrayList<String>();
	public final List<String> avaliableStageFilenames = new ArrayList<String>();
	public final Map<String, Vector2> mapPosition = new HashMap<String, Vector2>();
	public final List<MapNode> mapNodes = new ArrayList<MapNode>();
	public String nextAreaUp = "";
	public String nextAreaDown = "";
	public String nextAreaLeft = "";
	public String nextAreaRight = "";

	/**
	 * Depth-first search that returns the shortest path it finds, listed from stageB back to
	 * stageA, or an empty list when stageB is unreachable. Each branch gets its own copy of
	 * visited, so the caller's list only gains stageA. Example: with A-B-C all unlocked, the
	 * result is [C, B, A].
	 */
	public List<String> getPath(String stageA, String stageB, List<String> visited) {
		List<String> path = new ArrayList<String>();

		visited.add(stageA);

		if (stageA.equals(stageB)) {
			path.add(stageB);
		} else {
			for (MapNode mn : mapNodes) {
				if (mn.name.equals(stageA)) {
					for (MapNode neigh : mn.neighbors) {
						if (!visited.contains(neigh.name) && avaliableStageFilenames.contains(neigh.name)) {
							List<String> tempPath = new ArrayList<String>();
							List<String> visitedList = new ArrayList<String>();
							visitedList.addAll(visited);

							tempPath.addAll(getPath(neigh.name, stageB, visitedList));

							if (tempPath.contains(stageB)) {
								tempPath.add(stageA);
								if (!path.contains(stageB)) {
									path.addAll(tempPath);
								} else {
									// Keeps the shorter candidate; on a tie, the path found first
									// stays.
									if (path.size() > tempPath.size()) {
										path.clear();
										path.addAll(tempPath);
									}
								}
							}
						}
					}
				}
			}
		}

		return path;
	}

	/**
	 * Links are one-way and only reach nodes made by generateMapNodes; unknown names are ignored.
	 */
	public void addMapNode(String nodeName, List<String> neighs) {
		for (MapNode mn : mapNodes) {
			if (mn.name.equals(nodeName)) {
				for (MapNode nodeN : mapNodes) {
					if (neighs.contains(nodeN.name)) {
						mn.neighbors.add(nodeN);
					}
				}
			}
		}
	}

	public void generateMapNodes() {
		for (String name : stageFilenames) {
			MapNode mn = new MapNode();
			mn.name = name;
			mapNodes.add(mn);
		}
	}
	
	public class MapNode {
		public String name;
		public final List<MapNode> neighbors = new ArrayList<MapNode>();
	}

}
