/*
 * Plays the rat's walking cycle on a timer kept in this component, whatever the object's state or
 * speed. The sprite is then centred on the bounds with a -10 offset on y and sized to the frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class RatAnimationComponent implements GameComponent {
    float state;

    /**
     * Three frames at 0.1 s each in ping-pong order play as 1, 2, 3, 2, a cycle that repeats every
     * 0.4 s.
     */
    public final Animation animationWalking = new Animation(0.1f,
            Assets.atlas.findRegion("rato-1"),
            Assets.atlas.findRegion("rato-2") ,
            Assets.atlas.findRegion("rato-3"));

    public RatAnimationComponent() {
        animationWalking.setPlayMode(Animation.LOOP_PINGPONG);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        state += delta;
        object.currentFrame = animationWalking.getKeyFrame(state);


        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f-10);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
