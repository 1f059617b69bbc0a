/*
 * Groups game objects into one array per object type, with each bucket created on first use.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;

import java.util.List;

/**
 * 
 *         Each object in a map is added in a key structure for easy find and
 *         improve performance it is sorted by objectType
 * 
 */
public class ObjectMapper {

	private final ArrayMap<ObjectType, Array<GameObject>> map = new ArrayMap<ObjectType, Array<GameObject>>();

	public void add(GameObject go) {
		if (!map.containsKey(go.objectType)) {
			map.put(go.objectType, new Array<GameObject>());
		}

		// A duplicate add is skipped; contains with false compares by equals, not by identity.
		if (!map.get(go.objectType).contains(go, false)) {
			map.get(go.objectType).add(go);
		}

	}

	/**
	 * Returns null for a type that was never added.
	 */
	public Array<GameObject> get(ObjectType type) {
		return map.get(type);
	}

	public void remove(GameObject go) {
		if (map.containsKey(go.objectType)) {
			// The bucket stays in place even when it empties, so contains still reports the type
			// afterwards.
			map.get(go.objectType).removeValue(go, false);
		}
	}

	/**
	 * Counts the types, not the objects.
	 */
	public int size() {
		return map.size;
	}

	public void load(List<GameObject> objects) {
		for (GameObject go : objects) {
			add(go);
		}

	}

	public void removeAll(List<GameObject> disposeObjects) {
		for (GameObject go : disposeObjects) {
			remove(go);
		}
	}

	public boolean contains(ObjectType objectType) {
		return map.containsKey(objectType);
	}

}
