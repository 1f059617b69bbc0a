/*
 * make allocates a Stage without running its constructor. It fills the private lists and mapper
 * through set and the public fields directly. allocate and set are also used by other tests to
 * build objects such as Level without their files.
 */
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
		Stage world = allocate(Stage.class);
		set(world, "objects", new ArrayList<GameObject>());
		set(world, "disposeObjects", new ArrayList<GameObject>());
		set(world, "objectMapper", new ObjectMapper());
		world.inventory = new Inventory();
		// Component tests built on this stage all share this gravity value.
		world.gravity = 1000;
		world.player = player;
		return world;
	}

	/** An instance of type whose constructor is not run, so its fields are left unset. */
	public static <T> T allocate(Class<T> type) throws Exception {
		// theUnsafe is the JDK-internal singleton, so this works only on a JVM that still exposes
		// sun.misc.Unsafe.
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
	}

	/** Sets a field declared by target's own class, final or not. */
	public static void set(Object target, String name, Object value) throws Exception {
		// Fields inherited from a superclass are not found here, and NoSuchFieldException is
		// thrown.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// setAccessible lets the call write private fields and final instance fields as well.
		f.set(target, value);
	}
}
