/*
 * Holds one scripted input: a command, its trigger time and a keep flag.
 */
package com.syranex.pinguim.automoves;

import com.syranex.pinguim.neg.services.input.Command;

public class AutoMove {
	Command command;
	float time;
	boolean keep = false;
}
