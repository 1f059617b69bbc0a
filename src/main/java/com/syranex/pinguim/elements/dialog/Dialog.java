/*
 * Loads a localized dialogue script and plays it as a typewriter. The constructor turns each XML
 * child into a Speech, and nextSpeech word-wraps the current speech into lines. Update then
 * reveals the lines one character at a time and waits for a tap between speeches. Callers poll
 * isFinished, and close skips to the end.
 */
package com.syranex.pinguim.elements.dialog;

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

public class Dialog {

	private static final int LINE_HEIGHT = 35;
	private static final int MAX_LINES = 4;

	private static final int SIZE_LIMIT = 23;

	private static final float SOUND_VOLUME = 0.15f;

	Subject currentSubject;

	public final List<Speech> speeches = new ArrayList<Speech>();

	/**
	 * index points at the next speech to load. linesToRead holds the wrapped target lines, and
	 * charsReaded holds the text revealed so far, with one entry per line at the same index.
	 */
	public int index = 0;
	public final List<String> linesToRead = new ArrayList<String>();
	public final List<String> charsReaded = new ArrayList<String>();
	int speechPos = 0, line = 0;

	int state = 0;

	final int STATE_WRITING = 0;
	final int STATE_IDLE = 1;
	final int STATE_FINISHED = 2;

	float writeDelay = 0.02f;
	float defaultWriteDelay = 0.12f;
	
	boolean justTouched = false;
	boolean touchedPreviously = false;

	/**
	 * Avatar width fraction from 0 to 1, used by drawAvatar to grow the avatar in.
	 */
	float switchTime = 0.0f;

	boolean playSound = false;

	final float AVATAR_WIDTH = 150;
	final float AVATAR_HEIGHT = 150;

	public Dialog(String filename) {

		XmlReader reader = new XmlReader();
		XmlReader.Element element = null;
		LanguagesManager lm = LanguagesManager.getInstance();

		try {
			element = reader.parse(Gdx.files.internal("data/dialogs/" + lm.getLanguage() + "/" + filename + ".xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Unknown subject names get a white subject with no avatar.
		for (int i = 0; i < element.getChildCount(); i++) {
			Speech s = new Speech();

			if (SubjectMap.subjectMap.containsKey(element.getChild(i).getAttribute("subject")))
				s.subject = SubjectMap.subjectMap.get(element.getChild(i).getAttribute("subject"));
			else {
				s.subject = new Subject();
				s.subject.name = element.getChild(i).getAttribute("subject");
				s.subject.color = Color.WHITE;
			}
			s.text = element.getChild(i).getText();
			speeches.add(s);
		}

		// Loads the first speech so currentSubject is set before any draw call.
		nextSpeech();
	}

	public void update(float delta) {
		// This is true only on the frame a touch begins, because it uses the touch state saved at
		// the end of the previous update.
		justTouched = !touchedPreviously && Gdx.input.isTouched();

		switch (state) {
		case STATE_WRITING:
			switchTime += 30 * delta;
			switchTime = Math.min(switchTime, 1);
			if (line >= linesToRead.size()) {
				state = STATE_IDLE;
				break;
			}
			if (!justTouched) {
				// The delay drains at 2 per second, or 6 while held. A reset to 0.12 therefore
				// reveals a character about every 0.06 s, or every 0.02 s while held.
				writeDelay -= 2 * delta;
				if (Gdx.input.isTouched())
					writeDelay -= 4 * delta;

				if (writeDelay <= 0) {
					writeDelay = defaultWriteDelay;
					// Toggling makes the sound play on every other character.
					playSound = !playSound;
					if (playSound) {
						SoundManager.playSound("dialogSound", SOUND_VOLUME);
					}

					String currentLine = charsReaded.get(line);

					// A completed line moves on to the next one; this tick adds no character.
					if (currentLine.equals(linesToRead.get(line))) {
						line++;
						speechPos = 0;
						break;
					}

					currentLine += (linesToRead.get(line)).charAt(speechPos);
					speechPos++;

					charsReaded.remove(line);
					charsReaded.add(line, currentLine);

				}
			}
			break;

		case STATE_IDLE:
			switchTime = 1;
			if (justTouched) {
				String currentAvatar = currentSubject.avatar;
				if (nextSpeech()) {
					switchTime = 0;
					// Keeps the avatar at full width when the next speaker uses the same avatar,
					// which skips the grow-in.
					if (currentSubject.avatar != null && currentSubject.avatar.equals(currentAvatar)) switchTime = 1;
					
					state = STATE_WRITING;
				} else {
					state = STATE_FINISHED;
				}

			}

			break;
		}
		touchedPreviously = Gdx.input.isTouched();
	}

	private boolean nextSpeech() {
		if (index < speeches.size()) {
			speechPos = 0;
			linesToRead.clear();
			linesToRead.addAll(getLines(speeches.get(index), SIZE_LIMIT));

			charsReaded.clear();
			line = 0;
			// Adds one empty string per line so update can replace entries by index.
			for (int i = 0; i < linesToRead.size(); i++) {
				charsReaded.add("");
			}

			currentSubject = speeches.get(index).subject;

			index++;
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Splits on single spaces. The token bn forces a break, and a word starts a new line when
	 * adding it would exceed sizeLimit characters. Each word keeps a trailing space.
	 */
	private List<String> getLines(Speech speech, int sizeLimit) {
		List<String> lines = new ArrayList<String>();
		String[] words = (speech.text).split(" ");
		String currentLine = "";
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals("bn") || (currentLine + words[i]).length() > sizeLimit) {
				lines.add(currentLine);
				if (!words[i].equals("bn"))
					currentLine = words[i] + " ";
				else
					currentLine = "";
			} else {
				currentLine += words[i] + " ";
			}
		}
		lines.add(currentLine);
		return lines;
	}

	public boolean isFinished() {
		return state == STATE_FINISHED;
	}

	public void drawText(SpriteBatch spritebatch, float textX, float textY) {
		Assets.demoFont.setColor(currentSubject.color);
		Assets.demoFont.draw(spritebatch, currentSubject.name, textX, textY);
		Assets.demoFont.setColor(Color.WHITE);

		int currentLine = 0;

		for (int i = 0; i < charsReaded.size(); i++) {
			if (!charsReaded.get(i).isEmpty())
				currentLine = i;
		}
		currentLine++;

		int shiftLine = 0;
		if (currentLine > 4)
			shiftLine = currentLine - MAX_LINES;

		for (int i = 0; i < charsReaded.size(); i++) {
			if (i - shiftLine >= 0)
				Assets.demoFont.draw(spritebatch, charsReaded.get(i), textX, textY - (i - shiftLine + 1) * LINE_HEIGHT);
		}
	}

	public void close() {
		// Consumes all remaining speeches, leaving the last one loaded.
		while (nextSpeech()) {

		}
		state = STATE_FINISHED;
	}

	public void drawAvatar(SpriteBatch spritebatch, int x, int y) {
		if (currentSubject.avatar != null)
			spritebatch.draw(Assets.atlas.findRegion(currentSubject.avatar), x - AVATAR_WIDTH + 100, y - AVATAR_HEIGHT
					+ 100, AVATAR_WIDTH * switchTime, AVATAR_HEIGHT);
	}

}
