/*
 * Loads a Tiled map by name from a fixed levels folder; both platform branches set the same
 * folder. getLevelsFromInternal chooses between the loader's default file resolver and external
 * storage. For example, the name w1 resolves to data/levels/world/android/tmx/w1.tmx.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.syranex.pinguim.BlockIdGame;

public class LevelBuilder {

	public static TiledMap getMap(String name) {

		String path = "";

		if (BlockIdGame.runningAndroid) {
			path = "data/levels/world/android/tmx/";
		} else {
			path = "data/levels/world/android/tmx/";
		}
		if (BlockIdGame.getLevelsFromInternal) {
			return new TmxMapLoader()
					.load(path + name + ".tmx");
		} else {
			return new TmxMapLoader(new ExternalFileHandleResolver())
					.load(path + name + ".tmx");
		}

	}

}
