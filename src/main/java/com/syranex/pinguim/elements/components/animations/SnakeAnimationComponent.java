/*
 * Drives a snake built from two objects: the body this component is attached to and a separate
 * head decoration created in the constructor. On the first update the head is added to the stage
 * and both draw orders are adjusted. After that, each update pins the head to the top of the body
 * and copies the body's facing to it. It then picks a body frame from the state and places both
 * sprites with per-state offsets. The head also sways slowly, driven by time accumulated here.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class SnakeAnimationComponent implements GameComponent {
    /**
     * Guards the one-time stage registration; without it the head would be added to the stage list
     * on every update.
     */
    boolean firstUpdate = true;
	public final Animation animation = new Animation(0.17f, Assets.atlas.findRegion("cobra-corpo-1"), Assets.atlas.findRegion("cobra-corpo-2"));
    float rotationAlpha = 0.0f;
    GameObject snakeHead ;

    public final Animation animationJumping;
    public final Animation animationFalling;

	public SnakeAnimationComponent(){
		animation.setPlayMode(Animation.LOOP_PINGPONG);
		// Each component instance makes its own 40 by 40 head once and reuses it on every update.
		snakeHead = ObjectFactory.getObject(ObjectType.DECORATION,0,0,40,40);
		snakeHead.currentFrame = Assets.atlas.findRegion("cobra-cabeca");
		snakeHead.sprite.setRegion(snakeHead.currentFrame);
		snakeHead.defaultDirection = Direction.RIGHT;
        animationJumping = new Animation(0.1f, Assets.atlas.findRegion("cobra-3"), Assets.atlas.findRegion("cobra-4"), Assets.atlas.findRegion("cobra-5"));
        animationJumping.setPlayMode(Animation.LOOP_PINGPONG);
        animationFalling = new Animation(0.1f, Assets.atlas.findRegion("cobra-6"), Assets.atlas.findRegion("cobra-7"));
	}

	@Override 
	public void update(Stage world, GameObject snake, float delta) {
        float offssetX = 20;
        float offssetY = 25;
        if(firstUpdate) {
            world.objects.add(snakeHead);
            // The body's order drops by one and the head sits one below the new value: a body at 5
            // becomes 4 and the head 3.
            snake.drawOrder--;
            snakeHead.drawOrder = snake.drawOrder -1;

            firstUpdate = false;
        }
        snakeHead.bounds.x = snake.bounds.x;
        snakeHead.bounds.y = snake.bounds.y + snake.bounds.height;

        // With zero horizontal velocity neither branch runs, so the last facing is kept.
        if(snake.velocity.x < 0) snake.direction = Direction.LEFT;
        else if(snake.velocity.x > 0) snake.direction = Direction.RIGHT;

        snakeHead.direction = snake.direction;

        // While jumping the head is hidden. The attacking branch leaves visibility as it was, and
        // only the default branch shows the head again.
        if(snake.state == State.JUMPING) {
            snakeHead.visible = false;
            if(snake.velocity.y > 0) {
                snake.currentFrame = animationJumping.getKeyFrame(snake.stateTime);
            } else {
                snake.currentFrame = animationJumping.getKeyFrame(snake.stateTime);
            }

            // From a base of 20 this gives −50 when facing right and 60 when facing left; the
            // attacking branch applies the same shift.
            if(snake.direction == Direction.RIGHT) offssetX -= 70;
            else offssetX += 40;

             
        } else if(snake.state == State.ATTACKING) {
            // The falling animation keeps the default play mode, so after its two 0.1 s frames it
            // stays on the last one.
            snake.currentFrame = animationFalling.getKeyFrame(snake.stateTime);
            if(snake.direction == Direction.RIGHT) offssetX -= 70;
            else offssetX += 40;
        } else {
            snakeHead.visible = true;
        	snake.currentFrame = animation.getKeyFrame(snake.stateTime);
        }
		snake.sprite.setRegion(snake.currentFrame);

        snake.sprite.setX(snake.bounds.x + snake.bounds.width / 2f - snake.currentFrame.getRegionWidth()/2f + offssetX);
        snake.sprite.setY(snake.bounds.y + snake.bounds.height / 2f - snake.currentFrame.getRegionHeight()/2f + offssetY);
        snake.sprite.setSize(Math.abs(snake.currentFrame.getRegionWidth()), Math.abs(snake.currentFrame.getRegionHeight()));

        rotationAlpha += delta;
        // The sine lies in −1..1 and is used as degrees, so the head tilts at most one degree each
        // way over a two-second period; at 0.5 s it is sinDeg(90) = 1.
        snakeHead.sprite.setRotation(MathUtils.sinDeg(rotationAlpha * 180));

        float offssetHeadX = -5;
        float offssetHeadY = -5;

        // Facing right moves the head 63 across; otherwise it keeps the −5 shift.
        if(snakeHead.direction == Direction.RIGHT){
            offssetHeadX = 63;
        }

        snakeHead.sprite.setX(snakeHead.bounds.x + snakeHead.bounds.width / 2f - snakeHead.currentFrame.getRegionWidth()/2f + offssetHeadX);
        snakeHead.sprite.setY(snakeHead.bounds.y + snakeHead.bounds.height / 2f - snakeHead.currentFrame.getRegionHeight()/2f + offssetHeadY);
        snakeHead.sprite.setSize(Math.abs(snakeHead.currentFrame.getRegionWidth()), Math.abs(snakeHead.currentFrame.getRegionHeight()));
    }
}
