/*
 * Holds the camera in chambers and switches the music while a chamber is locked.
 * handleCameraChambers advances by each delta it receives. With no active chamber, it picks a
 * locked chamber whose bounds contain the camera. With an active one, it waits for all lockers to
 * be disabled or for the timer to run out, then restores the stage music. activeChamber and
 * musicPlaying carry this state from one call to the next.
 */
package com.syranex.pinguim.neg.services;

import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;
import com.syranex.pinguim.neg.services.camera.CameraChamber;

import java.util.ArrayList;
import java.util.List;

public class ChambersManager {
	
	public CameraChamber activeChamber;
	public final List<CameraChamber> cameraChambers = new ArrayList<CameraChamber>();
	/**
	 * Set once the chamber music has started so it is not reloaded on every call, and cleared on
	 * unlock so the next chamber starts its own music.
	 */
	public boolean musicPlaying = false;
	
	Stage world;

	public ChambersManager(Stage world) {
		this.world = world;
	}
	
	public void handleCameraChambers(Camera2D camera, float delta) {
		if(activeChamber != null) {
			if(activeChamber.unlock) {
				activeChamber = null;
				if(!SoundManager.isCurrentMusic(world.musicName)) {
					SoundManager.loadMusic(world.musicName);
					SoundManager.playMusic(true);
				}
				musicPlaying = false;
			} else {
				if(activeChamber.useLockers) {
					int disableCount = 0;
					for(int i = 0; i < activeChamber.lockers.size(); i++) {
						if(!activeChamber.lockers.get(i).enabled)
							disableCount++;
					}
					// An empty lockers list gives 0 == 0, so a chamber with no lockers unlocks on
					// its first call.
					if(disableCount == activeChamber.lockers.size())
						activeChamber.unlock = true;
				} else {
					// For example, time 3 with delta 0.5 first drops below zero on the seventh
					// call.
					activeChamber.time -= delta;
					if(activeChamber.time < 0) {
						activeChamber.unlock = true;
					}
				}
				if(!activeChamber.unlock) {
					if(!musicPlaying) {
						if(activeChamber.musicLockers.isEmpty()) {
							SoundManager.loadMusic(activeChamber.musicName);;
							SoundManager.playMusic(true);
							musicPlaying = true;
						} else {
							// Music stays stopped while any music locker is still enabled and also
							// listed in lockers. Once none count, the list is cleared and the next
							// call loads the chamber music.
							SoundManager.stopMusic();
							int disableCount = 0;
							for(int i = 0; i < activeChamber.musicLockers.size(); i++) {
								if(activeChamber.lockers.contains(activeChamber.musicLockers.get(i))
										&& activeChamber.musicLockers.get(i).enabled)
									disableCount++;
							}
							if(disableCount == 0)
								activeChamber.musicLockers.clear();
						}
					}
				}
			}
		} else {
			checkCameraChambersTrapCollision(camera);
		}
	}
	
	private void checkCameraChambersTrapCollision(Camera2D camera) {
		for(int i = 0; i < cameraChambers.size(); i++) {
			cameraChambers.get(i).bounds.x -= 1;
			cameraChambers.get(i).bounds.y -= 1;
			cameraChambers.get(i).bounds.width += 2;
			cameraChambers.get(i).bounds.height += 2;
			if(cameraChambers.get(i).bounds.contains(camera.getRectangle())) {
				if(!cameraChambers.get(i).unlock)
					activeChamber = cameraChambers.get(i);
			}
			cameraChambers.get(i).bounds.x += 1;
			cameraChambers.get(i).bounds.y += 1;
			cameraChambers.get(i).bounds.width -= 2;
			cameraChambers.get(i).bounds.height -= 2;
		}
	}

}
