/*
 * Tints the sprite from white toward a warm color as the object's lives drop below the total given
 * to the constructor, and resets it to white at zero lives.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class RonaldoRedColorComponent implements GameComponent {
	
	final Color maxRed = new Color(1,0.9f,0.6f,1);
	/**
	 * Stored as a float so lives / totallives is float division, not integer division.
	 */
	float totallives;
	
	public RonaldoRedColorComponent(int totallives) {
		this.totallives = totallives;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		if (object.sprite!=null) {
			if (object.lives == 0) {
				object.sprite.setColor(Color.WHITE);
			} else {
				float livAlpha = object.lives / totallives;
				// Example with a total of 10 and 4 lives: alpha is 0.6, giving r 1, g 0.94 and b
				// 0.76. At full lives alpha is 0 and the tint is white.
				float alpha = 1 - livAlpha;
				
				object.sprite.setColor(Interpolation.linear.apply( 1, maxRed.r, alpha),
				Interpolation.linear.apply( 1, maxRed.g, alpha),
				Interpolation.linear.apply( 1, maxRed.b, alpha),
				1);
			}
		}
	}

}
