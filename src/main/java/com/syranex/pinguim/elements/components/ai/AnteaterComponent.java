/*
 * Runs an anteater's timed cycle: it idles in STAND, then hops up and enters SHOOTING, spawning
 * ant projectiles at fixed intervals until a volley is spent and it returns to STAND. The single
 * timer timeControl measures both the idle wait and the gap between shots, and it is reset at each
 * transition and each shot.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.AntAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.DisableMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

import java.util.Random;

/**
 * Atualizador do componente de classe "GameComponent" para os comportamentos do objeto do tipo tamanduá
 */
public class AnteaterComponent implements GameComponent {

	// Contator para ações de tempo
	float positionX;
	float timeControl = 0;
	// Tempo de disparo, do pulo e do objeto estar parado
	final float SHOT_DELAY = 0.6f;
	float IDLE_DELAY = 2;
	float flyingTime = 0.2f;
	final float FLYING_DELAY = 0.2f;
	
	final Random random = new Random();
	// Quantidade de disparos (formigas)
	int remainingShots = 3;
	int SHOTS = 3;
	boolean rebound = false;
	
	public AnteaterComponent() {
		
	}
	
	public AnteaterComponent(float idleDelay){
		IDLE_DELAY = idleDelay;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		timeControl += delta;
		
		switch (object.state) {
		case STAND:
			if(timeControl > IDLE_DELAY){
				object.state = State.SHOOTING;
				// Adds rather than sets, so the hop builds on any vertical speed the anteater
				// already has.
				object.velocity.y += 250;
				object.stateTime = 0;
				timeControl = 0;
				flyingTime = 0.2f;
			}
			break;
		case SHOOTING:
			if(timeControl > SHOT_DELAY){
				
				// The 20 by 20 ant starts 5 units below the anteater's vertical middle. The
				// offsets below put it past the facing edge; for example, width 100 gives x-25
				// when facing left or x+120 when facing right.
				GameObject ant = ObjectFactory.getObject(ObjectType.ENEMY, object.bounds.x, object.bounds.y + object.bounds.height / 2f - 5, 20, 20);
				if(object.direction == Direction.LEFT){
					ant.bounds.x -= object.bounds.width / 4;
					ant.velocity.x = -400;
				}else{ 
					ant.bounds.x += object.bounds.width / 5;
					ant.bounds.x += object.bounds.width;
					ant.velocity.x = 400;
				}
				
				ant.componentList.add(new EnemyPlayerCollisionComponent());
				ant.componentList.add(new DisableMapCollisionComponent());
				ant.componentList.add(new PositionComponent());
				ant.componentList.add(new AntAnimationComponent());
				ant.defaultDirection = Direction.RIGHT;
				
				world.objects.add(ant);
				
				timeControl = 0;
				remainingShots--;
				// With 3 shots 0.6 seconds apart, a volley lasts about 1.8 seconds, and the
				// counter is refilled for the next one.
				if(remainingShots <= 0){
					remainingShots = SHOTS; 
					object.state = State.STAND;
				}
			}
			flyingTime -= delta;
			 // After the 0.2 second rise, vertical velocity is zeroed on each remaining SHOOTING
			 // frame.
			 if(flyingTime <= 0){
				 object.velocity.y = 0;
			 }
			break;

		default:
			break;
		}		
	}

}
