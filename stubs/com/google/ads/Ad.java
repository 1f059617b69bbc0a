/*
 * Stand-in for the old AdMob SDK (com.google.ads), which no package registry serves. It holds only the
 * members this project calls, fetches nothing and shows no ads.
 */
package com.google.ads;

public interface Ad {
}
