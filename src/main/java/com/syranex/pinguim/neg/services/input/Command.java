/*
 * Names the player actions that keys and touch zones can trigger.
 */
package com.syranex.pinguim.neg.services.input;

public enum Command {
	LEFT, RIGHT, UP, DOWN, RUN, DASH,
	PAUSE, KICK, JUMP;
}
