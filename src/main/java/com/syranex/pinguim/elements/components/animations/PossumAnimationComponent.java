/*
 * Picks the possum's frame in priority order: a farting frame while shooting, the walking loop
 * while it has any horizontal speed, a turning frame when standing still, and a fixed upside-down
 * frame when dying. A timer in this component drives the walk. The sprite is then centred on the
 * bounds with a +10 offset on y.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class PossumAnimationComponent implements GameComponent {
    public float state = 0;

    public final Animation animationWalking = new Animation(0.15f,
            Assets.atlas.findRegion("gam1"),
            Assets.atlas.findRegion("gam2"),
            Assets.atlas.findRegion("gam3"),
            Assets.atlas.findRegion("gam4"));

    public final Animation animationTurning;

    public final Animation animationFarting;

    public PossumAnimationComponent() {
        animationWalking.setPlayMode(Animation.LOOP);

        // These are single-frame animations, so the timer value never changes which region they
        // return.
        animationTurning = new Animation(1f, Assets.atlas.findRegion("gam5"));
        animationFarting = new Animation(1f, Assets.atlas.findRegion("gam6"));
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Atualiza o Estado de tempo da animação e seleciona o frame correto da animação.
        if (object.state != State.DYING) {
            state += delta;
            if (object.state == State.SHOOTING) {
                object.currentFrame = animationFarting.getKeyFrame(state);
            } else if (Math.abs(object.velocity.x) > 0) {
                object.currentFrame = animationWalking.getKeyFrame(state);
            } else {
                object.currentFrame = animationTurning.getKeyFrame(state);
            }
        } else {
            // 0.2 / 0.15 is about 1.33, which rounds down to index 1, the second walking frame.
            object.currentFrame = animationWalking.getKeyFrame(0.2f);
            object.spriteUpsideDown = true;
        }

        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + 10);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
