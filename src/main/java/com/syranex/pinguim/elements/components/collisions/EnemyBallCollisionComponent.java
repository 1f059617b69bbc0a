/*
 * Lets BALL and EGG objects hurt an enemy. Each update tests the enemy's bounds against every
 * object of those two types, skipping any that is not collidable or sits in the player's
 * linkedObjects. A fast enough hit kills or stuns the enemy, and every overlapping hit bounces the
 * object back.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class EnemyBallCollisionComponent implements GameComponent {

    /**
     * A hit kills only above 500 in absolute x speed and stuns above 100; y speed is ignored.
     */
    public int BALL_VELOCITY = 500;
    public int BALL_STUN_VELOCITY = 100;
    /**
     * Fraction of speed the ball keeps after bouncing off; 0.5 with the no-argument constructor.
     */
    final float BALL_RESTITUTION;

    public EnemyBallCollisionComponent(float restitution){
        this.BALL_RESTITUTION = restitution;
    }

    public EnemyBallCollisionComponent(){
        this.BALL_RESTITUTION = 0.5f;
    }

    @Override
    public void update(Stage world, GameObject enemy, float gameTime) {
        if(ComponentManager.skip || !enemy.collidable)
            return;
        //ver colisao do inimigo com a bola
        if(world.objectMapper.contains(ObjectType.BALL)) {
            for (GameObject go : world.objectMapper.get(ObjectType.BALL))
                checkCollision(world, enemy, go);
        }
        if(world.objectMapper.contains(ObjectType.EGG)) {
            for (GameObject go : world.objectMapper.get(ObjectType.EGG))
                checkCollision(world, enemy, go);
        }
    }

    private void checkCollision(Stage world, GameObject enemy, GameObject go) {
        if(!go.collidable)
            return;
        // se não é uma bolinha que o jogador está usando
        if(enemy.bounds.overlaps(go.bounds) &&  !world.player.linkedObjects.contains(go)) {
            // Invincibility protects only the enemy; the ball below still bounces.
            if(enemy.invincibleTime <= 0) {
                if (Math.abs(go.velocity.x) > BALL_VELOCITY) {
                    enemy.state = State.DYING;
                    ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y + go.bounds.height / 2, "hit");
                    world.objects.add(particle);
                } else if (Math.abs(go.velocity.x) > BALL_STUN_VELOCITY)
                    enemy.state = State.STUN;
            }
            // Both axes reverse and scale. Example: vx 600 with restitution 0.5 kills the enemy
            // and leaves vx at -300.
            go.velocity.x = go.velocity.x * -BALL_RESTITUTION;
            go.velocity.y = go.velocity.y * -BALL_RESTITUTION;

        }
    }
}
