/*
 * Plays out the loss of a life after the object starts dying. It stops the music, then plays the
 * life-lost music and sets the stage to finish and restart the same map.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SoundManager;

public class LostLifeComponent implements GameComponent {
	float deltaTime;
	int startStep = 0;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (object.state == State.DYING) {
			// Advances startStep by one on every update where the object is dying, and the switch
			// below acts on its value.
			startStep++;
		}

		switch (startStep) {
		case 1:
			deltaTime += delta;
			SoundManager.stopMusic();

			if(deltaTime > 1f) {
				startStep++;
			}

			break;
		case 2:
			deltaTime += delta;
			SoundManager.loadMusic("lifelost");
			SoundManager.playMusic(false);
			world.finished = true;
			// Using the current map name as the next stage makes the same map load again.
			world.nextStage=world.mapName;

			if(SoundManager.enabled) {
				// The stage waits longer before finishing when sound is on, so the life-lost music
				// can play.
				world.finishTime = 5f;
			}else {
				world.finishTime = 2f;
			}

			break;
		default:
			break;
		}
	}

}
