package com.syranex.pinguim.elements;

import com.syranex.pinguim.neg.services.ObjectMapper;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A Stage built without its TMX map (whose tileset needs natives): its object lists, mapper and
 * inventory are set, level stays null. For components that read only those.
 */
public final class BareStage {

	private BareStage() {
	}

	public static Stage make(GameObject player) throws Exception {
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		Stage world = (Stage) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Stage.class);
		set(world, "objects", new ArrayList<GameObject>());
		set(world, "disposeObjects", new ArrayList<GameObject>());
		set(world, "objectMapper", new ObjectMapper());
		world.inventory = new Inventory();
		world.gravity = 1000;
		world.player = player;
		return world;
	}

	private static void set(Stage world, String name, Object value) throws Exception {
		Field f = Stage.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(world, value);
	}
}
