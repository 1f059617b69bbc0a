/*
 * Selects the anteater's frame from its state and shifts the sprite sideways by facing while it
 * stands. When the object is dying, it flags the sprite to be drawn upside down. Frames are picked
 * from the object's stateTime, while the component's own stateTime is only advanced.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class AnteaterAnimationComponent implements GameComponent {

    float stateTime = 0;

    public final Animation animationStand;
    public final Animation animationShooting;

    public AnteaterAnimationComponent() {
        // tam-1 appears twice, so at 0.25s per frame the first pose is held for 0.5s before the
        // others play.
        animationStand = new Animation(0.25f, Assets.atlas.findRegion("tam-1"), Assets.atlas.findRegion("tam-1"), Assets.atlas.findRegion("tam-2"), Assets.atlas.findRegion("tam-3"), Assets.atlas.findRegion("tam-4"), Assets.atlas.findRegion("tam-5"));
        animationShooting = new Animation(0.25f, Assets.atlas.findRegion("tam-6"));

    }

    @Override
    public void update(Stage world, GameObject object, float deltaTime) {
        stateTime += deltaTime;

        float offsetX = 0, offsetY = 20;
        // States other than STAND and SHOOTING leave currentFrame as it was, so a DYING object
        // keeps the last frame drawn.
        switch (object.state) {
            case STAND:
                object.currentFrame = animationStand.getKeyFrame(object.stateTime);
                // Facing LEFT shifts the sprite 20 units right, and any other facing shifts it 20
                // units left. SHOOTING leaves offsetX at 0.
                if (object.direction == Direction.LEFT)
                    offsetX = 20;
                else
                    offsetX = -20;
                break;
            case SHOOTING:
                object.currentFrame = animationShooting.getKeyFrame(object.stateTime);
                break;
        }
        if (object.state==State.DYING) {
            object.spriteUpsideDown = true;
        }
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f + offsetX);
        // The sprite is lifted 5 + 20 = 25 units above the centred position.
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f + 5 + offsetY);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
    }
}
