/*
 * Runs a stage in an editing view: each update advances the stage's components unless paused, pans
 * the camera with the arrow keys and can reload the stage from held keys, either in edit mode or
 * for play, while draw renders the background, the stage and two debug text lines and applies the
 * zoom keys. Touch-down in debug mode fills those text lines with the tile under the touch, and
 * touch-drag under touch option 2 turns a quick drag with growing y into a JUMP command. The
 * constructor points the shared component manager at the stage and adds a power-meter decoration
 * to the stage's objects before building the renderer and camera manager.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.background.BackgroundRenderer;
import com.syranex.pinguim.elements.background.BackgroundRendererFactory;
import com.syranex.pinguim.elements.components.animations.KickPowerMeterAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.StageRenderer;
import com.syranex.pinguim.neg.services.camera.CameraMovementManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.neg.services.input.TouchButton;

import java.util.List;

public class LevelEditorScreen extends BaseScreen {
    float delayTime;
    public String test = ""; // apagar
    public String test2 = ""; // apagar
    /**
     * Set by pause(); while true, updateStage skips the component update, but the camera and
     * reload keys keep working. Nothing shown here clears it.
     */
    public boolean pause = false;
    boolean close = false;
    float showCoinsTime = 0;
    final float FADE_IN_VELOCITY_SHOW_COINS = 10;
    final float FADE_OUT_VELOCITY_SHOW_COINS = 1;
    float showCoinsAlpha = 0;
	int previousCoins = 0;
	float traceBallAnimationTime = 0;
	ShapeRenderer shapeRenderer = new ShapeRenderer();
    /**
     * Minimum y movement of 40 units that a drag must exceed within one drag burst before it
     * counts as a jump.
     */
    final float THRESHOLD_Y_MOV = 2*20;
    boolean touchDragged = false;
    float dragTime = 0;
    float startDragY = 0;
    long lastDragTime = 0;
    /**
     * Gap after which a drag event is treated as the start of a new drag, which resets startDragY.
     */
    final long DRAG_INTERVAL_MILLIS = 200;
    final Vector2 localPoint = new Vector2();

	public Stage world;
	public BackgroundRenderer backgroundRenderer;
	GameObject player;
	StageRenderer worldRenderer;
	CameraMovementManager cameraManager;
	GameObject kickPowerMeter;
	GameObject quitButton;
	GameObject quitDialogButton;
	int pointer = 0;
	final List<TouchButton> touchButtons;
	
	public LevelEditorScreen(BlockIdGame game, Stage world) {
		super(game);
		this.world = world;
		backgroundRenderer = BackgroundRendererFactory.createRenderer(camera, world);
		player = world.player;
		// The component manager must point at this stage before updateFreeze runs in updateStage.
		componentManager.world = world;
		
		// The meter is a 100x20 decoration at (100,100). It gets its animation component and draw
		// order 6, and goes into the stage's object list before the StageRenderer is built on that
		// stage.
		kickPowerMeter = ObjectFactory.getObject(ObjectType.DECORATION, 100, 100, 100, 20);
		kickPowerMeter.componentList.add(new KickPowerMeterAnimationComponent());
		kickPowerMeter.drawOrder = 6;
		world.objects.add(kickPowerMeter);
		
		worldRenderer = new StageRenderer(world, camera, game.batcher);
		cameraManager = new CameraMovementManager(world, camera);
		touchButtons = InputController.getTouchRectangles();
		quitButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 200, 200);
		quitDialogButton = ObjectFactory.getObject(ObjectType.DECORATION, 200, 200, 40, 40);
		camera.zoom = 1.33f;
	}

	@Override
	public void show() {
	}

	@Override
	public void update(float delta) {
		updateStage(delta);
	}
	
	private void updateStage(float delta) {
		backgroundRenderer.update(delta);
		
		// update world
		if (!pause) {
			componentManager.updateFreeze(delta);
		}
		
		// update camera
        if (Gdx.input.isKeyPressed(Keys.UP)) {
            camera.translate(0, 5);
        }
        if (Gdx.input.isKeyPressed(Keys.DOWN)) {
            camera.translate(0, -5);
        }
        if (Gdx.input.isKeyPressed(Keys.LEFT)) {
            camera.translate(-5, 0);
        }
        if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
            camera.translate(5, 0);
        }
		
		
        // reload the stage in edit mode
        if (Gdx.input.isKeyPressed(248)) {
        	StageManager.loadEditStage(game, world.mapName, camera.position.x, camera.position.y);
        }
        
        // load the stage for playing
        if (Gdx.input.isKeyPressed(253)) {
        	StageManager.loadStage(game, world.mapName);
        }
	}

	@Override
	public void draw(SpriteBatch spritebatch, float delta) {
		backgroundRenderer.draw(delta, spritebatch);
		
        worldRenderer.render(spritebatch, delta);
        
        Assets.demoFont.draw(spritebatch, test, camera.position.x - 200, camera.position.y + 100);
        Assets.demoFont.draw(spritebatch, test2, camera.position.x - 200, camera.position.y + 80);
        
        // Zoom changes by delta per frame while the key is held, which is one zoom unit per
        // second; from the starting 1.33, two seconds of PLUS give about 3.33.
        if (Gdx.input.isKeyPressed(Keys.PLUS)) {
        	camera.zoom += delta;
        }

        if (Gdx.input.isKeyPressed(Keys.MINUS)) {
        	camera.zoom -= delta;
        }
	}

	@Override
	public void pause() {
		super.pause();
		pause = true;
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public boolean onTouchUp(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchDown(float x, float y, int pointer, int button) {
		// Only in debug mode: the touch point is rounded and converted to a tile square. test
		// shows that square with its passable flag and id, or is cleared when no tile is there,
		// and test2 shows the rounded point; draw renders both relative to the camera.
		if (game.debug) {
			
			int sx = world.level.getSquareByPixelX(Math.round(x));
			int sy = world.level.getSquareByPixelY(Math.round(y));
			
			Tile tile = world.level.getTileAtSquare(sx, sy);
			if (tile != null) {
				test = sx + ", " + sy + " - passable " + tile.passable + "\n -id: " + tile.id;
			}
			else {
				test = "";
			}
			
			
			test2 =  "" + Math.round(x) + ", " + Math.round(y);
		}
		return false;
	}

	@Override
	public boolean onTouchDragged(float x, float y, int pointer) {
		if (InputController.touchOption == 2) {
    		long deltaMillis = TimeUtils.millis() - lastDragTime;
    		boolean resetTime = false;
    		// A gap longer than DRAG_INTERVAL_MILLIS since the last drag event starts a new drag:
    		// the current y becomes the baseline and the pointer is recorded.
    		if (deltaMillis > DRAG_INTERVAL_MILLIS) {
    			startDragY = y;
    			this.pointer = pointer;
    		} else {
	    		float dragY = Math.abs(startDragY - y);
	    		// Only movement with y greater than the baseline counts. With startDragY 100, y
	    		// 145 gives 45 > 40 and queues JUMP if keys are enabled, while y 55 gives the same
	    		// distance but no jump. After a jump the baseline moves to y.
	    		if (dragY > THRESHOLD_Y_MOV && y > startDragY) {
					if (InputController.enableKeys)
						InputController.addCommand(Command.JUMP);
	    			startDragY = y;
	    			resetTime = true;
	    		}	
    		}
    		lastDragTime = TimeUtils.millis();
    		
    		// Zeroing lastDragTime after a jump makes the next drag event exceed the interval, so
    		// it starts a fresh baseline instead of chaining jumps from one drag.
    		if (resetTime) {
    			lastDragTime = 0;
    		}
    	}
		return false;
	}
}
