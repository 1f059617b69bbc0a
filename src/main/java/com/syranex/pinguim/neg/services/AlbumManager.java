/*
 * Declares an empty class with no fields or methods.
 */
package com.syranex.pinguim.neg.services;

public class AlbumManager {
}
