/*
 * Picks the monkey's frame from whether it is dying or on the ground, then centres the sprite on
 * the object's bounds and sizes it to the frame. The air loop runs on a timer kept in this
 * component, and touching ground resets that timer, so each jump restarts the air cycle.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class MonkeyAnimationComponent implements GameComponent {
    public float state = 0;

    public final Animation animationAir = new Animation(0.1f,
            Assets.atlas.findRegion("mac2"),
            Assets.atlas.findRegion("mac3"),
            Assets.atlas.findRegion("mac4"),
            Assets.atlas.findRegion("mac5"));

    public final Animation animationGround = new Animation(1f,
            Assets.atlas.findRegion("mac1"));

    public MonkeyAnimationComponent() {
        animationAir.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Atualiza o Estado de tempo da animação e seleciona o frame correto da animação.
        if (object.state != State.DYING) {
            if (object.onGround) {
                // Assigning instead of adding keeps the timer near zero while grounded, so the air
                // loop begins at its first frame once the monkey leaves the ground.
                state = delta;
                object.currentFrame = animationGround.getKeyFrame(state);
            } else {
                state += delta;
                object.currentFrame = animationAir.getKeyFrame(state);
            }
        } else {
            // A fixed time picks one still frame: 0.2 / 0.1 gives index 2 of the four, the mac4
            // region.
            object.currentFrame = animationAir.getKeyFrame(0.2f);
            object.spriteUpsideDown = true;
        }

        object.fixedSpriteDirection = true;

        object.sprite.setRegion(object.currentFrame);
        // Centres horizontally: with bounds x 100, width 40 and a 60-wide frame, x is 100 + 20 -
        // 30 = 90.
        object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + 5);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
