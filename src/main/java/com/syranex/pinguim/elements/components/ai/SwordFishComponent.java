/*
 * Runs a swordfish that patrols until it sees the player and then charges. Outside ATTACKING it
 * brakes toward a stop and flips its facing every 2 s. Each frame it places a 600x100 sight box
 * directly ahead of its facing side. If that box overlaps the player it charges for 5 s,
 * accelerating in its current direction, and then returns to STAND.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class SwordFishComponent implements GameComponent {

    final float MAX_VEL = 300.f;
    final float ACCEL = 80.f;
    
    /**
     * Patrol flip interval. It is not touched while attacking, so it resumes where it left off.
     */
    float timer = 2.0f;
    float attackTime = 5.0f;
    /**
     * Only x and y are moved; the box keeps its 600 wide by 100 tall size.
     */
    final Rectangle sight = new Rectangle(0, 0, 600, 100);
    
    @Override
    public void update(Stage stage, final GameObject object, float delta) {
        switch(object.state) {
            case ATTACKING:
                updateAttack(stage, object, delta);
                // The facing is not flipped during the charge, so the fish keeps accelerating one
                // way until the 5 s run out.
                attackTime -= delta;
                if (attackTime < 0) {
                    object.state = State.STAND;
                }
                break;
            default:
                // Brakes at 240 units/s² and snaps to zero below 10, which avoids oscillating
                // around zero. From 300 it stops in about 1.2 s.
                if (Math.abs(object.velocity.x) < 10) {
                    object.velocity.x = 0;
                } else if (object.velocity.x < 0) {
                    object.velocity.x += ACCEL * 3.f * delta;
                } else {
                    object.velocity.x -= ACCEL * 3.f * delta;
                }
                timer -= delta;
                if (timer < 0) {
                    timer = 2.0f;
                    if (object.direction == Direction.LEFT) {
                        object.direction = Direction.RIGHT;
                    } else {
                        object.direction = Direction.LEFT;
                    }
                }
                
                if (object.direction == Direction.LEFT) {
                    // Facing left, the box ends at the fish's left edge. Facing right, it starts
                    // at the right edge.
                    sight.x = object.bounds.x - sight.width;
                } else {
                    sight.x = object.bounds.width + object.bounds.x;
                }
                // Vertically centres the sight box on the fish.
                sight.y = object.bounds.y + object.bounds.height / 2.0f - sight.height / 2.0f;
                
                if (sight.overlaps(stage.player.bounds)) {
                    object.state = State.ATTACKING;
                    attackTime = 5.0f;
                }
        }                
    }

    /**
     * Accelerates at 80 units/s² toward the facing side, clamped to ±300. From rest it reaches the
     * cap after 3.75 s, within the 5 s charge.
     */
    private void updateAttack(Stage stage, final GameObject object, float delta) {
        if (object.direction == Direction.LEFT) {
            object.velocity.x -= ACCEL * delta;
            object.velocity.x = Math.max(object.velocity.x, -MAX_VEL);
        } else {
            object.velocity.x += ACCEL * delta;
            object.velocity.x = Math.min(object.velocity.x, MAX_VEL);
        }
    }
}
