/*
 * Chooses a sword fish's frame from its state, then centres the sprite on its bounds. Attacking
 * loops a fast two-frame cycle, and every other state shows a single still frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class SwordFishAnimationComponent implements GameComponent {

	public final Animation animationAttack = new Animation(0.04f, Assets.atlas.findRegion("peixe-espada-2"),
														Assets.atlas.findRegion("peixe-espada-3"));
	public final Animation animationIdle;

	public SwordFishAnimationComponent(){
		animationAttack.setPlayMode(Animation.LOOP);
		animationIdle = new Animation(0.17f, Assets.atlas.findRegion("peixe-espada-1"));
	}

    @Override 
    public void update(Stage world, GameObject swordFish, float delta) {
		// Every state other than ATTACKING falls to the idle frame, not only STAND.
		switch(swordFish.state){
			case ATTACKING: 
				// With 0.04 s looping frames, state time 0.1 gives frame 2.5, which truncates to
				// index 2 and wraps to 0, the first region.
				swordFish.currentFrame = animationAttack.getKeyFrame(swordFish.stateTime);
				break;
			case STAND: default:
				swordFish.currentFrame = animationIdle.getKeyFrame(swordFish.stateTime);
				break;
		}
		swordFish.sprite.setRegion(swordFish.currentFrame);

        // Subtracting half the region width centres the frame on the bounds whatever the region's
        // size.
        swordFish.sprite.setX(swordFish.bounds.x + swordFish.bounds.width / 2f - swordFish.currentFrame.getRegionWidth()/2f);
        swordFish.sprite.setY(swordFish.bounds.y + swordFish.bounds.height / 2f - swordFish.currentFrame.getRegionHeight()/2f);
        swordFish.sprite.setSize(Math.abs(swordFish.currentFrame.getRegionWidth()), Math.abs(swordFish.currentFrame.getRegionHeight()));
    }
}
