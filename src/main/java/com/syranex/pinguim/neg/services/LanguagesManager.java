/*
 * Keeps one lazily created string table for the interface. Its constructor loads the default
 * language, so getString works before any language is chosen. loadLanguage clears and refills a
 * single shared map, so every caller sees a switch at once. The three draw helpers measure the
 * text with the font and centre it vertically in a rectangle, with centre, left or right
 * horizontal alignment.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the current language and its strings, read from data/strings/<language>.xml. The language
 * code is also the folder name of the dialogs and cinematics.
 */
public class LanguagesManager {

	public static final String DEFAULT_LANGUAGE = "en_UK";

	/**
	 * Created on the first getInstance call and kept for the rest of the run.
	 */
	private static LanguagesManager instance;

	/**
	 * Set by loadLanguage, so it starts as DEFAULT_LANGUAGE.
	 */
	private String language;

	private final Map<String, String> strings = new HashMap<String, String>();

	private LanguagesManager() {
		loadLanguage(DEFAULT_LANGUAGE);
	}

	public static LanguagesManager getInstance() {
		if (instance == null) {
			instance = new LanguagesManager();
		}
		return instance;
	}

	/**
	 * Replaces the current table with the one of the given language.
	 */
	public void loadLanguage(String language) {
		XmlReader.Element rootElement = null;
		try {
			rootElement = new XmlReader().parse(Gdx.files.internal("data/strings/" + language + ".xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The previous strings are dropped before the new ones are read, so keys missing from the
		// new file fall back to the key itself in getString.
		this.language = language;
		strings.clear();
		for (int i = 0; i < rootElement.getChildCount(); i++) {
			XmlReader.Element stringElement = rootElement.getChild(i);
			// Each child element gives one entry, with its key attribute as the key and its text
			// as the value; a key repeated in the file keeps its last text.
			strings.put(stringElement.getAttribute("key"), stringElement.getText());
		}
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * A key with no text in the table is returned as it is.
	 */
	public String getString(String key) {
		String value = strings.get(key);
		return value == null ? key : value;
	}

	public void drawStringInRectangle(BitmapFont font, SpriteBatch batch, String text, Rectangle bounds) {
		TextBounds textBounds = font.getBounds(text);
		// Example: bounds at x 0 and y 0, 200 wide and 40 high, with text 80 wide and 20 high,
		// gives x (200 - 80) / 2 = 60 and y (40 + 20) / 2 = 30, which is half the text height
		// above the rectangle's middle line.
		font.draw(batch, text, bounds.x + (bounds.width - textBounds.width) / 2, bounds.y + (bounds.height + textBounds.height) / 2);
	}

	public void drawStringAlignLeft(BitmapFont font, SpriteBatch batch, String text, Rectangle bounds) {
		TextBounds textBounds = font.getBounds(text);
		// Only x differs from drawStringInRectangle: the text starts at the rectangle's left edge.
		font.draw(batch, text, bounds.x, bounds.y + (bounds.height + textBounds.height) / 2);
	}

	public void drawStringAlignRight(BitmapFont font, SpriteBatch batch, String text, Rectangle bounds) {
		TextBounds textBounds = font.getBounds(text);
		// The text's right end meets the rectangle's right edge. For example, width 200 and text
		// 80 wide start the text at x + 120.
		font.draw(batch, text, bounds.x + bounds.width - textBounds.width, bounds.y + (bounds.height + textBounds.height) / 2);
	}
}
