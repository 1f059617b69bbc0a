/*
 * States that GameObject.update compares to restart stateTime when they change.
 */
package com.syranex.pinguim.elements;

public enum State {
	STAND(), RUNNING(), JUMPING(), AIMING(), DRIBBLING(), DYING(), SHOOTING(), CHARGING(), FANFARRING(), ON(), OFF(), STUN(), ATTACKING(), SWIMMING(), ANGRY(), HIT(), FLOATING(), FLYING(), CRYING(),WAITING(), FADING_OUT(), FADING_IN(), LAUGHING(), TAUTING();

}
