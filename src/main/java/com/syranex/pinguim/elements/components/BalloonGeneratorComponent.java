/*
 * Spawns decorative balloons near the player once the stage's completion flag is set. The host
 * object is moved onto the player and hidden on every update. When a countdown reaches zero, the
 * component creates a non-colliding DECORATION object with drift velocity and a balloon animation.
 * It then adds that object to the stage and restarts the countdown with a random delay.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.animations.BalloonAnimationComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

import java.util.Random;

public class BalloonGeneratorComponent implements GameComponent {

    /**
     * Width of the spawn band, of which only 60 percent (600 units) is used for the random x
     * offset.
     */
    int wideRange = 1000;
    /**
     * Seconds until the next balloon; it only counts down while active, so the first balloon
     * appears half a second after activation.
     */
    float time = 0.5F;

    final Random random = new Random();

    public boolean active = false;
    public boolean smallSize = false;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        object.bounds.x = world.player.bounds.x;
        object.bounds.y = world.player.bounds.y;
        object.visible = false;

        if (active) {
            time -= delta;
        }

        if (world.enableCompleteLevel) {
            active = true;
        }

        if (time <= 0) {

            // With wideRange 1000 the band is 600 wide and shifted left by 150, so x falls between
            // player.x - 150 and player.x + 449.
            float posX = world.player.bounds.x - (wideRange * 0.6f) / 4
                    + random.nextInt(Math.round((wideRange * 0.6f)));

            GameObject balloon = ObjectFactory.getObject(
                    ObjectType.DECORATION,
                    posX,
                    Math.max(0, world.player.bounds.y - BlockIdGame.GAME_WIDTH / 3),
                    100,
                    20);

            balloon.componentList.add(new PositionComponent());

            balloon.velocity.y = random.nextInt(10) + 50;
            balloon.velocity.x = -10;
            balloon.collidable = false;

            balloon.drawOrder = 0;

            if (smallSize) {
                balloon.componentList.add(new BalloonAnimationComponent(0.4F));
            } else {
                balloon.componentList.add(new BalloonAnimationComponent());
            }

            world.objects.add(balloon);
            // nextFloat is in [0, 1), so the next gap is under four seconds and may be close to
            // zero.
            time = random.nextFloat() * 4;
        }
    }
}
