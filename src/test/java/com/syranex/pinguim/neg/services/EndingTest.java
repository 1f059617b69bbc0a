/*
 * Checks the data the game's ending needs: an open stage marked last, and the esgotofim stage with
 * its player object and dialog triggers. It also checks those dialogs and the nine ending
 * cinematic texts in both languages, the endcine atlas regions and the ending music files. A
 * second test follows DialogManager's static read-tracking: a closed dialog does not open again
 * until clearReaded runs. All files are read through Gdx.files internal paths after
 * NoNativesGdx.install.
 */
package com.syranex.pinguim.neg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.elements.WorldArea;
import com.syranex.pinguim.elements.dialog.Dialog;
import com.syranex.pinguim.elements.dialog.Speech;
import com.syranex.pinguim.elements.dialog.SubjectMap;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EndingTest {

	/**
	 * This is the directory holding each stage's object XML, named after the stage.
	 */
	static final String OBJECTS = "data/levels/world/android/objects/";

	/** The cinematic texts of the nine ending screens, in the order they are shown. */
	static final List<String> TEXTS = Arrays.asList("fim-saida", "fim-chegada-campo", "fim-olhos", "fim-penalties",
			"fim-ovni", "fim-imperador", "fim-sera", "fim-grito-diego", "fim-final");

	/**
	 * These are the region names that must all be present in endcine.pack.
	 */
	static final List<String> ENDCINE = Arrays.asList("bzang", "bzang-2", "chuvisco", "esgoto-saida",
			"fundo-tela-final", "olho-emocionado", "olho-final", "olho-nervoso", "ovni", "penalty-raio",
			"penalty-raio-2", "quadrinho1", "quadrinho2", "quadrinho3", "rastro", "romarinho-pulo", "trio-do-mal");

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	/**
	 * Parses an internal file into an XmlReader tree, and reading or parsing errors come out as
	 * IOException.
	 */
	static XmlReader.Element read(String path) throws IOException {
		return new XmlReader().parse(Gdx.files.internal(path));
	}

	@Test
	public void theEndingsDataIsWhole() throws IOException {
		// A stage marked last="true" is open on the map, so finishing it opens esgotofim (closeLastStage).
		StageManager.loadWorldAreas();
		boolean lastOpen = false;
		for (WorldArea area : StageManager.worldAreas) {
			for (String stage : area.avaliableStageFilenames) {
				// Defaulting a missing attribute to null means only an explicit "true" counts, and
				// only in an area marked available.
				lastOpen |= area.avaliable && "true".equals(read(OBJECTS + stage + ".xml").getAttribute("last", null));
			}
		}
		assertTrue(lastOpen);

		XmlReader.Element objects = read(OBJECTS + "esgotofim.xml").getChildByName("objects");
		// Its CloseEndingComponent is what the ending screen waits for when no goal is reached.
		assertNotNull(objects.getChildByName("ronaldinhoplayer"));

		List<String> dialogs = new ArrayList<String>();
		boolean ends = false;
		// Gathers every trigger's dialog file and notes whether any trigger has a goto attribute.
		for (XmlReader.Element trigger : objects.getChildrenByName("dialogtrigger")) {
			dialogs.add(trigger.getAttribute("filename"));
			ends |= trigger.getAttribute("goto", null) != null;
		}
		assertFalse(dialogs.isEmpty());
		// A dialog that opens a goal ends the stage once it is closed.
		assertTrue(ends);

		LanguagesManager lm = LanguagesManager.getInstance();
		List<String> english = new ArrayList<String>();
		// The English pass runs first and stores each text's first speech, and the Portuguese pass
		// must differ from it at the same index.
		for (String language : Arrays.asList("en_UK", "pt_BR")) {
			lm.loadLanguage(language);
			for (String name : dialogs) {
				Dialog dialog = new Dialog(name);
				assertFalse(name, dialog.speeches.isEmpty());
				for (Speech speech : dialog.speeches) {
					assertNotNull(name, speech.text);
					// Each speaker must be a key in SubjectMap, under its own name.
					assertTrue(speech.subject.name, SubjectMap.subjectMap.containsKey(speech.subject.name));
				}
			}
			for (int i = 0; i < TEXTS.size(); i++) {
				CinematicText text = new CinematicText(TEXTS.get(i));
				assertFalse(TEXTS.get(i), text.speeches.isEmpty());
				for (String speech : text.speeches) {
					// Four lines of 34 characters show at once.
					assertTrue(TEXTS.get(i), speech.length() <= 4 * 34);
				}
				// The list fills on the first pass only, because it reaches TEXTS.size() once
				// English is done.
				if (english.size() < TEXTS.size()) {
					english.add(text.speeches.get(0));
				} else {
					assertNotEquals(TEXTS.get(i), english.get(i), text.speeches.get(0));
				}
			}
		}
		// English is restored because LanguagesManager is a shared singleton.
		lm.loadLanguage("en_UK");

		TextureAtlasData atlas = new TextureAtlasData(Gdx.files.internal("data/images/endcine.pack"),
				Gdx.files.internal("data/images"), false);
		List<String> regions = new ArrayList<String>();
		for (TextureAtlasData.Region region : atlas.getRegions()) {
			regions.add(region.name);
		}
		assertTrue(regions.containsAll(ENDCINE));
		// Only that each music file exists is checked, and nothing is played.
		for (String music : Arrays.asList("musica-final-jogo", "musica-ets", "sunspot")) {
			assertTrue(music, Gdx.files.internal("data/music/" + music + ".mp3").exists());
		}
	}

	@Test
	public void skipClosesTheDialogAndTheEndingReopensIt() {
		// DialogManager is static, so its open dialog and read marks are cleared before the test.
		DialogManager.reset();
		DialogManager.openDialog("esgotofim-a");
		assertTrue(DialogManager.hasDialog());
		// The Skip button's closeDialog: the next update drops the dialog and the stage runs again.
		DialogManager.closeDialog();
		DialogManager.updateDialog(0.1f);
		assertFalse(DialogManager.hasDialog());
		// Opening the same dialog again does nothing, because closing it marked it as read.
		DialogManager.openDialog("esgotofim-a");
		assertFalse(DialogManager.hasDialog());
		// closeLastStage marks every dialog unread, so a replayed ending shows it again.
		DialogManager.clearReaded();
		DialogManager.openDialog("esgotofim-a");
		assertTrue(DialogManager.hasDialog());
	}
}
