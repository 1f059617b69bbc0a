/*
 * Shakes a sprite sideways until shakeTime runs out: each time the accumulated time passes
 * shakeRate, the sprite moves by shift times intensity and shift flips sign, so it swings left and
 * right.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ShakeIntro {
	
	int shift = -4;
	float deltaTime = 0;
	float shakeRate = 0.05f;
	float shakeTime = 1;

	public void shakeSprite(Sprite sprite, float delta) {
		this.shakeSprite(sprite, delta, 1);
	}
	
	public void shakeSprite(Sprite sprite, float delta, float shakeIntensity) {
		if (shakeTime > 0) {
			shakeTime-=delta;
			deltaTime+=delta;
			
			if (deltaTime > shakeRate) {
				deltaTime-=shakeRate;
				shakeTime-=delta;
				
				sprite.setX(sprite.getX()+(shift*shakeIntensity));
				
				shift*=-1;
				
			}
			
		}
	}
}
