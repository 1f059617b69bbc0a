package com.syranex.pinguim.album;

/*
 * Pacote de figurinhas
 */
public class StickerPackage {
}
