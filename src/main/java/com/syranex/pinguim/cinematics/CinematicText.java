/*
 * Loads the speeches of a per-language XML file and shows them with a typewriter effect inside a
 * boxed panel. Each speech is word-wrapped into linesToRead, and update copies one character at a
 * time into the parallel list charsReaded, with a sound on alternate characters. Once every line
 * is shown the text goes idle; after autoTouchTime counts down it loads the next speech, or
 * finishes when none remain. drawText draws the revealed lines, scrolling so that at most four are
 * visible.
 */
package com.syranex.pinguim.cinematics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.SoundManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CinematicText {
	private static final int LINE_HEIGHT = 35;
	private static final int MAX_LINES = 4;
	private static final int SIZE_LIMIT = 34;
	private static final float SOUND_VOLUME = 0.15F;

	public final List<String> speeches = new ArrayList<String>();
	public int index = 0;
	public final List<String> linesToRead = new ArrayList<String>();

	public final List<String> charsReaded = new ArrayList<String>();
	public final List<Color> colors = new ArrayList<Color>();
	Color currentColor = Color.WHITE;
	int speechPos = 0;
	int line = 0;
	int state = 0;
	final int STATE_WRITING = 0;
	final int STATE_IDLE = 1;
	final int STATE_FINISHED = 2;
	float writeDelay = 0.02F;
	float defaultWriteDelay = 0.12F;
	boolean justTouched = false;
	boolean touchedPreviously = false;
	float switchTime = 0;
	boolean playSound = false;
	float autoTouchTime = 2;

	/**
	 * Each child element becomes one speech. Its optional colour is three dash-separated numbers
	 * divided by 10, so "10-5-0" gives (1.0, 0.5, 0.0); without one the colour is white.
	 */
	public CinematicText(String filename) {
		XmlReader reader = new XmlReader();
		XmlReader.Element element = null;
		LanguagesManager languagesManager = LanguagesManager.getInstance();
		try {
			element = reader.parse(Gdx.files.internal("data/cinematics/" + languagesManager.getLanguage() + "/"
					+ filename + ".xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < element.getChildCount(); i++) {
			if (element.getChild(i).getAttributes() != null
					&& element.getChild(i).getAttributes().containsKey("color")) {
				String[] colorCode = element.getChild(i).getAttribute("color").split("-");
				float r = Float.parseFloat(colorCode[0]) / 10;
				float g = Float.parseFloat(colorCode[1]) / 10;
				float b = Float.parseFloat(colorCode[2]) / 10;
				colors.add(new Color(r, g, b, 1F));
			} else {
				colors.add(Color.WHITE);
			}
			speeches.add(element.getChild(i).getText());
		}
		// Loads the first speech, so writing starts at once in the initial writing state.
		nextSpeech();
	}

	public void update(float delta) {
		// autoTouchTime only counts down while idle, so the simulated touch fires once, two
		// seconds after a speech is fully written.
		justTouched = autoTouchTime <= 0;
		if (justTouched) {
			autoTouchTime = 2;
		}

		switch (state) {
		case STATE_WRITING:
			switchTime += 30 * delta;
			switchTime = Math.min(switchTime, 1);
			if (line >= linesToRead.size()) {
				state = STATE_IDLE;
			} else if (!justTouched) {
				// Counting down at double speed makes each character take 0.06 seconds.
				writeDelay -= delta*2;
				if (writeDelay <= 0) {
					writeDelay = defaultWriteDelay;
					String currentLine = charsReaded.get(line);
					// A finished line costs one tick before the next line starts.
					if (currentLine.equals(linesToRead.get(line))) {
						line++;
						speechPos = 0;
					} else {
						// Toggling makes the sound play on every other character, and never for a
						// '-'.
						playSound = !playSound ? true : false;
						if (playSound && linesToRead.get(line).charAt(speechPos) != '-') {
							SoundManager.playSound("dialogSound", SOUND_VOLUME);
						}
						currentLine += linesToRead.get(line).charAt(speechPos);
						speechPos++;
						// The entry at the current line is swapped for the longer string, which
						// keeps the list aligned with linesToRead.
						charsReaded.remove(line);
						charsReaded.add(line, currentLine);
					}
				}
			}
			break;
		case STATE_IDLE:
			switchTime = 1;
			if (justTouched) {
				if (nextSpeech()) {
					state = STATE_WRITING;
				} else {
					state = STATE_FINISHED;
				}
			}
			autoTouchTime -= delta;
			break;
		}

		touchedPreviously = Gdx.input.isTouched();
	}

	/**
	 * Returns false once every speech is used, which sends update to the finished state. Otherwise
	 * it fills charsReaded with one empty string per wrapped line.
	 */
	private boolean nextSpeech() {
		if (index < speeches.size()) {
			speechPos = 0;
			linesToRead.clear();
			linesToRead.addAll(getLines(speeches.get(index), SIZE_LIMIT));
			charsReaded.clear();
			line = 0;
			for (int i = 0; i < linesToRead.size(); i++) {
				charsReaded.add("");
			}
			currentColor = colors.get(index);
			index++;
			return true;
		}
		return false;
	}

	/**
	 * Wraps greedily, ending each word with a space. The length check leaves out that space, so a
	 * line can reach sizeLimit + 1. A first word longer than the limit adds an empty line before
	 * it.
	 */
	private List<String> getLines(String speech, int sizeLimit) {
		List<String> lines = new ArrayList<String>();
		String[] words = speech.split(" ");
		String currentLine = "";
		for (int i = 0; i < words.length; i++) {
			if ((currentLine + words[i]).length() > sizeLimit) {
				lines.add(currentLine);
				currentLine = words[i] + " ";
			} else {
				currentLine = currentLine + words[i] + " ";
			}
		}
		lines.add(currentLine);
		return lines;
	}

	public void drawText(SpriteBatch spriteBatch, float baseX, float baseY) {
		drawBoard(spriteBatch, baseX, baseY);
		
		Assets.demoFont.setColor(currentColor);
		int lastFilledLine = 0;
		for (int i = 0; i < charsReaded.size(); i++) {
			if (!charsReaded.get(i).isEmpty()) {
				lastFilledLine = i;
			}
		}
		// Turns the index into a count; if nothing is revealed yet, the count is 1.
		lastFilledLine = lastFilledLine + 1;
		int shiftLine = 0;
		if (lastFilledLine > MAX_LINES) {
			shiftLine = lastFilledLine-MAX_LINES;
		}
		
		for (int i = 0; i < charsReaded.size(); i++) {
			if(i - shiftLine >= 0) {
				// Visible slot k is drawn at baseY - (k + 1) * 35.
				Assets.demoFont.draw(spriteBatch, charsReaded.get(i), baseX, baseY - (i-shiftLine + 1) * LINE_HEIGHT);				
			}
		}
		// The font is shared, so its colour is set back to white.
		Assets.demoFont.setColor(Color.WHITE);
	}
	
	public void drawBoard(SpriteBatch spriteBatch, float baseX, float baseY) {
		spriteBatch.draw(Assets.atlas.findRegion("caixa-cinematic"), baseX - 15, baseY - 195, 700, 180);
	}
}
