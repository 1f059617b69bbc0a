/*
 * Moves an entity between two fixed points by setting its velocity each frame. It heads for pointB
 * first, then pointA, and swaps targets whenever both coordinates come within treshold of the
 * current one.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class BackAndForthMovementComponent implements GameComponent{
    final Vector2 pointA = new Vector2();
    final Vector2 pointB = new Vector2();
    boolean turningBack = false;
    float velocity = 100;
    float treshold = 1;

    public BackAndForthMovementComponent(int xA, int yA, int xB, int yB){
        pointA.x = xA;
        pointA.y = yA;
        pointB.x = xB;
        pointB.y = yB;
    }

    @Override
    public void update(Stage world, GameObject entity, float delta) {
        // A disabled or frozen entity keeps whatever velocity it already had.
        if(entity.enabled && !entity.freeze){
            float x, y;
            if(turningBack){
                x = pointA.x;
                y = pointA.y;
            } else {
                x = pointB.x;
                y = pointB.y;
            }

            // On arrival the velocity is set to close the remaining gap within this frame: 0.5
            // short with delta 0.02 gives 25.
            if(Math.abs(x - entity.bounds.x) < treshold &&
               Math.abs(y - entity.bounds.y) < treshold){
                turningBack = !turningBack;
                entity.velocity.x = (x - entity.bounds.x) / delta;
                entity.velocity.y = (y - entity.bounds.y) / delta;
            } else {
                // An axis already within treshold keeps its previous velocity, and both axes use
                // the same speed, so diagonal legs run at 100 per axis.
                if(Math.abs(x - entity.bounds.x) > treshold){
                    if(x < entity.bounds.x){
                        entity.velocity.x = -velocity;
                    } else {
                        entity.velocity.x = velocity;
                    }
                }

                if(Math.abs(y - entity.bounds.y) > treshold){
                    if(y < entity.bounds.y){
                        entity.velocity.y = -velocity;
                    } else {
                        entity.velocity.y = velocity;
                    }
                }
            }
        }
    }
}
