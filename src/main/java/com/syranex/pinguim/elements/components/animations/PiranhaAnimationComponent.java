/*
 * Animates the piranha with a looping four-frame cycle. The cycle is driven by the object's own
 * stateTime, which this component reads but never advances. The sprite is flipped vertically while
 * the object moves downward, then centred on the bounds and sized to the frame.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class PiranhaAnimationComponent implements GameComponent {
    /**
     * At 0.15 s per frame the loop lasts 0.6 s, so a stateTime of 0.5 gives index 3, the fourth
     * region.
     */
    public final Animation animation = new Animation(0.15f,
            Assets.atlas.findRegion("piranha-1"),
            Assets.atlas.findRegion("piranha-2"),
            Assets.atlas.findRegion("piranha-3"),
            Assets.atlas.findRegion("piranha-4"));

    public PiranhaAnimationComponent() {
        animation.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.spriteUpsideDown = object.velocity.y < 0;

        // Atualiza o Estado de tempo da animação e seleciona o frame correto da animação.
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setX(object.bounds.x + object.bounds.width*.5f - object.currentFrame.getRegionWidth()*.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height*.5f - object.currentFrame.getRegionHeight()*.5f);
        object.sprite.setSize( Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
    }
}
