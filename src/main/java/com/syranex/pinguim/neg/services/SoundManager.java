/*
 * Plays music and sound effects through static state: one current Music, plus maps of sounds and
 * music by name. The enabled flag starts false and gates loading, playing, stopping, pausing and
 * sound effects; the volume setters, setNull, disposeAll and isCurrentMusic ignore it. If loading
 * fails, the current music becomes null, so later play calls do nothing.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.syranex.pinguim.assets.Assets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundManager {
	
	private static Music music;
	
	public static final Map<String, Sound> soundMapping = new HashMap<String, Sound>();
	public static final Map<String, Music> musicMapping = new HashMap<String, Music>();
	
	public static boolean enabled = false;
	
	public static void loadMusic(String music) {
		if(enabled) {
			// The previous track is stopped and disposed only while it is playing.
			if(SoundManager.music != null && SoundManager.music.isPlaying()) {
				SoundManager.music.stop();
				SoundManager.music.dispose();
			}
			SoundManager.music = musicMapping.get(music);
			try {
				SoundManager.music = Assets.loadMusic(music);
			} catch(GdxRuntimeException e) {
				SoundManager.music = null;
				Gdx.app.log("Music load error", "cannot load " + music);
			}
		}
	}
	
	public static void playMusic(boolean looping) {
		if(enabled) {
			// Skipping a track that is already playing lets this run every frame without
			// restarting it.
			if(music != null && !music.isPlaying()) {
				music.play();
				music.setLooping(looping);
			}
		}
	}
	
	public static void stopMusic() {
		if(enabled) {
			if(music != null)
				music.stop();
		}
	}
	
	/**
	 * Unlike the single-argument overload, this calls play even while the track is playing.
	 */
	public static void playMusic(boolean looping, float volume) {
		if(enabled) {
			if(music != null) {
				music.setVolume(volume);
				music.play();
				music.setLooping(looping);
			}
		}
	}
	
	public static void playSound(String sound, float volume) {
		if(enabled) {
			if(soundMapping.containsKey(sound))
				soundMapping.get(sound).play(volume);
		}
	}
	
	public static void pauseMusic() {
		if(enabled) {
			if(music != null && music.isPlaying())
				music.pause();
		}
	}
	
	public static void setNull() {
		music = null;
	}

	public static void disposeAll() {
		for (Iterator<String> iterator = soundMapping.keySet().iterator(); iterator.hasNext();) {
			String next = iterator.next();
			soundMapping.get(next).dispose();
		}
		for (Iterator<String> iterator = musicMapping.keySet().iterator(); iterator.hasNext();) {
			String next = iterator.next();
			if(musicMapping.get(next) != null)
				musicMapping.get(next).dispose();
		}
	}
	
	public static boolean isCurrentMusic(String musicName) {
		// An unknown name yields false.
		return musicMapping.get(musicName) == null ? false : musicMapping.get(musicName).equals(music);
	}
	
	public static void addMusicVolume(float impact) {
		if(music != null)
			music.setVolume(Math.max(0, Math.min(1, music.getVolume() + impact)));
	}
	
	public static void setMusicVolume(float value) {
		if(music != null)
			music.setVolume(value);
	}

}
