/*
 * Drives a snake enemy through three states, switching between them on timers, player position and
 * ground contact. In STAND it waits out a cooldown and lunges once the player is close. In JUMPING
 * it becomes ATTACKING if it touches the player, or returns to STAND on landing. In ATTACKING it
 * holds in place for a short bite delay, then falls back to STAND. The cooldown and bite timers
 * live on this component, so each snake needs its own instance.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class SnakeComponent implements GameComponent {

    /**
     * Lunge trigger distance, measured between the centres of the snake and the player.
     */
    final float RADIUS = 200;

    /**
     * Speed of the lunge along the normalised aim direction, before the horizontal half is taken.
     */
    final float VELOCITY = 800f;

    /**
     * Scratch vectors refilled on every check instead of being allocated per frame.
     */
    final Vector2 snakePosition = new Vector2();
    final Vector2 playerPosition = new Vector2();

    final Vector2 snakeDirection = new Vector2();

    /**
     * Counts down only while standing, so the 1 s set on landing must fully elapse in STAND before
     * the next lunge.
     */
    float coolDown = 0.0f;

    /**
     * Reset from BITE_DELAY each time the snake enters ATTACKING.
     */
    float biteDelayTime = 0.3f;
    final float BITE_DELAY = 0.3f;

    @Override
    public void update(Stage world, GameObject snake, float delta) {
        switch (snake.state) {
            case STAND:
                snake.velocity.x = 0.0f;

                coolDown -= delta;
                // Lunges only at a player who is out of the water, collidable, has bounds.y above
                // snake.bounds.y - 10, and only once the cooldown has run out.
                if (!world.player.underwater && world.player.collidable && world.player.bounds.y > snake.bounds.y - 10 && coolDown <= 0.0f) {

                    snakePosition.x = snake.bounds.x + snake.bounds.width / 2;
                    snakePosition.y = snake.bounds.y + snake.bounds.height / 2;

                    playerPosition.x = world.player.bounds.x + world.player.bounds.width / 2;
                    playerPosition.y = world.player.bounds.y + world.player.bounds.height / 2;

                    float distance = playerPosition.dst(snakePosition);
                    if (Math.abs(distance) < RADIUS) {
                        snake.state = State.JUMPING;

                        // Aims one player height above the player's centre, so the jump arcs
                        // upward. Example: player centre 100 right of the snake at equal height
                        // and 50 tall gives (100, 50), normalised (0.894, 0.447), so vx ≈ 357.8
                        // (halved) and vy ≈ 357.8.
                        snakeDirection.x = playerPosition.x;
                        snakeDirection.y = playerPosition.y + world.player.bounds.height;
                        snakeDirection.x -= snakePosition.x;
                        snakeDirection.y -= snakePosition.y;
                        snakeDirection.nor();
                        snake.velocity.x = ((snakeDirection.x * VELOCITY) / 2);
                        snake.velocity.y = ((snakeDirection.y * VELOCITY) * 1);
                    }
                }
                break;
            case JUMPING:

                if (snake.bounds.overlaps(world.player.bounds)) {
                    snake.state = State.ATTACKING;
                    biteDelayTime = BITE_DELAY;
                }
                // Checked after the overlap test, so landing on the same frame as touching the
                // player sends the snake to STAND.
                if (snake.onGround) {
                    snake.state = State.STAND;
                    coolDown = 1.0f;
                }
                break;
            case ATTACKING:
                biteDelayTime -= delta;
                snake.velocity.x = 0.0f;
                // While the bite delay runs, the snake hangs in the air. Afterwards only downward
                // vertical speed is kept, so it drops until onGround.
                if(biteDelayTime > 0) {
                    snake.velocity.y = 0.0f;
                }
                snake.velocity.y = Math.min(snake.velocity.y, 0.0f);
                if (snake.onGround) {
                    snake.state = State.STAND;
                    coolDown = 1.0f;
                }
                break;
        }
    }

}
