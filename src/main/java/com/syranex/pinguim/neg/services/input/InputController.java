/*
 * Turns keyboard keys and on-screen touch rectangles into Commands and collects the ones active
 * this frame into a shared static list. The static initializer fills the key map and builds a
 * touch layout, and setTouchControllerType rebuilds it for another mode. updateInput must run once
 * per frame before test: it clears the list, adds commands for held keys and for up to three touch
 * points, marks hit buttons pressed and updates idleTime. getTouchRectangles hands the buttons to
 * drawing code. All members are static, so every caller shares one mapping and one list.
 */
package com.syranex.pinguim.neg.services.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.neg.services.camera.Camera2D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InputController {

	public static final boolean dash = false;
	public static final int TOUCH_OFF = 0;
	public static final int TOUCH_CLASSIC = 1;
	public static final int TOUCH_MIMEO = 2;
	/**
	 * When false, updateInput ignores touch points and the classic pad is not built.
	 */
	public static boolean touchController = true;
	/**
	 * Picks the full-screen zone layout over the classic pad when the layout is built.
	 */
	public static boolean mimeoController = false;
	public static int touchOption = TOUCH_OFF;
	public static boolean enableKeys = true;
	/**
	 * Seconds since the last frame that had any command; updateInput either resets it or adds
	 * deltaTime.
	 */
	public static float idleTime = 0f;
	/**
	 * Read only while building the layout, so a change takes effect on the next
	 * setTouchControllerType call; when true it lifts LEFT, UP and RIGHT one row so the pad forms
	 * a plus above DOWN.
	 */
	public static boolean cross = false;

	/**
	 * Commands for this frame; the same command can appear more than once when several keys,
	 * touches or overlapping zones map to it.
	 */
	private static final List<Command> inputCommands = new ArrayList<Command>();
	private static final Map<Integer, Command> keyMap = new HashMap<Integer, Command>();
	/**
	 * Each value equals its button's own command; TouchButton has no equals, so buttons with equal
	 * rectangles stay separate entries.
	 */
	private static final Map<TouchButton, Command> touchMap = new HashMap<TouchButton, Command>();
	/**
	 * Reused for every touch point so no vector is allocated per touch.
	 */
	private static final Vector3 localPoint = new Vector3();

	static {
		keyMap.put(Keys.W, Command.UP);
		keyMap.put(Keys.S, Command.DOWN);
		keyMap.put(Keys.A, Command.LEFT);
		keyMap.put(Keys.D, Command.RIGHT);
		keyMap.put(Keys.B, Command.KICK);
		keyMap.put(Keys.SPACE, Command.JUMP);
		keyMap.put(Keys.P, Command.PAUSE);
		setupTouchControllers();
	}
	
	/**
	 * Values other than the three TOUCH_ constants fall to default and turn touch off; the layout
	 * is rebuilt either way.
	 */
	public static void setTouchControllerType(int control) {
		touchOption = control;
		switch (touchOption) {
		case TOUCH_OFF:
			touchController = false;
			break;
		case TOUCH_CLASSIC:
			touchController = true;
			mimeoController = false;
			break;
		case TOUCH_MIMEO:
			touchController = true;
			mimeoController = true;
			break;
		default:
			touchController = false;
			break;
		}
		setupTouchControllers();
	}

	private static void setupTouchControllers() {	
		// Cleared first so a rebuild never keeps buttons from the previous layout.
		touchMap.clear();
		float w = BlockIdGame.GAME_WIDTH;
		float h = BlockIdGame.GAME_HEIGHT;
		float crossAux = 0f;
		if (cross)
			crossAux = 1f;

		// Zones are fractions of the game size and overlap, so one touch can fire several
		// commands; a touch in the left third between heights 2h/3 and 4h/5 gives both LEFT and
		// UP.
		if (mimeoController) {
			touchMap.put(new TouchButton(new Rectangle(w - 100f, h - 100f, 90f, 90f), 
					Color.RED, Command.PAUSE), Command.PAUSE);
			touchMap.put(new TouchButton(new Rectangle(0, 0, w / 3, 4 * h / 5), 
					Color.BLUE, Command.LEFT), Command.LEFT);
			touchMap.put(new TouchButton(new Rectangle(w - w / 3, h / 5, w / 3, 3 * h / 5), 
					Color.BLUE, Command.RIGHT), Command.RIGHT);
			touchMap.put(new TouchButton(new Rectangle(0, 2 * h / 3, w, h / 3), 
					Color.BLUE, Command.UP), Command.UP);
			touchMap.put(new TouchButton(new Rectangle(w / 3, 0, w / 3, h / 3), 
					Color.BLUE, Command.DOWN), Command.DOWN);
			touchMap.put(new TouchButton(new Rectangle(5 * w / 6, 0, w / 6, h / 5), 
					Color.ORANGE, Command.KICK), Command.KICK);			
		} else {
			// With both flags off the map stays empty, so nothing is hit or drawn.
			if (touchController) {	
				float adjust = 1.2f;
				float ppcX = Gdx.graphics.getPpcX();
				float directionalSize = 90f * adjust;
				float directionalFullSize = 100f * adjust;
				float commandSize = 140f * adjust;
				float commandFullSize = 150f * adjust;
				boolean adjustPPC = true;
				// Below 108 pixels per centimetre every size scales by ppcX/108, with ppcX raised
				// to at least 85; for ppcX 96 a pad cell shrinks from 108 to 96 units and its
				// pitch from 120 to about 106.7, and ppcX 60 is treated as 85.
				if (adjustPPC && ppcX < 108) {
					ppcX = Math.max(85f, ppcX);
					directionalSize = directionalSize * ppcX / 108;
					directionalFullSize = directionalFullSize * ppcX / 108;
					commandSize = commandSize * ppcX / 108;
					commandFullSize = commandFullSize * ppcX / 108;
				}
				// Pad cells sit on a grid with pitch directionalFullSize, leaving a small gap:
				// LEFT in column 0, DOWN at column 1 row 0, UP at column 1 row 1, RIGHT in column
				// 2, with crossAux adding one row to LEFT, UP and RIGHT.
				touchMap.put(new TouchButton(new Rectangle(0, crossAux * directionalFullSize, 
						directionalSize, directionalSize), Color.BLUE, Command.LEFT), Command.LEFT);
				touchMap.put(new TouchButton(new Rectangle(directionalFullSize, 0,			
						directionalSize, directionalSize), Color.BLUE, Command.DOWN), Command.DOWN);
				touchMap.put(new TouchButton(new Rectangle(directionalFullSize, 
						crossAux * directionalFullSize + directionalFullSize, 
						directionalSize, directionalSize), Color.BLUE, Command.UP), Command.UP);
				touchMap.put(new TouchButton(new Rectangle(2 * directionalFullSize, 
						crossAux * directionalFullSize, directionalSize, directionalSize), 
						Color.BLUE, Command.RIGHT), Command.RIGHT);	
				// hidden diagonal zones: each one fires two directions at once
				TouchButton b1 = new TouchButton(new Rectangle(0, crossAux * directionalFullSize + 
						directionalFullSize, directionalSize, directionalSize), Color.BLUE, Command.LEFT);
				// Hidden buttons still hit-test but skip drawing; b1 and b2 share one rectangle,
				// as do b3 and b4.
				b1.visible = false;
				touchMap.put(b1, Command.LEFT);
				TouchButton b2 = new TouchButton(new Rectangle(0, crossAux * directionalFullSize + 
						directionalFullSize, directionalSize, directionalSize), Color.BLUE, Command.UP);
				b2.visible = false;				
				touchMap.put(b2, Command.UP);
				TouchButton b3 = new TouchButton(new Rectangle(2 * directionalFullSize, 
						crossAux * directionalFullSize + directionalFullSize, 
						directionalSize, directionalSize), Color.BLUE, Command.RIGHT);
				b3.visible = false;
				touchMap.put(b3, Command.RIGHT);	
				TouchButton b4 = new TouchButton(new Rectangle(2 * directionalFullSize, 
						crossAux * directionalFullSize + directionalFullSize, 
						directionalSize, directionalSize), Color.BLUE, Command.UP);
				b4.visible = false;
				touchMap.put(b4, Command.UP);
				TouchButton buttonJump = new TouchButton(new Rectangle(w - commandFullSize, 
						0, commandSize, commandSize), Color.ORANGE, Command.JUMP);
				touchMap.put(buttonJump, Command.JUMP);
				// Hidden cell just right of RIGHT, kept only when it clears the jump button so one
				// touch cannot fire both.
				TouchButton bExt = new TouchButton(new Rectangle(2 * directionalFullSize + directionalSize, 
						crossAux * directionalFullSize, directionalSize, directionalSize), Color.BLUE, Command.RIGHT);
				bExt.visible = false;
				if (!bExt.rectangle.overlaps(buttonJump.rectangle))
					touchMap.put(bExt, Command.RIGHT);
				
				Color jumpColor = Color.ORANGE;
				// KICK sits directly above JUMP in the same column; PAUSE takes the top-right
				// corner.
				touchMap.put(new TouchButton(new Rectangle(w - commandFullSize, commandFullSize, commandSize, commandSize), 
						jumpColor, Command.KICK), Command.KICK);
				touchMap.put(new TouchButton(new Rectangle(w - directionalFullSize, h - directionalFullSize, 
						directionalSize, directionalSize), Color.RED, Command.PAUSE), Command.PAUSE); 
			}
		}
	}

	public static void updateInput(final Camera2D camera, float deltaTime) {
		// Cleared first, so anything added through addCommand lasts until this next call.
		inputCommands.clear();
		if (enableKeys) {
			for (Integer key : keyMap.keySet()) {
				if (Gdx.input.isKeyPressed(key)) {
					inputCommands.add(keyMap.get(key));
				}
			}
			// Reset every frame so released buttons draw as idle; with touch off all buttons stay
			// idle.
			for (TouchButton b : touchMap.keySet()) {
				b.pressed = false;
			}
			if (touchController) {
				// Only pointers 0 to 2 are read, so a fourth finger is ignored.
				for (int f = 0; f < 3; f++) {
					if (Gdx.input.isTouched(f)) {
						localPoint.x = Gdx.input.getX(f);
						localPoint.y = Gdx.input.getY(f);
						camera.unproject(localPoint);
						// Subtracting the view's bottom-left corner (position minus half the
						// zoomed frustum) makes the point view-relative, the space the rectangles
						// use; with camera x 400, frustum width 800 and zoom 1 the shift is 0.
						localPoint.x -= (camera.position.x - (camera.frustumWidth * camera.zoom / 2f));
						localPoint.y -= (camera.position.y - (camera.frustumHeight * camera.zoom / 2f));
						// Every button containing the point fires, so overlapping zones and shared
						// hidden cells add several commands.
						for (TouchButton b : touchMap.keySet()) {
							if (b.contains(localPoint.x, localPoint.y)) {
								b.pressed = true;
								inputCommands.add(touchMap.get(b));
							}
						}
					}
				}
			}
		}
		// Commands from addCommand are cleared before this check, so they never reset idleTime.
		if (inputCommands.size() > 0)
			idleTime = 0f;
		else
			idleTime += deltaTime;
	}

	public static boolean test(Command c) {
		// Only membership counts; duplicates make no difference.
		return inputCommands.contains(c);
	}

	public static List<TouchButton> getTouchRectangles() {
		// A fresh list in HashMap order, but the buttons are shared, so their pressed flags stay
		// live.
		List<TouchButton> list = new ArrayList<TouchButton>();
		list.addAll(touchMap.keySet());
		return list;
	}
	
	public static void addCommand(Command c) {
		inputCommands.add(c);
	}
}
