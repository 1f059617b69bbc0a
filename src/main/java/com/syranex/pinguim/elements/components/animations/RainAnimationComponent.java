/*
 * Simulates rain with a fixed pool of 15 decoration objects. The constructor builds them, the
 * first update adds them to the stage, and afterwards a countdown scatters every drop at random
 * over an area around the player. The base object that carries this component is never drawn.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class RainAnimationComponent implements GameComponent {

    final Array<GameObject> raindrops = new Array<>();
    int size = 15;
    float rainspeed = 0.080f;
    final float RAIN_SPEED = 0.05f;
    boolean firstUpdate = true;

    public RainAnimationComponent() {

        // Criar objetos chuva
        for (int j = 0; j < size; j++) {
            // Each drop starts at 0,0 with 5 by 5 bounds. The raindrop region is assigned only if
            // the factory left the frame empty.
            GameObject g = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0, 5, 5);
            if (g.currentFrame == null) {
                g.currentFrame = Assets.atlas.findRegion("raindrop");
                g.sprite.setRegion(g.currentFrame);
            }
            g.sprite.setX(g.bounds.x + g.bounds.width * .5f - g.currentFrame.getRegionWidth() * .5f);
            g.sprite.setY(g.bounds.y + g.bounds.height * .5f - g.currentFrame.getRegionHeight() * .5f);

            g.sprite.setOrigin(g.bounds.width, 0);

            g.sprite.setSize(Math.abs(g.currentFrame.getRegionWidth()), Math.abs(g.currentFrame.getRegionHeight())); // Para evitar erros virando a imagem

            raindrops.add(g);
        }
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        object.visible = false; // O objeto base nao pode ser visto

        // The stage is only reachable inside update, so the drops are added to it here, once.
        if (firstUpdate) {
            firstUpdate = false;
            for (GameObject o : raindrops) {
                world.objects.add(o);
            }
        }

        // Nova posição chuva
        rainspeed -= delta;
        int seedTest = 0;
        // The first scatter waits about 0.08 s. After that the countdown restarts at 0.05 s, so
        // the drops jump roughly twenty times a second.
        if (rainspeed < 0) {
            rainspeed = RAIN_SPEED;
            // Gera posição random das gotas
            for (GameObject g : raindrops) {
                seedTest -= 3;

                // The area starts 700 to the left of the player but never left of -480; with the
                // player at x 100 it starts at -480.
                float px = Math.max(-480f, world.player.bounds.x - 700f);
                // The vertical start is 400 below the player and at least -100. It is capped at
                // the level's pixel height minus the game height.
                float py = Math.min(Math.max(-100f, world.player.bounds.y - 400f), world.level.height * world.level.tileHeight - BlockIdGame.GAME_HEIGHT);

                // seedTest falls by 3 for each drop, so the first drop's x range is 1403 and the
                // fifteenth's is 1445.
                g.sprite.setX(MathUtils.random(1400 - seedTest) + px);
                g.sprite.setY(MathUtils.random(800 - seedTest) + py);

                g.sprite.setOrigin(g.bounds.width, 0);
                if(g.direction == Direction.LEFT){
                    g.direction = Direction.RIGHT;
                }else{
                    g.direction = Direction.LEFT;
                }
                g.sprite.setRotation(object.rotation);
            }
        }
    }
}
