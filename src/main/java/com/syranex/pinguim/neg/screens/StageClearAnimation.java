/*
 * Plays the stage-clear sequence, driven entirely by animationTime, which update advances. A black
 * strip above the camera centre grows with circular easing during the first second. Meanwhile the
 * camera zooms in over the first half second. The message is then spelled one letter at a time
 * over four seconds. After five seconds the summary rows are drawn below the strip: right-aligned
 * labels on the left, with the time and money values left-aligned from the camera centre.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.neg.services.LanguagesManager;
import com.syranex.pinguim.neg.services.camera.Camera2D;

public class StageClearAnimation {
	
	String currentString = "";
	
	final String MESSAGE = "ROMARINHO";
	final String LABEL_GOT_THROUGH = "Got Through";
	final String LABEL_TIME = "Time";
	final String LABEL_MONEY = "R$";
	
	final Rectangle gotThroughBounds = new Rectangle();
	final Rectangle timeBounds = new Rectangle();
	final Rectangle moneyBounds = new Rectangle();
	final Rectangle timeValueBounds = new Rectangle();
	final Rectangle moneyValueBounds = new Rectangle();

	
	
	float animationTime = 0;
	final float MAX_TIME = 4;
	final float OPENING_TIME = 1;
	
	Rectangle blackStrip = new Rectangle(); 
	
	final float STRIP_HEIGHT = 150;
	
	String time = "";
	String number = "";
	String coins ="";
	
	
	/**
	 * Shows only the letter whose turn it is, with spaces elsewhere. For "ROMARINHO" (9 letters)
	 * and maxtime 4, each letter lasts about 0.444s, so time 1.0 gives index 2 and only 'M' is
	 * shown. At exactly time == maxtime the index equals the length and every slot is blank; past
	 * maxtime the whole string is returned.
	 */
	private String getStringLetter(String string, float time, float maxtime) {
		
		if (time > maxtime) return string;
		
		int length = string.length();
		float everyXseconds = maxtime / length;

		int letterIndex = (int) Math.floor(time/everyXseconds);
		String returnString ="";
		for (int i=0; i<length; i++) {
			if (i != letterIndex ) 	
				returnString += " ";
			else 
				returnString += string.charAt(i);
		}
		string = returnString;
		return string;
	}
	
	
	boolean zoom = true;
	
	float initialZoomValue = 1.333f;
	float zoomValue = 1.333f;
	float finalZoomValue = 1.05f;
	
	public boolean start=false;
	

	
	/**
	 * Only the clock advances here; draw derives the strip, zoom and text from animationTime.
	 */
	public void update(float delta) {
		
		animationTime+=delta;

	}
	
	
	public void draw(SpriteBatch spritebatch, Camera2D camera) {
		
		float stringWidth = Assets.panelFont.getBounds(MESSAGE).width;
		float stringHeight = Assets.panelFont.getBounds(MESSAGE).height;
		
		// The strip spans the full zoomed view width, starting at the left edge of the view.
		blackStrip.x = camera.position.x - ((camera.frustumWidth*camera.zoom)/2);
		// The strip is centred a quarter of the frustum height above the camera centre.
		blackStrip.y = camera.position.y + (camera.frustumHeight/4);
		blackStrip.width = camera.frustumWidth*camera.zoom;
		float alpha = Math.min(1, animationTime)/OPENING_TIME;
		blackStrip.height = STRIP_HEIGHT * Math.min(1, animationTime);
		// With OPENING_TIME 1, alpha runs 0..1 over the first second and the height follows a
		// circular ease from 0 to 150; this is the height that is drawn.
		blackStrip.height = Interpolation.circle.apply(0, STRIP_HEIGHT, alpha);
		spritebatch.setColor(Color.BLACK);
		// The strip is drawn vertically centred on blackStrip.y; demoImage is tinted black by the
		// batch colour.
		spritebatch.draw(Assets.demoImage, blackStrip.x, blackStrip.y - blackStrip.height/2, blackStrip.width, blackStrip.height);
		// The colour is reset so that later draws in the batch are not tinted black.
		spritebatch.setColor(Color.WHITE);
		
		if (zoom) {
			// The interpolation reaches 1 at 0.5s; for example, at t=0.25 it is 0.5, giving a zoom
			// of 1.333 + (1.05 - 1.333) * 0.5 = 1.1915.
			float delta = Math.min(animationTime*2, 1);
			zoomValue = Interpolation.linear.apply(initialZoomValue, finalZoomValue, delta );
			camera.zoom = zoomValue;
		}
		
		
		
		
		if (animationTime>OPENING_TIME) {
			float strY =  blackStrip.y + blackStrip.height/2 - stringHeight/4;
			Assets.panelFont.draw(spritebatch, getStringLetter(MESSAGE, animationTime- OPENING_TIME, MAX_TIME), camera.position.x - (stringWidth/2)+3, strY);	
			}
		// With OPENING_TIME 1 this begins at 5s, once the message has finished spelling.
		if (animationTime>OPENING_TIME+4) {
			Assets.titleFont.draw(spritebatch, number, camera.position.x + (camera.frustumWidth/12) , blackStrip.y - (blackStrip.height/4));
			LanguagesManager lm = LanguagesManager.getInstance();
			
			
			// The rows stack below the strip. With a height of 150, they sit 90, 165 and 202.5
			// units below blackStrip.y. Each label box starts at the view's left edge, so right
			// alignment ends it near the centre.
			gotThroughBounds.x = camera.position.x - (camera.frustumWidth/2);
			gotThroughBounds.width = camera.frustumWidth*0.56f;
			gotThroughBounds.y = blackStrip.y - (blackStrip.height/2) - (blackStrip.height/10);
			gotThroughBounds.height = 2;
			
			timeBounds.x 		= camera.position.x - (camera.frustumWidth/2);
			timeBounds.width 	= camera.frustumWidth*0.5f;
			timeBounds.y 		= blackStrip.y - blackStrip.height - (blackStrip.height/10);
			timeBounds.height 	= 2;
					
			timeValueBounds.x 		= camera.position.x;
			timeValueBounds.width 	= 100;
			timeValueBounds.y 		= timeBounds.y; 
			timeValueBounds.height 	= 2;
			
			moneyBounds.x 		= camera.position.x - (camera.frustumWidth/2);
			moneyBounds.width 	= camera.frustumWidth*0.5f;
			moneyBounds.y 		= blackStrip.y - ((blackStrip.height * 5)/4) - (blackStrip.height/10);
			moneyBounds.height 	= 2;
			
			
			moneyValueBounds.x 		= camera.position.x;
			moneyValueBounds.width 	= 100;
			moneyValueBounds.y 		= moneyBounds.y; 
			moneyValueBounds.height 	= 2;
					
			lm.drawStringAlignRight(Assets.scoreFont, spritebatch, lm.getString(LABEL_GOT_THROUGH), gotThroughBounds);
			lm.drawStringAlignRight(Assets.scoreFont, spritebatch, lm.getString(LABEL_TIME), timeBounds);
			lm.drawStringAlignLeft (Assets.scoreFont, spritebatch, time, timeValueBounds);
			lm.drawStringAlignRight(Assets.scoreFont, spritebatch, lm.getString(LABEL_MONEY), moneyBounds);
			// The coin count is shown with a fixed ",00" cents suffix.
			lm.drawStringAlignLeft (Assets.scoreFont, spritebatch, coins+",00", moneyValueBounds);
		}
		
	}

}
