/*
 * Draws the quark as a body plus a separate head object. While attacking, both show fixed regions
 * and rotate together by the body's rotation around a pivot at 70% of the width and 30% of the
 * height. Otherwise the head is hidden and the body plays a looping cycle from its stateTime. The
 * head is found once among the linked objects and then cached.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class QuarkAnimationComponent implements GameComponent {

    // Variaveis do quark
    GameObject quarkHead;
    float angleRotation = 0;

    // Animación
    public final Animation animation = new Animation(0.3f,
            Assets.atlas.findRegion("jaburu-1"),
            Assets.atlas.findRegion("jaburu-2"),
            Assets.atlas.findRegion("jaburu-1"),
            Assets.atlas.findRegion("jaburu-3"));

    public QuarkAnimationComponent() {
        animation.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        // The head is the linked object whose bounds start at the same x and y as the body. The
        // loop does not stop early, so if several objects match, the last one wins. While none is
        // found the search repeats on every update. The switch below dereferences quarkHead, so
        // such a linked object must exist.
        if (quarkHead == null) {
            for (GameObject go : object.linkedObjects) {
                if (go.bounds.x == object.bounds.x && go.bounds.y == object.bounds.y) {
                    quarkHead = go;
                }
            }
        }

        switch (object.state) {
            case ATTACKING:
                quarkHead.visible = true;

                object.currentFrame = Assets.atlas.findRegion("jaburu-corpo");
                object.sprite.setRegion(object.currentFrame);

                object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
                object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f);

                object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem

                // Body and head use the same relative pivot and the same rotation, so the two
                // pieces turn as one.
                object.sprite.setOrigin(object.currentFrame.getRegionWidth() * 0.7f, object.currentFrame.getRegionHeight() * 0.3f);

                object.sprite.setRotation(object.rotation);

                // Cabeza
                quarkHead.currentFrame = Assets.atlas.findRegion("jaburu-cabeca");
                quarkHead.sprite.setRegion(quarkHead.currentFrame);

                quarkHead.sprite.setX(quarkHead.bounds.x + quarkHead.bounds.width * .5f - quarkHead.currentFrame.getRegionWidth() * .5f);
                quarkHead.sprite.setY(quarkHead.bounds.y + quarkHead.bounds.height * .5f - quarkHead.currentFrame.getRegionHeight() * .5f);

                quarkHead.sprite.setSize(Math.abs(quarkHead.currentFrame.getRegionWidth()), Math.abs(quarkHead.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem

                quarkHead.sprite.setOrigin(quarkHead.currentFrame.getRegionWidth() * 0.7f, quarkHead.currentFrame.getRegionHeight() * 0.3f);

                quarkHead.sprite.setRotation(object.rotation);

                break;

            default:
                // Hiding the head leaves only the body's cycle drawn.
                quarkHead.visible = false;

                float offsetY = 0;

                angleRotation += delta;


                // The frames run 1, 2, 1, 3 at 0.3 s each, a 1.2 s loop. A stateTime of 0.7 gives
                // index 2, which is the jaburu-1 region again.
                object.currentFrame = animation.getKeyFrame(object.stateTime);
                object.sprite.setRegion(object.currentFrame);
                object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
                object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + offsetY);
                object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem
                object.sprite.setOrigin(object.currentFrame.getRegionWidth() * 0.7f, object.currentFrame.getRegionHeight() * 0.3f);

                break;
        }
    }
}
