/*
 * Collision for a big ball that balls can strike again and again, pushing it toward the enemy that
 * launched it. Each frame the hit circle is rebuilt from the current bounds. Once struck, touching
 * the enemy costs it one life, disables the big ball and spawns a hit particle at the enemy's
 * center, unless the enemy is fading out. The enemy check runs before the ball checks in the same
 * frame.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class BigBallMultipleCollisionComponent implements GameComponent {
	
	public int BALL_VELOCITY = 500;
	public int BALL_STUN_VELOCITY = 100;
	
	boolean turningBack = false;
	float shotDelayTime = 0f;
	final Circle circle = new Circle();
	final float BALL_RESTITUTION;
	final GameObject enemy;
	
	public BigBallMultipleCollisionComponent(GameObject source) {
		this(source, 0.5f);
	}
	
	public BigBallMultipleCollisionComponent(GameObject source, float restitution) {
		this.BALL_RESTITUTION = restitution;
		this.enemy = source;
	}
	
	@Override
	public void update (Stage world, GameObject bigBall, float gameTime){
		// The circle is centred in the bounds with half the width as radius, so the height does
		// not size it.
		circle.x = (bigBall.bounds.x + bigBall.bounds.width/2);
		circle.y = (bigBall.bounds.y + bigBall.bounds.height/2);
		circle.radius = bigBall.bounds.width/2;
		if(turningBack) {
			if (!ComponentManager.skip && bigBall.collidable && (enemy.state != State.FADING_OUT)){
			
				if(Intersector.overlaps(circle, enemy.bounds)) {
					enemy.lives--;
					bigBall.collidable = false;
					bigBall.enabled = false;
					ParticleObject particle = ObjectFactory.getParticle(enemy.bounds.x + enemy.bounds.width/2, enemy.bounds.y + enemy.bounds.height/2, "ronaldinho-hit");
					particle.drawOrder = 5;
					world.objects.add(particle);
				}
			}
		}
		if(shotDelayTime > 0) shotDelayTime -= gameTime;
		else {
			if (!ComponentManager.skip && bigBall.collidable){
		
				if (world.objectMapper.contains(ObjectType.BALL)) {
		
					for (GameObject go : world.objectMapper.get(ObjectType.BALL)){
						checkCollision(world, bigBall, go);
					}
				}
			}
		}
	}
	
	private void checkCollision(Stage world, GameObject bigBall, GameObject go) {
		if (go.collidable && Intersector.overlaps(circle, go.bounds) && !world.player.linkedObjects.contains(go)){
			
			this.turningBack = true;
			// Hits add to the x speed rather than replace it: three hits from balls at vx = 500
			// add 80 each, taking a big ball at rest to 240.
			bigBall.velocity.x += go.velocity.x * 0.16f;
			// Ball checks pause for a quarter second, so a ball still overlapping in the next
			// frames does not push again straight away.
			shotDelayTime = 0.25f;
			
			go.velocity.x *= -BALL_RESTITUTION;
			go.velocity.y *= -BALL_RESTITUTION;
			
		}
	}
}
