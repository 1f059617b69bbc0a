/*
 * GameObject that plays a particle effect loaded by name from internal data/effects, with images
 * from its images folder. The effect starts at once, and a ParticleGarbageCollectorComponent is
 * attached.
 */
package com.syranex.pinguim.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.elements.components.ParticleGarbageCollectorComponent;

public class ParticleObject extends GameObject {

	public ParticleEffect  effect = new ParticleEffect();
	
	public ParticleObject(long id, ObjectType objectType, float x, float y, float w, float h, String effectName) {
		super(id, objectType, x, y, w, h);
		effect.load(Gdx.files.internal("data/effects/"+effectName), Gdx.files.internal("data/effects/images"));
		effect.start();
		componentList.add(new ParticleGarbageCollectorComponent());
		
	}

	@Override
	public void draw(float gameTime, SpriteBatch spriteBatch) {
		// Ignores visible and sprite; the effect follows the bounds corner and advances by
		// gameTime on each draw.
		effect.setPosition(bounds.x, bounds.y);
		effect.draw(spriteBatch, gameTime);
	}
	
	
}
