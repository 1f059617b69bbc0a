/*
 * Draws a two-piece sprite: the object itself shows the body animation, and a separate decoration
 * object made in the constructor shows the tail region. On the first update the tail is added to
 * the stage's object list. After that, every update copies the body's position and height onto the
 * tail's bounds and lays the tail sprite BODY_WIDTH to the right of the body sprite, so both
 * pieces move as one.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class FakeWhaleAnimationComponent implements GameComponent {
    final float TAIL_WIDTH = 450f;
    final float BODY_WIDTH = 554f;
    public final Animation animation;
    public final GameObject tail;
    /**
     * Ensures the tail is added to world.objects only once; without the flag it would be added
     * again on every update.
     */
    boolean initial = true;

    public FakeWhaleAnimationComponent() {
        animation = new Animation(0.12f, Assets.atlas.findRegion("baleia-3"));
        tail = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0, (int) TAIL_WIDTH, 575);
        tail.currentFrame =  Assets.atlas.findRegion("baleia-rabo");
        tail.sprite.setRegion(tail.currentFrame);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {
        if (initial) {
            initial = false;
            world.objects.add(tail);
        }
        tail.bounds.x = object.bounds.x + BODY_WIDTH;
        tail.bounds.y = object.bounds.y;
        tail.bounds.height = object.bounds.height;

        float yOffset = 30;

        // At zero horizontal velocity neither branch runs, so the last direction is kept.
        if (object.velocity.x < 0) {
            object.direction = Direction.LEFT;
        } else if (object.velocity.x > 0) {
            object.direction = Direction.RIGHT;
        }
        object.currentFrame = animation.getKeyFrame(object.stateTime);
        object.sprite.setRegion(object.currentFrame);

        float xOffset = 0;

            // Centers the combined body-plus-tail width (1004) on the bounds, so with a bounds
            // width of 1004 the sprite starts at bounds.x exactly; xOffset is 0, so it adds
            // nothing.
            object.sprite.setX(object.bounds.x
                    + object.bounds.width * 0.5f - (TAIL_WIDTH+BODY_WIDTH)/2 +xOffset/2);
            object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
                    - (object.currentFrame.getRegionHeight() * 0.5f) + yOffset);


        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

        // The tail is placed from the body sprite rather than from the bounds, so it picks up the
        // same centering and the 30-pixel lift.
        tail.sprite.setX(object.sprite.getX() + BODY_WIDTH);
        tail.sprite.setY(object.sprite.getY());
        tail.sprite.setSize(Math.abs(tail.currentFrame.getRegionWidth()), Math.abs(tail.currentFrame.getRegionHeight()));
    }
}
