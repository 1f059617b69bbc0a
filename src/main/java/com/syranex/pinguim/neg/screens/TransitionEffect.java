/*
 * Per-frame screen transition contract: start a fade, then call update each frame.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Screen;

public interface TransitionEffect {
	void update(float delta);
	void fadeIn(float delay);
	void fadeOut(float delay, Screen nextScreen);
	boolean done();
}
