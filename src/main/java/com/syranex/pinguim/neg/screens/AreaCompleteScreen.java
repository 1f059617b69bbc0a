/*
 * Empty class with no fields or methods.
 */
package com.syranex.pinguim.neg.screens;

public class AreaCompleteScreen {
}
