/*
 * Draws one stage per frame onto a sprite batch the caller has begun: parallax background objects
 * first, then stage objects in draw orders 0 to 6, with tiles after order 2, then foreground
 * objects. An object is skipped when neither its bounds nor its sprite's rectangle overlap the
 * camera rectangle.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class StageRenderer {	
	
	boolean smallPictures = false;
	int frameNumber = 0;
	float stateTime = 0;
	final float frameDuration = 0.25f;
	public boolean renderTiles = true;
	
	final Stage world;
	final Camera2D camera;
	final Rectangle testTileBounds; 

	public StageRenderer(Stage world, Camera2D camera,SpriteBatch batcher) {		
		this.world = world;
		this.camera = camera;
		this.testTileBounds = new Rectangle(0,0,world.level.tileWidth,world.level.tileHeight);
		world.level.initRenderer(batcher);
	}
	

	
	public void render(SpriteBatch batcher, float delta) {
		stateTime+=delta;
		// Alternates 0 and 1 every 0.25 seconds, e.g. stateTime 0.6 gives 2.4, then 2, then 0.
		frameNumber = (int)(stateTime/frameDuration);
		frameNumber%=2;
		batcher.enableBlending();
		drawBackgroundObjects(batcher,delta);
		for(int drawOrder = 0; drawOrder < 7; drawOrder++){
			for(int i = 0; i< world.objects.size(); i++){
				// Objects with a draw order outside 0 to 6 are never drawn; the sprite check keeps
				// objects whose sprite reaches into view while their bounds do not.
				if(world.objects.get(i).drawOrder==drawOrder 
						&& (world.objects.get(i).bounds.overlaps(camera.getRectangle()) 
								|| world.objects.get(i).sprite!=null && world.objects.get(i).sprite.getBoundingRectangle().overlaps(camera.getRectangle()))){
					world.objects.get(i).draw(delta,batcher);
				}
			}
			if(renderTiles && drawOrder==2){
				drawLevel(batcher);
			}
		}
		drawForegroundObjects(batcher,delta);
	}


	protected void drawBackgroundObjects(SpriteBatch batcher, float delta) {
		float translateX = 0;
		float translateY = 0;
		float moveScale=1f;
		boolean vertical = world.background.vertical;
		for(int i = 0; i< world.backgroundObjects.size(); i++){
			if(world.backgroundObjects.get(i).sprite!=null){
				moveScale = world.backgroundObjects.get(i).backgroundScale;
				// The offset is the camera's lower-left corner times backgroundScale, e.g. x 100,
				// width 20, zoom 1 and scale 0.5 give 45; horizontal backgrounds get no vertical
				// offset.
				translateX =  (camera.position.x-  camera.frustumWidth/2*camera.zoom) * moveScale;
				translateY =  (camera.position.y-  camera.frustumHeight/2*camera.zoom) * moveScale;
				if(!vertical){
					translateY =0;
				}
				world.backgroundObjects.get(i).sprite.translate(translateX, translateY);
				// The shift and shrink are undone right after drawing, so the stored sprite is
				// unchanged between frames.
				world.backgroundObjects.get(i).sprite.scale(-0.3f);
				world.backgroundObjects.get(i).draw(delta,batcher);
				world.backgroundObjects.get(i).sprite.scale(0.3f);
				world.backgroundObjects.get(i).sprite.translate(-1*translateX, -1*translateY);
			}
		}
		
	}
	protected void drawForegroundObjects(SpriteBatch batcher, float delta) {
		float translateX = 0;
		float translateY = 0;
		float moveScale=1f;
		for(int i = 0; i< world.foregroundObjects.size(); i++){
			moveScale = 0.5f;
			if(world.foregroundObjects.get(i).sprite!=null){
				// The foreground moves against the camera at half its rate, e.g. camera x 40
				// shifts the sprite by -20, and it is drawn with 1 added to its scale.
				translateX =   camera.position.x  * moveScale;
				translateY =   camera.position.y  * moveScale;
				world.foregroundObjects.get(i).sprite.translate(-1*translateX, -1*translateY);
				world.foregroundObjects.get(i).sprite.scale(1f);
				world.foregroundObjects.get(i).draw(delta,batcher);
				world.foregroundObjects.get(i).sprite.scale(-1f);
				world.foregroundObjects.get(i).sprite.translate(translateX,translateY);
			}
		}
	}

	/** draw the level(a mix of foreground and background images the player is going to traverse) **/
	public void drawLevel(SpriteBatch batcher)
	{
		// The batch is ended because the level draws with the camera, then begun again so later
		// draw orders keep using it; the batch must be drawing on entry.
		batcher.end();
		if(world.level.renderer==null){
			world.level.initRenderer(batcher);
		}
		world.level.draw(camera);
		batcher.begin();
	}
}
