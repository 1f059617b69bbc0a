/*
 * Shows a fixed region for its object and rocks it gently about its centre, using time accumulated
 * in this component.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class StickerPackAnimationComponent implements GameComponent {

	float elapsedTime = 0;

	public StickerPackAnimationComponent(){
		
	}

    @Override
    public void update(Stage world, GameObject package1, float delta) {
        elapsedTime += delta;
        // The region is loaded on the first update, or whenever the object has no frame yet.
        if(package1.currentFrame == null){
        	package1.currentFrame = Assets.atlas.findRegion("pacote-figurinha");
			package1.sprite.setRegion(package1.currentFrame);
        }

        package1.sprite.setX(package1.bounds.x + package1.bounds.width / 2f - package1.currentFrame.getRegionWidth()/2f);
        package1.sprite.setY(package1.bounds.y + package1.bounds.height / 2f - package1.currentFrame.getRegionHeight()/2f);
        // Putting the origin at the region centre makes the rotation pivot on the middle of the
        // sprite.
        package1.sprite.setOrigin(package1.currentFrame.getRegionWidth()/2f, package1.currentFrame.getRegionHeight()/2f);
        // Swings between −5 and 5 degrees once per second; at 0.25 s the angle is sinDeg(90) × 5 =
        // 5.
        package1.sprite.setRotation((MathUtils.sinDeg((elapsedTime*360)))*5);
        package1.sprite.setSize(Math.abs(package1.currentFrame.getRegionWidth()), Math.abs(package1.currentFrame.getRegionHeight()));
    }
}
