package com.syranex.pinguim.elements;

/**
 * Facing direction of a sprite.
 */
public enum Direction {
    /**
     * Facing left.
     */
    LEFT,

    /**
     * Facing right.
     */
    RIGHT
}
