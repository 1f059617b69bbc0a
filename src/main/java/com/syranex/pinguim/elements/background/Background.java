/*
 * Plain data for one stage's background: a tint color, up to four image keys, per-layer vertical
 * offsets, tiling counts and layout flags that the renderers read on every draw.
 */
package com.syranex.pinguim.elements.background;

public class Background {
    public float r;
    public float g;
    public float b;
    public String filenameA;
    public String filenameB;
    public String filenameC;
    public String filenameD;

    public float shiftYA = 0;
    public float shiftYB = 0;
    public float shiftYC = 0;
    public float shiftYD = 0;

    public boolean fullD = false;
    public boolean vertical = false;
    public float divA = 1;

    public float repetitionsA = 1;
    public float repetitionsB = 1;
    public float repetitionsC = 1;
}
