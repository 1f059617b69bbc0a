/*
 * Loops a four-frame monkey animation on the component's own clock, so its timing does not depend
 * on the object's stateTime. The frame is drawn at double its region size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class BackgroundMonkeyAnimationComponent implements GameComponent {

    public final Animation animationAir;

    public float state = 0;

    public BackgroundMonkeyAnimationComponent() {
        animationAir = new Animation(0.2f, Assets.atlas.findRegion("mac2-menor"), Assets.atlas.findRegion("mac3-menor"), Assets.atlas.findRegion("mac4-menor"), Assets.atlas.findRegion("mac5-menor"));
        animationAir.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {

        state += deltaTime;

        object.currentFrame = animationAir.getKeyFrame(state);
        object.fixedSpriteDirection = true;
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f + 5);
        // Only the size is doubled, while the centring above uses the native region size. For
        // example, a 30x20 frame is placed as if it were 30 wide but drawn at 60x40.
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()*2), Math.abs(object.currentFrame.getRegionHeight()*2));
    }
}
