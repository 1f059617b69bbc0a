/*
 * Turns a stone's sprite by how far it moved horizontally since the last update. It also swaps the
 * shadowed region for the plain one the first time it moves noticeably.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class StoneAnimationComponent implements GameComponent {
	float rotation = 0;
	float oldX = 0;
	boolean showShadow = true;
	boolean firstUpdate = true;

	public StoneAnimationComponent(){
	}

    @Override 
    public void update(Stage world, GameObject stone, float delta) {

		if(!firstUpdate){
			// Rotation is the absolute x change per update, so a move from 50 to 53 gives 3
			// degrees in either direction.
			rotation = Math.abs(stone.bounds.x - oldX);
		}
		oldX = stone.bounds.x;

		if(firstUpdate){
			firstUpdate = false;
		} else if(rotation > 1.0f){
			showShadow = false;
		}
		if(showShadow){
			stone.currentFrame = Assets.atlas.findRegion("stone-shadow");
		}else {
			stone.currentFrame = Assets.atlas.findRegion("stone");
		}
		stone.sprite.setRegion(stone.currentFrame);
        stone.sprite.setX(stone.bounds.x + stone.bounds.width / 2f - stone.currentFrame.getRegionWidth()/2f);
        stone.sprite.setY(stone.bounds.y + stone.bounds.height / 2f - stone.currentFrame.getRegionHeight()/2f -10f);
        // rotate adds to the current angle, so the turn builds up with the distance covered.
        stone.sprite.rotate(rotation);
        stone.sprite.setOrigin(stone.sprite.getWidth() /2, stone.sprite.getHeight()/2);


        stone.sprite.setSize(Math.abs(stone.currentFrame.getRegionWidth()), Math.abs(stone.currentFrame.getRegionHeight()));
    }
}
