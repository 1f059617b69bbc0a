/*
 * Lets plain JVM tests use Gdx.files, Gdx.app and Gdx.graphics. install assigns the three statics,
 * and the two interfaces are dynamic proxies built by proxy. zero supplies each proxy's return
 * value, so methods with primitive results don't fail when a null would be unboxed.
 */
package com.syranex.pinguim;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Sets the Gdx globals without loading natives: LwjglFiles; an Application whose preferences are
 * LwjglPreferences read afresh from user.home/.prefs on each call (as on a new start) and whose
 * other calls do nothing; a Graphics that answers zero (InputController reads getPpcX on load).
 */
public final class NoNativesGdx {

	private NoNativesGdx() {
	}

	public static void install() {
		Gdx.files = new LwjglFiles();
		Gdx.app = proxy(Application.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				if ("getPreferences".equals(method.getName())) {
					// args[0] is the preferences name. A new instance is built on every call, so
					// each load reads what was last flushed to disk.
					return new LwjglPreferences((String) args[0]);
				}
				// Any other Application method returns the zero or null of its return type, so
				// calls such as logging do nothing.
				return zero(method.getReturnType());
			}
		});
		Gdx.graphics = proxy(Graphics.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				return zero(method.getReturnType());
			}
		});
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// The proxy is defined in this class's class loader and implements only the given
		// interface.
		return type.cast(Proxy.newProxyInstance(NoNativesGdx.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * A handler that returns null for a primitive return type makes the proxy throw a
	 * NullPointerException, so the primitives get a zero. Object and void results get null.
	 */
	private static Object zero(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == float.class) return 0f;
		if (type == double.class) return 0d;
		return null;
	}
}
