/*
 * Draws a field of twinkling stars. The constructor reads each star's position, rotation and scale
 * from an XML asset and builds a sprite for it from the "intro-star" region. update advances a
 * clock. draw pulses each star's scale on a one-second sine wave, with alternate stars in opposite
 * phase.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.assets.Assets;

import java.io.IOException;

public class StarrySky {

	private final Array<Sprite> stars = new Array<Sprite>();
	
	float elapsedTime = 0;
	int aux = 0;
	
	public Color color = new Color(1, 1, 1, 1);   
		
	public StarrySky () {
		XmlReader reader = new XmlReader();
		XmlReader.Element root;
		
		try {
			root = reader.parse(Gdx.files.internal("data/misc/starrysky.xml"));
			
			
			for (int i=0; i<root.getChildCount(); i++) {
				float x = Float.parseFloat(root.getChild(i).getAttribute("x"));
				float y = Float.parseFloat(root.getChild(i).getAttribute("y"));
				float rotation = Float.parseFloat(root.getChild(i).getAttribute("rotation"));
				// Scale is stored as a percentage; for example, 50 becomes 0.5.
				float scale = Float.parseFloat(root.getChild(i).getAttribute("scale"))/100;
				addStar(x, y, rotation, scale);
			}
			
			
		} catch (IOException e) {
			// If parsing fails, the star list stays empty and draw renders nothing.
			e.printStackTrace();
		}
		
	}
	
	
	public void addStar(float x, float y, float rotation, float scale) {
		Sprite sprite = new Sprite(Assets.atlas.findRegion("intro-star"));
		sprite.setPosition(x, y);
		sprite.setScale(scale);
		sprite.setRotation(rotation);
		stars.add(sprite);
	}
		
	
	public void update(float delta) {
		elapsedTime+=delta;
	}
	
	
	public void draw(SpriteBatch spritebatch) {
		// aux restarts at zero each frame, so every star keeps the same parity and blink phase.
		aux=0;
		for (Sprite sprite : stars) {
			aux++;
			// This gives an offset in [-0.5, 0.5] that completes one cycle per second; at t=0.25
			// it is 0.5.
			float scale = MathUtils.sinDeg(360*elapsedTime)/2;
			// every other star blinks in opposite phase
			scale = (aux % 2 == 0) ? scale * -1 :scale;  
			
			// Sprite.scale adds to the current scale, so the matching subtraction below restores
			// the base scale and keeps it from drifting across frames.
			sprite.scale(scale);
			sprite.setColor(color);
			sprite.draw(spritebatch);
			sprite.scale(-scale);
			
		}
	}

	
}
