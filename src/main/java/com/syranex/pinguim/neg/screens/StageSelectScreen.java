/*
 * Runs the map screen where the player picks a world area and then a stage in it, as a state
 * machine held in the static field state. update() advances that machine: it zooms and pans the
 * camera between the area view (ZOOM_AREA) and the stage view (ZOOM_STAGE), clamps the camera and
 * moves the cursor. Taps are handled in onTouchUp and swipes in onTouchDragged, while draw()
 * renders from the same shared fields. StageManager.selectedArea is the main shared switch: a
 * non-null value makes update() enter the stage view and null makes it return to the area view.
 * show() builds every button, the cursor and its animation, so it has to run before update() or
 * draw() are called.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.WorldArea;
import com.syranex.pinguim.neg.services.BigAdsController;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class StageSelectScreen extends BaseScreen{
	/**
	 * Invisible DECORATION objects that serve as hit rectangles and draw positions for each world
	 * area, in StageManager.worldAreas order.
	 */
	final List<GameObject> areaButtons = new ArrayList<GameObject>();
	final List<GameObject> stageButtons = new ArrayList<GameObject>();
	/**
	 * Grows while in STATE_SELECT_STAGE and is reset to 0 in any other state, so the stage pop-in
	 * and flag effects replay every time the stage view is entered.
	 */
	float stageEffectTime = 0; 

	/**
	 * Both maps are keyed by the button objects themselves, so every lookup depends on the
	 * equality GameObject provides.
	 */
	final Map<GameObject, WorldArea>areaMapping = new HashMap<GameObject, WorldArea>();
	final Map<GameObject, String>stageMapping = new HashMap<GameObject, String>();
	
	/**
	 * These defaults apply unless the constructor matches a known frustum width. The transition
	 * formulas divide by ZOOM_AREA - ZOOM_STAGE, so the two values must differ.
	 */
	float ZOOM_AREA = 1.62f;
	float ZOOM_STAGE = 0.7f;
	/**
	 * Each TRANSITING state runs a camera animation in update() and hands over to a SELECT state
	 * when it finishes.
	 */
	final int STATE_SELECT_AREA = 0;
	final int STATE_TRANSITING_SELECT_STAGE = 1;
	final int STATE_SELECT_STAGE = 2;
	final int STATE_TRANSITING_SELECT_AREA = 3;
	final int STATE_TRANSITING_BETWEEN_AREAS = 4;
	
	/**
	 * Static, like selectedStageButton, selectedStageName and oldStageButtons, so its value
	 * carries over into any new instance of this screen.
	 */
	static int state = 0;
	
	//camera position on select stage state
	final Vector2 cameraPositionStage = new Vector2(0, 0);
	/**
	 * Set once in show() to the area-view centre and used as the target when zooming back out.
	 */
	final Vector2 cameraPositionArea = new Vector2(0, 0);
	
	static GameObject selectedStageButton;
	static String selectedStageName;
	GameObject buttonClose;
	
	final int STAGE_BUTTON_WIDTH = 50;
	final int STAGE_BUTTON_HEIGHT = 25;
	GameObject buttonBack, buttonOkay;
	GameObject pressedButton;
	/**
	 * Units per second, because updateCursor multiplies the velocity by delta.
	 */
	final float CURSOR_VELOCITY = 60.0f;
	float animationTime = 0.0f;
	Animation cursorAnimation;
	/**
	 * Area buttons are laid out as a grid of cells this size, starting at MAP_POSITION_X/Y.
	 */
	final int AREA_BUTTON_WIDTH = 480;
	final int AREA_BUTTON_HEIGHT = 320;
	//map position in distance of one background w/h
	final int MAP_POSITION_X = -270;
	final int MAP_POSITION_Y = -140;
	
	GameObject cursor, targetCursor;
	
	//stage blink stack
	final Stack<GameObject> cursorPath = new Stack<GameObject>();
	
	//background and title
	/**Rectangle représentando os limites da área do mapa. Quando a câmera estiver 
	 * em visão de área esse retângulo é a área onde o usuário pode seceionar as áreas*/
	final Rectangle screenLimits = new Rectangle(0, 0, 0, 0);
	final Rectangle titleBounds = new Rectangle(0, 0, 0, 0);
	/**
	 * colorIndex is the current wallpaper tint. colorTransition counts down from 1 to 0 over one
	 * second while drawWallPaper blends in from the previous colour.
	 */
	int colorIndex = 0;
	final Array<Color> colors = new Array<Color>();
	float colorTransition = 0.0f;
	final Color backgroundColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	final float BACKGROUND_VELOCITY = 10.0f;
	float backgroundOffset;
	
	final Color highlightColor = new Color(1.0f, 1.0f, 0.0f, 1.0f);
	/**
	 * Reused each frame in draw() to unproject the touch point when testing area highlights.
	 */
	final Vector3 testHighlight = new Vector3();
	
	/**
	 * Counts down from 1.0. update() uses 1 - value as the pan progress, so the pan between areas
	 * lasts one second.
	 */
	float transitionBetweenAreasTime = 0.0f;
	final Vector2 oldAreaPosition = new Vector2();
	
	final int BUTTON_SIZE = 60;
	GameObject buttonPenalty;
	
	/**
	 * Filled just before a stage or the editor is loaded with this screen's buttons for the
	 * available stages of the selected area.
	 */
	final static List<GameObject> oldStageButtons = new ArrayList<GameObject>();
	
	public StageSelectScreen(BlockIdGame game) {
		super(game);
		//setup background color cycling
		colors.add(new Color(0.0f, 0.8f, 0.2f, 1.0f));
		colors.add(new Color(0.0f, 0.5f, 0.5f, 1.0f));
		colors.add(new Color(0.0f, 0.2f, 0.8f, 1.0f));
		colors.add(new Color(0.2f, 0.0f, 0.8f, 1.0f));
		colors.add(new Color(0.5f, 0.0f, 0.5f, 1.0f));
		colors.add(new Color(0.8f, 0.0f, 0.2f, 1.0f));
		colors.add(new Color(0.8f, 0.2f, 0.0f, 1.0f));
		colors.add(new Color(0.5f, 0.5f, 0.0f, 1.0f));
		colors.add(new Color(0.2f, 0.8f, 0.0f, 1.0f));
		
		// Only exact frustum widths of 1280 or 960 replace the zoom pair. Any other width keeps
		// 1.62/0.7.
		if(camera.frustumWidth == 1280){
			ZOOM_AREA = 1.3f;
			ZOOM_STAGE = 0.45f;
		}
		if(camera.frustumWidth == 960){
			ZOOM_AREA = 1.6f;
			ZOOM_STAGE = 0.5f;
		}

		transitionEffect = new ImageScaleTransitionEffect(game, camera, Assets.atlas.findRegion("romarinho1sb"), 44.0f, 87.5f, 3);
	}
	
	@Override
	public void show() {
		// The frustum terms cancel out, so the centre is the middle of a 440 by 485 region, x =
		// 220 and y = 242.5, whatever the frustum size.
		camera.position.x = (camera.frustumWidth/2 )+ ((440 - camera.frustumWidth)/2); 
		camera.position.y = (camera.frustumHeight/2) + ((485 - camera.frustumHeight)/2);
		cameraPositionArea.x = camera.position.x;
		cameraPositionArea.y = camera.position.y;
		
		// The rectangle seen at ZOOM_AREA around the area centre, padded by 10 units below and 10
		// above. Example: frustum width 800 at 1.62 gives width 1296 and x = -648 + 220 = -428.
		screenLimits.x = ((camera.frustumWidth/2) *ZOOM_AREA * -1) + cameraPositionArea.x;
		screenLimits.y = ((camera.frustumHeight/2) *ZOOM_AREA * -1) + cameraPositionArea.y - 10;
		screenLimits.width = camera.frustumWidth * ZOOM_AREA;
		screenLimits.height = camera.frustumHeight * ZOOM_AREA + 20;
		
		titleBounds.x = ((camera.frustumWidth/2) *ZOOM_AREA * -1) + cameraPositionArea.x;
		// The title sits 70 units above the top edge of the unzoomed view. Its height of 2 is what
		// drawStringInRectangle receives.
		titleBounds.y = cameraPositionArea.y + (camera.frustumHeight/2) + 70;
		titleBounds.width = camera.frustumWidth * ZOOM_AREA;
		titleBounds.height = 2;
		
		//initialize area buttons
		for(int i = 0; i < StageManager.worldAreas.size(); i++){
			int bx = 0;
			int by = 0;
			
			int originX = MAP_POSITION_X;
			int originY = MAP_POSITION_Y;
			// Index 0 is the origin cell, 1 is above it, 2 is above and to the right, 3 is to the
			// right and 4 is two cells to the right. Any index above 4 falls to default and is
			// placed at (0,0).
			switch(i){
				case 0:
					bx = originX;
					by = originY;
					break;
				case 1:
					bx = originX;
					by = originY + AREA_BUTTON_HEIGHT;
					break;
				case 2:
					bx = originX + AREA_BUTTON_WIDTH;
					by = originY + AREA_BUTTON_HEIGHT;
					break;
				case 3:
					bx = originX + AREA_BUTTON_WIDTH;
					by = originY;
					break;
				case 4:
					bx = originX + AREA_BUTTON_WIDTH*2;
					by = originY;
					break;
				default: break;
			}
			GameObject button = ObjectFactory.getObject(ObjectType.DECORATION, bx, by, AREA_BUTTON_WIDTH, AREA_BUTTON_HEIGHT);
			areaMapping.put(button, StageManager.worldAreas.get(i));
			areaButtons.add(button);
		}

		// The real positions of back and okay are set by arrangeStageState each time the stage
		// view is entered.
		buttonBack = ObjectFactory.getObject(ObjectType.DECORATION, 25, 75, BUTTON_SIZE, BUTTON_SIZE);
		buttonOkay = ObjectFactory.getObject(ObjectType.DECORATION, 25, 75, BUTTON_SIZE, BUTTON_SIZE);
		buttonClose = ObjectFactory.getObject(ObjectType.DECORATION, 650, 500, BUTTON_SIZE*2, BUTTON_SIZE*2);
		buttonPenalty = ObjectFactory.getObject(ObjectType.DECORATION, 325, 75, 50, 50);
		
		SoundManager.loadMusic("ss3");
		SoundManager.playMusic(true,0.5f);
		
		//load stage buttons
		createAllStageButtons();

		cursor = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0, 35, 42);
		
		//movendo o personagem na fase de seleção de mapas devido ao teste auto automático de fase
		if(StageManager.selectedArea != null){
			//mover cursor e marcar fase selecionada com o cursor
			if(AutoMoveStageSelectCursor.autoMove){
				String selectedStage = AutoMoveStageSelectCursor.target;
				for (WorldArea wa : StageManager.worldAreas){
					if(!wa.equals(StageManager.selectedArea)){
						for(String name : wa.stageFilenames){
							if(name.equals(selectedStage)){
								selectedStageName = selectedStage;
								StageManager.selectedArea = wa;
								AutoMoveStageSelectCursor.autoMove = false;
								for(GameObject button : stageButtons){
									if(stageMapping.get(button).equals(selectedStageName)){
										selectedStageButton = button;
									}
								}
							}
						}
					}
				}
			}
			// Jumps straight into the stage view without the zoom-in animation.
			state = STATE_SELECT_STAGE;
			camera.zoom = ZOOM_STAGE;
			cursor.visible = true;
			// The cursor is placed on the previous selection first. If auto-move is still set, the
			// selection changes just below, and updateCursor then walks the cursor from the old
			// stage to the new one.
			putCursorInSelectedStage();
			if(AutoMoveStageSelectCursor.autoMove){
				selectedStageName = AutoMoveStageSelectCursor.target;
				for(GameObject button : stageButtons){
					if(stageMapping.get(button).equals(selectedStageName)){
						selectedStageButton = button;
					}
				}
				AutoMoveStageSelectCursor.autoMove = false;
			}
			
			
			// camera.zoom is already ZOOM_STAGE here, which arrangeStageState needs to place back
			// and okay at the corners of the zoomed view.
			for(GameObject button : areaMapping.keySet()){
				if(areaMapping.get(button).equals(StageManager.selectedArea)){
					cameraPositionStage.x = button.bounds.x + button.bounds.width/2;
					cameraPositionStage.y = button.bounds.y + button.bounds.height/2;
					arrangeStageState();
				}
			}
			// selectedStageButton is static and may refer to a button from an earlier show().
			// Looking it up again by selectedStageName picks this instance's matching button.
			if(selectedStageButton != null){
				for(GameObject button : stageMapping.keySet()){
					if(stageMapping.get(button).equals(selectedStageName)){
						selectedStageButton = button;
					}
				}
				
			}
		} else {
			// Selects whichever area lists the target stage. update() then sees a non-null
			// selectedArea; in STATE_SELECT_AREA that starts the zoom-in.
			if(AutoMoveStageSelectCursor.autoMove){
				selectedStageName = AutoMoveStageSelectCursor.target;
				for(WorldArea wa : StageManager.worldAreas){
					for(String name : wa.stageFilenames){
						if(name.equals(selectedStageName)){
							StageManager.selectedArea = wa;
						}
					}
				}
				for(GameObject button : stageButtons){
					if(stageMapping.get(button).equals(selectedStageName)){
						selectedStageButton = button;
					}
				}
				AutoMoveStageSelectCursor.autoMove = false;
			}
			// Zooms out only when no area ended up selected.
			if(StageManager.selectedArea == null){
				camera.zoom = ZOOM_AREA;
			}
		}
		
		
		// Two frames of 0.4 seconds each, looped, for the map cursor.
		cursorAnimation = new Animation(0.4f, Assets.atlas.findRegion("romarinho-mapa-2"),
				Assets.atlas.findRegion("romarinho-mapa-1"));
		cursorAnimation.setPlayMode(Animation.LOOP);
		
		BlockIdGame.admobController.showAd();
		
		// The flag is consumed, so the big ad shows at most once per time it is set.
		if(BigAdsController.showBigAd){
			BlockIdGame.admobController.showBigAd();
			BigAdsController.showBigAd = false;
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void update(float delta) {
		switch(state){
			case STATE_SELECT_AREA:
				buttonBack.visible = false;
				buttonOkay.visible = false;
				// onTouchUp sets selectedArea when an available area is tapped, and that starts
				// the zoom-in here.
				if(StageManager.selectedArea != null){
					state = STATE_TRANSITING_SELECT_STAGE;
				}
				if(Gdx.input.isKeyPressed(Keys.BACK)){
					goToInitialScreen();
				}
				break;
			case STATE_TRANSITING_SELECT_STAGE:
				// Zoom drops by one unit per second. Progress is 1 - (zoom -
				// ZOOM_STAGE)/(ZOOM_AREA - ZOOM_STAGE), for example zoom 1.16 with 1.62/0.7 gives
				// 0.5. Because it is applied to the current position each frame, the pan eases in.
				if(camera.zoom > ZOOM_STAGE){
					camera.zoom -= delta;
					camera.position.x = Interpolation.linear.apply(camera.position.x, cameraPositionStage.x, 1 - (camera.zoom - ZOOM_STAGE)/(ZOOM_AREA - ZOOM_STAGE));
					camera.position.y = Interpolation.linear.apply(camera.position.y, cameraPositionStage.y,  1 - (camera.zoom - ZOOM_STAGE)/(ZOOM_AREA - ZOOM_STAGE));
	
					// Keeps the visible rectangle, frustum/2 * zoom on each side of centre, inside
					// screenLimits.
					camera.position.x = Math.max(camera.position.x, screenLimits.x + (camera.frustumWidth/2) * camera.zoom);
					camera.position.x = Math.min(camera.position.x, screenLimits.x + screenLimits.width - (camera.frustumWidth/2 * camera.zoom));
					camera.position.y = Math.max(camera.position.y, screenLimits.y + camera.frustumHeight/2 * camera.zoom);
					camera.position.y = Math.min(camera.position.y, screenLimits.y + screenLimits.height - (camera.frustumHeight/2) * camera.zoom);
				} else {
					camera.zoom = ZOOM_STAGE;
					state = STATE_SELECT_STAGE;
					arrangeStageState();
					buttonBack.visible = true;
					buttonOkay.visible = true;
					// The last stage is chosen only when nothing is selected yet, so an existing
					// selection survives the zoom-in.
					if(selectedStageButton == null && StageManager.selectedArea != null){
						selectLastStage();
					}
					putCursorInSelectedStage();
				}
				break;
			case STATE_SELECT_STAGE:
				// The BACK key clears the area, and the check just below reacts in the same frame.
				if(Gdx.input.isKeyPressed(Keys.BACK)){
					clearSelectedArea();
				}
				if(StageManager.selectedArea == null){
					state = STATE_TRANSITING_SELECT_AREA;
					buttonBack.visible = false;
					buttonOkay.visible = false;
					// Clearing the static selection lets the next area entered default to its last
					// stage.
					selectedStageButton = null;
					selectedStageName = "";
				} 
				updateCursor(delta);
				break;
			case STATE_TRANSITING_SELECT_AREA:
				if(camera.zoom < ZOOM_AREA){
					camera.zoom += delta;
					// Progress rises from 0 to 1 as zoom grows back towards ZOOM_AREA. No clamping
					// is applied on the way out.
					camera.position.x = Interpolation.linear.apply(camera.position.x, cameraPositionArea.x,  (camera.zoom - ZOOM_STAGE)/(ZOOM_AREA - ZOOM_STAGE));
					camera.position.y = Interpolation.linear.apply(camera.position.y, cameraPositionArea.y,  (camera.zoom - ZOOM_STAGE)/(ZOOM_AREA - ZOOM_STAGE));
				} else {
					camera.zoom = ZOOM_AREA;
					state = STATE_SELECT_AREA;
				}
				break;
			case STATE_TRANSITING_BETWEEN_AREAS:
				transitionBetweenAreasTime -= delta;
				if(transitionBetweenAreasTime > 0){
					Interpolation interpolation = Interpolation.circle;
					// Circle interpolation from the old area centre to the new one. Zoom stays at
					// its current value during the pan.
					camera.position.x = interpolation.apply(oldAreaPosition.x, cameraPositionStage.x,  1 - transitionBetweenAreasTime);
					camera.position.y = interpolation.apply(oldAreaPosition.y, cameraPositionStage.y,  1 - transitionBetweenAreasTime);
					camera.position.x = Math.max(camera.position.x, screenLimits.x + (camera.frustumWidth /2) * camera.zoom);
					camera.position.x = Math.min(camera.position.x, screenLimits.x + screenLimits.width - (camera.frustumWidth/2 * camera.zoom));
					camera.position.y = Math.max(camera.position.y, screenLimits.y + camera.frustumHeight/2 * camera.zoom);
					camera.position.y = Math.min(camera.position.y, screenLimits.y + screenLimits.height - (camera.frustumHeight/2) * camera.zoom);
				} else {
					camera.zoom = ZOOM_STAGE;
					state = STATE_SELECT_STAGE;
					arrangeStageState();
					buttonBack.visible = true;
					buttonOkay.visible = true;
					if(StageManager.selectedArea != null){
						// Unlike the zoom-in, this always replaces the selection with the new
						// area's last stage.
						selectLastStage();
					}
					putCursorInSelectedStage();
				}
				break;
		}

		// Recomputed every frame from the current touch. draw() uses it to show pressed images.
		pressedButton = null;
		if(Gdx.input.isTouched()){
			Vector3 localPoint = new Vector3();
			localPoint.x = Gdx.input.getX();
			localPoint.y = Gdx.input.getY();
			// Converts the screen pixel position into world coordinates of the camera.
			camera.unproject(localPoint);
			checkPressedButton(localPoint.x, localPoint.y);
		}
	}

	protected void selectLastStage() {
		//particular: last stage of the list;
		String lastStage = StageManager.selectedArea.avaliableStageFilenames.get(StageManager.selectedArea.avaliableStageFilenames.size() - 1);
		for(GameObject button : stageMapping.keySet()){
			if(stageMapping.get(button).equals(lastStage)){
				selectedStageButton = button;
				selectedStageName = stageMapping.get(button);
			}
		}
		
	}

	protected void callLevelEditor() {
		
		// Records the available buttons exactly as the okay path does. This needs both
		// selectedArea and selectedStageButton to be non-null.
		oldStageButtons.clear();
		for(GameObject b : stageButtons){
			if(StageManager.selectedArea.avaliableStageFilenames.contains(stageMapping.get(b))){
				oldStageButtons.add(b);
			}
		}
		
		StageManager.loadEditStage(game, stageMapping.get(selectedStageButton));
	}

	private void putCursorInSelectedStage() {
		if(selectedStageButton != null){
			// Centres the cursor on the button. Zeroing velocity makes updateCursor check on its
			// next call whether a path is needed.
			cursor.bounds.x = selectedStageButton.bounds.x + selectedStageButton.bounds.width/2 - (cursor.bounds.width/2);
			cursor.bounds.y = selectedStageButton.bounds.y + selectedStageButton.bounds.height/2 - (cursor.bounds.height/2);
			cursor.velocity.x = 0;
			cursor.velocity.y = 0;
		}
	}
	
	private void updateCursor(float delta) {
		animationTime += delta;
		if(selectedStageButton != null){
			cursor.visible = true;
			
			// A path decision is made only while the cursor is stopped. If it overlaps the
			// selected button it is done; otherwise a path is built when none is pending.
			if(cursor.velocity.x == 0 && cursor.velocity.y == 0){
				if(selectedStageButton.bounds.overlaps(cursor.bounds)){ //is near enough to consider done to move
					cursorPath.clear();
				//if arrive with some imprecision, traverse again
				} else {
					if(cursorPath.empty())
						buildCursorPath(cursor, selectedStageButton);
				}
			}
			
			//if not already in this place
			if(cursorPath.isEmpty()){
				cursor.velocity.x = 0;
				cursor.velocity.y = 0;
			} else {
				//whe arrives enout in a stage, go to next target
				GameObject target = cursorPath.peek();
				
				// Arrival test: the waypoint centre must fall inside a box half the cursor's size,
				// centred on it. For a 35x42 cursor that means within 8.75 units horizontally and
				// 10.5 units vertically.
				stageBoundCenter.x = cursorPath.peek().bounds.x + cursorPath.peek().bounds.width/2;
				stageBoundCenter.y = cursorPath.peek().bounds.y + cursorPath.peek().bounds.height/2;
				
				
				halfCursorBounds.x = cursor.bounds.x;
				halfCursorBounds.y = cursor.bounds.y;
				halfCursorBounds.width = cursor.bounds.width/2;
				halfCursorBounds.height = cursor.bounds.height/2;
				halfCursorBounds.x += halfCursorBounds.width/2;
				halfCursorBounds.y += halfCursorBounds.height/2;
					
				if(halfCursorBounds.contains(stageBoundCenter.x, stageBoundCenter.y)){
					// On arrival the cursor snaps exactly onto the waypoint and stops, so the next
					// call aims for the next stack entry.
					cursor.bounds.x = target.bounds.x + target.bounds.width/2 - (cursor.bounds.width/2);
					cursor.bounds.y = target.bounds.y + target.bounds.height/2 - (cursor.bounds.height/2);
					cursor.velocity.x = 0;
					cursor.velocity.y = 0;
					cursorPath.pop();
				} else {
					// The cursor-minus-target offset is normalised and scaled by -CURSOR_VELOCITY,
					// so the cursor heads toward the target at 60 units per second.
					cursor.velocity.x = (cursor.bounds.x + cursor.bounds.width/2)  - (target.bounds.x + target.bounds.width/2);
					cursor.velocity.y = (cursor.bounds.y + cursor.bounds.height/2) - (target.bounds.y + target.bounds.height/2);
					cursor.velocity.nor();
					cursor.velocity.scl(- CURSOR_VELOCITY);
				}
			}
		} else {
			cursor.visible = false;
		}
		
		// The position is always advanced by velocity times delta, including on the frame the
		// velocity was just set.
		cursor.bounds.x += (cursor.velocity.x * delta);
		cursor.bounds.y += (cursor.velocity.y * delta);
	}

	final Rectangle halfCursorBounds = new Rectangle();
	final Vector2 stageBoundCenter = new Vector2();
	
	/**
	 * builds a path of stage buttons to traverse cursor
	 * @param cursor the cursor object
	 * @param selectedStageButton the destination stage button
	 */
	private void buildCursorPath(GameObject cursor, GameObject selectedStageButton) {
		// The start is the first stage button overlapping the cursor in HashMap iteration order,
		// or "" if none overlaps. Every button mapped to a returned name is pushed.
		this.cursorPath.clear();
		String startPath = "";
		for(GameObject button :stageMapping.keySet()){
			if(cursor.bounds.overlaps(button.bounds)){
				startPath = stageMapping.get(button);
				break;
			}
		}
		String endPath = stageMapping.get(selectedStageButton);
		List<String> path = StageManager.selectedArea.getPath(startPath, endPath, new ArrayList<String>());
		for(int i = 0; i < path.size(); i++){
			String st = path.get(i);
			for(GameObject button : stageMapping.keySet()){
				if(stageMapping.get(button).equals(st)){
					cursorPath.push(button);
				}
			}
		}
	}

	/**
	 * Reads camera.zoom, so call it only after zoom is ZOOM_STAGE. Back goes 10 units in from the
	 * bottom-left corner and okay 10 units in from the bottom-right. Example: width 800 at 0.7
	 * gives back.x = centre - 270.
	 */
	private void arrangeStageState() {
		camera.position.x = cameraPositionStage.x;
		camera.position.y = cameraPositionStage.y;
		buttonBack.bounds.x = cameraPositionStage.x - ((camera.frustumWidth*camera.zoom) / 2) + 10;
		buttonBack.bounds.y = cameraPositionStage.y - ((camera.frustumHeight*camera.zoom)/2) + 10;
		buttonOkay.bounds.x = cameraPositionStage.x + ((camera.frustumWidth*camera.zoom) / 2) - 10 - BUTTON_SIZE;
		buttonOkay.bounds.y = cameraPositionStage.y - ((camera.frustumHeight*camera.zoom)/2) + 10;
	}
	

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {

		// Draw order: wallpaper, title, map paper, base stage balls, animated balls and flags,
		// cursor, then the area overlay or the stage-view buttons.
		drawWallPaper(spritebatch, delta);
		spritebatch.setColor(Color.WHITE);

		LanguagesManager lm = LanguagesManager.getInstance();
		Assets.titleFont.setColor(Color.BLACK);
		// Draws a black copy offset by (+5,-10) as a shadow, then restores titleBounds before the
		// white copy, so the bounds never drift between frames.
		titleBounds.x +=5;
		titleBounds.y -=10;
		lm.drawStringInRectangle(Assets.titleFont, spritebatch, lm.getString("Escape route"), titleBounds);
		titleBounds.x -=5;
		titleBounds.y +=10;
		Assets.titleFont.setColor(Color.WHITE);
		lm.drawStringInRectangle(Assets.titleFont, spritebatch, lm.getString("Escape route"), titleBounds);
		
		spritebatch.draw(Assets.atlas.findRegion("papel-mapa-2"), -290, -140);
		spritebatch.draw(Assets.atlas.findRegion("papel-mapa-3"), 410, -140);
		// Every stage gets a tinted ball at 90% size, whether or not it is available.
		spritebatch .setColor(0.83f,0.55f,0.36f,1.0f);
		for(GameObject button : stageMapping.keySet()){
			spritebatch.draw(Assets.atlas.findRegion("bola-fase"), button.bounds.x + .05f * button.bounds.width, button.bounds.y+ .05f * button.bounds.height, 0.9f * button.bounds.width, 0.9f * button.bounds.height);
		}
		if(state == STATE_SELECT_STAGE){
			// Increases by 1.2 per second.
			stageEffectTime += 0.3f * delta * 4.0f;
		} else {
			stageEffectTime = 0;
		}
		
		//STAGE BUTTONS
		for(int i = 0; i <  stageButtons.size(); i++){
			spritebatch.setColor(Color.WHITE);
			String stageName = stageMapping.get(stageButtons.get(i));
			boolean drawButton = false;
			for(WorldArea wa : StageManager.worldAreas){
				// A stage ball is drawn only if an available area lists the stage in its
				// avaliableStageFilenames.
				if(wa.avaliable && wa.avaliableStageFilenames.contains(stageName)){
					drawButton = true;
					break;
				}
			}
			//desenha se for avaliable
			if(drawButton){
				if(selectedStageButton != null && stageButtons.get(i).equals(selectedStageButton)){
					spritebatch.setColor(Color.GREEN);
				}
				
				float sizePercent = Interpolation.bounceOut.apply(Math.min(stageEffectTime, 1.2f));
				
				// The ball is offset by w*(1-s)/2 so it scales about its own centre.
				spritebatch.draw(Assets.atlas.findRegion("bola-fase"), stageButtons.get(i).bounds.x + stageButtons.get(i).bounds.width*(1- sizePercent)/2, stageButtons.get(i).bounds.y + stageButtons.get(i).bounds.height*(1 - sizePercent)/2, 
						stageButtons.get(i).bounds.width*sizePercent, stageButtons.get(i).bounds.height*sizePercent);
				
				//desenha bandeiras marcando finalizacao de fase
				if(StageManager.stageRecords.getRecord(stageMapping.get(stageButtons.get(i))) != null && StageManager.stageRecords.getRecord(stageMapping.get(stageButtons.get(i))).completed){
					TextureRegion flag = Assets.atlas.findRegion("bandeira-mapa");
					float x, y, width, height;
					x = stageButtons.get(i).bounds.x + stageButtons.get(i).bounds.width/5;
					y = stageButtons.get(i).bounds.y + stageButtons.get(i).bounds.height/2;
					
					width = 0.75f * Assets.atlas.findRegion("bandeira-mapa").getRegionWidth();
					height  = 0.75f * Assets.atlas.findRegion("bandeira-mapa").getRegionHeight();
					
					// Flag height grows from 0 to full as stageEffectTime goes from 1 to 2, after
					// the ball pop-in.
					float flagScale = Math.min(Math.max(0.0f, stageEffectTime - 1),  1);
					spritebatch.draw(flag, x, y, width, height*flagScale);
				}
			}
			spritebatch.setColor(Color.WHITE);
		}
		
		//STAGE SELECTION CURSOR
		if(state == STATE_SELECT_STAGE){
			TextureRegion frame = cursorAnimation.getKeyFrame(animationTime);
			// The cursor frame is drawn half its height above its bounds.
			spritebatch.draw(frame, cursor.bounds.x, cursor.bounds.y + cursor.bounds.height/2, cursor.bounds.width, cursor.bounds.height);
		}
		
		spritebatch.setColor(Color.WHITE);
		if(StageManager.selectedArea == null){
			//area buttons
			for(int i = 0; i < areaButtons.size(); i++){
				boolean highlight = false;
				// An area rectangle is tinted yellow while the current touch lies inside it.
				// Locked areas get a padlock centred on them.
				if(Gdx.input.isTouched()){
					testHighlight.x = Gdx.input.getX();
					testHighlight.y = Gdx.input.getY();
					camera.unproject(testHighlight);
					if(areaButtons.get(i).bounds.contains(testHighlight.x, testHighlight.y)){
						highlight = true;
					}
				}
				if(highlight)
					spritebatch.setColor(highlightColor);				
				spritebatch.draw(Assets.atlas.findRegion("retangulo-area"), areaButtons.get(i).bounds.x, areaButtons.get(i).bounds.y, areaButtons.get(i).bounds.width, areaButtons.get(i).bounds.height);
				spritebatch.setColor(Color.WHITE);
				if(!areaMapping.get(areaButtons.get(i)).avaliable){
					spritebatch.draw(Assets.atlas.findRegion("cadeado"),
									areaButtons.get(i).bounds.x + areaButtons.get(i).bounds.width/2 - Assets.atlas.findRegion("cadeado").getRegionWidth()/2, 
									areaButtons.get(i).bounds.y + areaButtons.get(i).bounds.height/2 - Assets.atlas.findRegion("cadeado").getRegionHeight()/2);
					
				}
			}
			//button close
			spritebatch.draw(Assets.atlas.findRegion("button-map-exit"), buttonClose.bounds.x, buttonClose.bounds.y, buttonClose.bounds.width, buttonClose.bounds.height);

			if(pressedButton != null){
				if(buttonClose.visible && pressedButton.equals(buttonClose)){
					spritebatch.draw(Assets.atlas.findRegion("button-map-exit-b"), buttonClose.bounds.x , buttonClose.bounds.y, buttonClose.bounds.width, buttonClose.bounds.height);
				}
			}
		} else if(state != STATE_TRANSITING_BETWEEN_AREAS){
			if(buttonBack.visible){
				spritebatch.draw(Assets.atlas.findRegion("button-map-back"), buttonBack.bounds.x, buttonBack.bounds.y, buttonBack.bounds.width, buttonBack.bounds.height);
			}
			if(buttonOkay.visible){
				spritebatch.draw(Assets.atlas.findRegion("button-map-play"), buttonOkay.bounds.x, buttonOkay.bounds.y, buttonOkay.bounds.width, buttonOkay.bounds.height);
			}
			if(pressedButton != null){
				if(buttonOkay.visible && pressedButton.equals(buttonBack)){
					spritebatch.draw(Assets.atlas.findRegion("button-map-back-b"), buttonBack.bounds.x, buttonBack.bounds.y, buttonBack.bounds.width, buttonBack.bounds.height);
				}
				if(buttonOkay.visible && pressedButton.equals(buttonOkay)){
					spritebatch.draw(Assets.atlas.findRegion("button-map-play-b"), buttonOkay.bounds.x, buttonOkay.bounds.y, buttonOkay.bounds.width, buttonOkay.bounds.height);
				}
			}
			
			
		}
	}
	
	private void drawWallPaper(SpriteBatch spritebatch, float delta){
		if(colorTransition > 0){
			colorTransition -= delta;
			// The previous index wraps from 0 to the last colour, so the blend runs from colour 8
			// to colour 0 after a full cycle.
			int previousIndex = colorIndex-1;
			if(previousIndex < 0)
				previousIndex = colors.size - 1;
			backgroundColor.r = Interpolation.linear.apply(colors.get(previousIndex).r, colors.get(colorIndex).r, 1-colorTransition);
			backgroundColor.g = Interpolation.linear.apply(colors.get(previousIndex).g, colors.get(colorIndex).g, 1-colorTransition);
			backgroundColor.b = Interpolation.linear.apply(colors.get(previousIndex).b, colors.get(colorIndex).b, 1-colorTransition);
		} else {
			colorTransition = 0;
			backgroundColor.r = colors.get(colorIndex).r;
			backgroundColor.g = colors.get(colorIndex).g;
			backgroundColor.b = colors.get(colorIndex).b;
		}
		spritebatch.setColor(backgroundColor);
		
		// 50-unit tiles cover screenLimits, with one extra column and two extra rows for rounding
		// and scroll. Example: a height of 972 gives round(19.44) + 2 = 21 rows.
		int width = Math.round(screenLimits.width/50)+1;
		int height = Math.round(screenLimits.height/50)+1 + 1;
		
		backgroundOffset += BACKGROUND_VELOCITY * delta;
		// The offset wraps at 50, one tile, so the upward scroll repeats without a seam.
		if(backgroundOffset > 50)
			backgroundOffset = backgroundOffset - 50;
		for(int i = 0; i < width; i++){
			for(int j= 0; j < height; j++){
				float px = screenLimits.x + i*50;
				float py = screenLimits.y + j*50 + backgroundOffset - 50;
				//if nor ocluded by center
				boolean testX = false;
				// Tiles whose origin falls inside x -220..560 and y -60..410 are skipped.
				if(px < -220 || px > 560)
					testX = true;
				if(testX || (py < -60 || py > 410)){
				
					spritebatch.draw(Assets.atlas.findRegion("wallpaper"), px, py);
				}
			}
		}
		spritebatch.setColor(Color.WHITE);
	}
	
	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		pressedButton = null;
		// The branch follows selectedArea rather than state, so during a transition a tap acts on
		// the view selectedArea implies.
		if(StageManager.selectedArea == null){
			boolean hitNone = true;
			if(buttonClose.bounds.contains(x, y)){
				goToInitialScreen();
				hitNone = false;
			}
			
			for(int i = 0; i < areaButtons.size(); i++){
				if(areaButtons.get(i).bounds.contains(x, y)){
					//entrar na area associada ao botao
					SoundManager.playSound("selectSound", 0.9f);
					// A tap on a locked area still plays the sound and counts as a hit, but
					// selects nothing.
					if(areaMapping.get(areaButtons.get(i)).avaliable){
						StageManager.selectedArea = areaMapping.get(areaButtons.get(i));
						cameraPositionStage.x = areaButtons.get(i).bounds.x + areaButtons.get(i).bounds.width/2;
						cameraPositionStage.y = areaButtons.get(i).bounds.y + areaButtons.get(i).bounds.height/2;
					}
					hitNone = false;
				}
			}
			// A tap that hits no button cycles the wallpaper colour.
			if(hitNone){
				changeBackgroundColor();
			}
			
		} else {
			if(buttonBack.bounds.contains(x, y)){
				clearSelectedArea();
			} else if(buttonOkay.bounds.contains(x, y)){
				// Nothing is loaded unless a stage is selected and mapped to a name.
				if(selectedStageButton != null && stageMapping.get(selectedStageButton) != null){
					SoundManager.playSound("selectSound", 0.9f);
					oldStageButtons.clear();

					for(GameObject b : stageButtons){
						if(StageManager.selectedArea.avaliableStageFilenames.contains(stageMapping.get(b))){
							oldStageButtons.add(b);
						}
					}
					StageManager.loadStage(game, stageMapping.get(selectedStageButton));
				}
			} else {
				for(int i = 0; i <  stageButtons.size(); i++){
					// Only stages available in the selected area can be picked. updateCursor then
					// walks the cursor there.
					if(stageButtons.get(i).bounds.contains(x, y) && StageManager.selectedArea.avaliableStageFilenames.contains(stageMapping.get(stageButtons.get(i)))){
						selectedStageButton = stageButtons.get(i);
						selectedStageName = stageMapping.get(stageButtons.get(i));
						SoundManager.playSound("selectSound", 0.9f);
					}
				}
			}
		}
		
		if(buttonPenalty != null){
			buttonPenalty.bounds.contains(x, y);
		}
		return false;
	}
	
	/**
	 * Only clears state. update() notices the null area and starts the zoom-out.
	 */
	protected void clearSelectedArea() {
		StageManager.selectedArea = null;
		SoundManager.playSound("selectSound", 0.9f);
	}

	protected void goToInitialScreen() {
		// Clearing the area makes the next instance of this screen open in the area view.
		StageManager.selectedArea = null;
		game.setScreen(new NewStartScreen(game), 0.4f, 0.8f);
		SoundManager.stopMusic();
	}
	
	private void changeBackgroundColor() {
		colorIndex++;
		if(colorIndex >= colors.size)
			colorIndex = 0;
		colorTransition = 1;
	}
	
	private void createAllStageButtons(){
		// HashMap iteration order, so stageButtons does not follow worldAreas order. A filename
		// missing from mapPosition gives a null position and a NullPointerException.
		for(WorldArea wa : areaMapping.values()){
			for(int j = 0; j < wa.stageFilenames.size(); j++){
				Vector2 position = wa.mapPosition.get(wa.stageFilenames.get(j));
				GameObject stageButton = ObjectFactory.getObject(ObjectType.DECORATION, position.x, position.y, STAGE_BUTTON_WIDTH, STAGE_BUTTON_HEIGHT);
				stageMapping.put(stageButton, wa.stageFilenames.get(j));
				stageButtons.add(stageButton);
			}
		}
	}

	
    //State STATE_SELECT_STAGE
	//time between drags to the next drag be considered start of a new drag
	long lastTime = 0;
	float lastPositionY = 0;
	float deltaDragY = 0;
	
	float lastPositionX = 0;
	float deltaDragX = 0;
	
	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		// Drag events less than 100 ms apart accumulate. A longer gap starts a new drag from zero.
		if(System.currentTimeMillis() - lastTime < 100){
			deltaDragY += (y - lastPositionY);
			deltaDragX += (x - lastPositionX);
		} else {
			deltaDragY = 0;
			deltaDragX = 0;
		}
		
		float threshold = 45;
		// A net movement past 45 in either direction counts as a swipe. Horizontal directions are
		// inverted: a positive x drag means pushLeft.
		boolean pushUp = deltaDragY < -threshold;
		boolean pushDown = deltaDragY > threshold;
		boolean pushLeft = deltaDragX > threshold;
		boolean pushRight = deltaDragX < -threshold;
		
		switch(state){
			case STATE_SELECT_STAGE:
				boolean transiting = false;
				String nextArea = "";
				// Checks run up, down, left, right, and a later match overwrites nextArea. For a
				// diagonal swipe the horizontal neighbour therefore wins.
				if(pushUp && !StageManager.selectedArea.nextAreaUp.isEmpty() && StageManager.isAreaAvaliable(StageManager.selectedArea.nextAreaUp)){
					transiting = true;
					nextArea = StageManager.selectedArea.nextAreaUp;
				}
				if(pushDown && !StageManager.selectedArea.nextAreaDown.isEmpty() && StageManager.isAreaAvaliable(StageManager.selectedArea.nextAreaDown)){
					transiting = true;
					nextArea = StageManager.selectedArea.nextAreaDown;
				}
				if(pushLeft && !StageManager.selectedArea.nextAreaLeft.isEmpty() && StageManager.isAreaAvaliable(StageManager.selectedArea.nextAreaLeft)){
					transiting = true;
					nextArea = StageManager.selectedArea.nextAreaLeft;
				}
				if(pushRight && !StageManager.selectedArea.nextAreaRight.isEmpty() && StageManager.isAreaAvaliable(StageManager.selectedArea.nextAreaRight)){
					transiting = true;
					nextArea = StageManager.selectedArea.nextAreaRight;
				}
				
				if(transiting){
					state = STATE_TRANSITING_BETWEEN_AREAS;
					// The pan starts from the current area centre. selectedArea switches at once,
					// and the target centre comes from the area button whose name matches.
					transitionBetweenAreasTime = 1.0f;
					oldAreaPosition.x = cameraPositionStage.x;
					oldAreaPosition.y = cameraPositionStage.y;
					StageManager.selectedArea = StageManager.getArea(nextArea);
					for(GameObject areaButton : areaButtons){
						if(areaMapping.get(areaButton).name.equals(nextArea)){
							cameraPositionStage.x = areaButton.bounds.x + areaButton.bounds.width/2;
							cameraPositionStage.y = areaButton.bounds.y + areaButton.bounds.height/2;
							break;
						}
					}
				}
		}
		
		//resseting delta drags
		lastTime = System.currentTimeMillis();
		lastPositionY = y;
		lastPositionX = x;
		
		return false;
	}
	
	
	
	private void checkPressedButton(float x, float y) {
		switch(state){
			case STATE_SELECT_AREA:
				if(buttonClose.bounds.contains(x, y)){
					pressedButton = buttonClose;
				}
				break;
			case STATE_SELECT_STAGE:
				// Back is checked last, so it wins if both rectangles contain the point. Other
				// states never set a pressed button.
				if(buttonOkay.bounds.contains(x, y)){
					pressedButton = buttonOkay;
				}
				if(buttonBack.bounds.contains(x, y)){
					pressedButton = buttonBack;
				}
				break;
		}
		
	}

}
