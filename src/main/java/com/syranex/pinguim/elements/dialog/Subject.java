/*
 * Speaker data: display name, name color and optional avatar region name.
 */
package com.syranex.pinguim.elements.dialog;

import com.badlogic.gdx.graphics.Color;

public class Subject {
	public Color color;
	public String avatar;
	public String name;
}
