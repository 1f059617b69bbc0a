/*
 * Plays a three-phase sequence on one object, timed by the total seconds since its first update.
 * It shows a resting frame for the first 5 s and a raised frame until 10 s. It then plays a
 * one-shot fade-out, after which the object is hidden.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class RonaldinhoRemeberingAnimationComponent implements GameComponent {
	
	/**
	 * Phases only advance. A change takes effect on the next update, because this update's frame
	 * is already chosen.
	 */
	int state = 0;//0 fica parado, 1 levanta, 2 desaparece
	
	/**
	 * Counts only the time spent in phase 2, so the fade starts from its first frame.
	 */
	float animationTime = 0;
	
	final  Animation fadeOutAnim  =new Animation(0.09f,  
			Assets.atlas.findRegion("ronaldinho-d2"),
			Assets.atlas.findRegion("ronaldinho-d5"),
			Assets.atlas.findRegion("ronaldinho-d4"),
			Assets.atlas.findRegion("ronaldinho-d6"),
			Assets.atlas.findRegion("ronaldinho-d3")
			);
	
	/**
	 * Total seconds since the first update; both phase thresholds, 5 and 10, compare against it.
	 */
	float deltaTime;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		float OffsetX=0;
		float OffsetY=-15;
		deltaTime+=delta; 
		
		switch (state) {
		case 0: 
			object.currentFrame = Assets.atlas.findRegion("ronaldinho-d1");
			if (deltaTime>5) {
				state++;
			}
			break;
		case 1: 
			object.currentFrame = Assets.atlas.findRegion("ronaldinho-d2");
			OffsetY=51;
			if (deltaTime>10) {
				state++;
			}
			break;
		case 2: 
			animationTime+=delta;
			object.currentFrame = fadeOutAnim.getKeyFrame(animationTime);
			OffsetY=51;
			// Five frames at 0.09 s finish after 0.45 s. The object then stays in phase 2 and is
			// set invisible on every later update.
			if (fadeOutAnim.isAnimationFinished(animationTime)) {
				object.visible = false;
			}
			break;
		default:
			break;
		}
		
		//muda region
		object.sprite.setRegion(object.currentFrame);

		// path sprite position to current keyframe position
		object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f + OffsetX +(-20));
		// Phases 1 and 2 lift the sprite 51 units above center, and phase 0 lowers it 15. The x
		// position above is always shifted 20 units left.
		object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + OffsetY);

		// Change sprite size according to keyframe size
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

	}

}
