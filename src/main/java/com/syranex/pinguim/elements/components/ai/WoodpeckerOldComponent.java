/*
 * Drives a bird enemy that, while standing on the ground, takes off when the first ball object in
 * the stage comes within a 200-unit circle around it, then keeps hopping upward for about three
 * seconds before standing again. Each update re-centers the sight circle and turns the bird toward
 * the player before acting on its state; the takeoff position saved in base bounds how high the
 * hops go.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class WoodpeckerOldComponent implements GameComponent {

    //alterna a cada frame para decidir quando verificar a proximidade da bola
    boolean verifyBallProximityFlag = false;
    //raio de acao do woodpecker
    final Circle sightRadius = new Circle(0.0F, 0.0F, 200.0F);
    //posicao de onde o passaro levantou voo
    final Vector2 base = new Vector2();
    final float MIN_FLYING_HEIGHT = 100.0F;
    //tempo atual de voo
    float flyingTime = 3.0F;
    //tempo maximo de voo
    final float FLYING_TIME = 3.0F;
    final float FLYING_IMPULSE = 400.0F;

    public WoodpeckerOldComponent() {
    }

    @Override
    public void update(Stage world, GameObject woodpecker, float delta) {
        // Centering the circle on the bounds measures sight from the bird's middle; this must run
        // before the state check uses it.
        sightRadius.x = woodpecker.bounds.x + woodpecker.bounds.width / 2;
        sightRadius.y = woodpecker.bounds.y + woodpecker.bounds.height / 2;
        //atuliza a direcao do passaro
        if (world.player.bounds.x < woodpecker.bounds.x) {
            woodpecker.direction = Direction.LEFT;
        } else {
            woodpecker.direction = Direction.RIGHT;
        }

        switch (woodpecker.state) {
            case STAND:
                // Flipping every frame makes the ball check run only on every other frame.
                verifyBallProximityFlag = !verifyBallProximityFlag;
                if (verifyBallProximityFlag && woodpecker.onGround) {
                    // Only the ball at index 0 is ever checked.
                    if (world.objectMapper.contains(ObjectType.BALL) && world.objectMapper.get(ObjectType.BALL).size > 0) {
                        GameObject ball = world.objectMapper.get(ObjectType.BALL).get(0);
                        if (ball != null && Intersector.overlaps(sightRadius, ball.bounds)) {
                            woodpecker.state = State.FLYING;
                            // Takeoff corner plus a reset timer start a new three-second flight.
                            base.x = woodpecker.bounds.x;
                            base.y = woodpecker.bounds.y;
                            flyingTime = FLYING_TIME;
                        }
                    }
                }
                break;
            case FLYING:
                flyingTime -= delta;
                // At a delta of 1/60, the bird stands again after about 180 frames.
                if (flyingTime < 0) {
                    woodpecker.state = State.STAND;
                } else {
                    // A new impulse comes only when the bird has landed or falls faster than 100,
                    // and is under 100 above base: at 80 above base falling at -150 it gets 400
                    // upward, while at 120 it keeps falling.
                    if (woodpecker.velocity.y < -100 || woodpecker.onGround) {
                        if (woodpecker.bounds.y - base.y < 100) {
                            woodpecker.velocity.y = FLYING_IMPULSE;
                        }
                    }
                }
                break;
        }

    }
}
