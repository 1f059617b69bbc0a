/*
 * Chooses the pigeon's frame from its state: a ping-pong standing cycle, a single shooting frame,
 * or a fixed upside-down frame when dying. It then centres and sizes the sprite on the object's
 * bounds. The timer lives in this component and keeps growing across state changes.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class PigeonAnimationComponent implements GameComponent {
    public float state = 0;

    /**
     * Three frames at 0.5 s each in ping-pong order play as 1, 2, 3, 2, a cycle that repeats every
     * 2 seconds.
     */
    public final Animation animationStand = new Animation(0.5f,
            Assets.atlas.findRegion("pombo-1"),
            Assets.atlas.findRegion("pombo-2"),
            Assets.atlas.findRegion("pombo-3"));

    public final Animation animationShooting;

    public PigeonAnimationComponent() {
        animationStand.setPlayMode(Animation.LOOP_PINGPONG);
        animationShooting = new Animation(1f, Assets.atlas.findRegion("pombo-4"));
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Atualiza o Estado de tempo da animação e seleciona o frame correto da animação.
        if (object.state != State.DYING) {
            state += delta;
            if (object.state == State.SHOOTING) {
                // With only one frame, the growing timer never changes what is shown.
                object.currentFrame = animationShooting.getKeyFrame(state);
            } else {
                object.currentFrame = animationStand.getKeyFrame(state);
            }
        }else{
            // 0.2 / 0.5 rounds down to index 0, so a dying pigeon shows the first standing frame.
            object.currentFrame = animationStand.getKeyFrame(0.2f);
            object.spriteUpsideDown = true;
        }

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width*.5f - object.currentFrame.getRegionWidth()*.5f);
        // The extra 15 shifts the sprite along y away from the bounds' centre.
        object.sprite.setY(object.bounds.y + object.bounds.height*.5f - object.currentFrame.getRegionHeight()*.5f+15);
        object.sprite.setSize( Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
