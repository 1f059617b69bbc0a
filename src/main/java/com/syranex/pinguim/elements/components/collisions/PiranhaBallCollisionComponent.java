package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GCo;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class PiranhaBallCollisionComponent implements GCo {
	public int BALL_VELOCITY = 500;	
	public int BALL_STUN_VELOCITY = 100;	
	final float BALL_RESTITUTION;
	
	public PiranhaBallCollisionComponent(float BALL_RESTITUTION) {
		this.BALL_RESTITUTION = BALL_RESTITUTION;
	}
	
	public PiranhaBallCollisionComponent() {
		this(0.5f);
	}
	
	@Override
	public void update(Stage world, GOb enemy, float gameTime) {
		if (ComponentManager.skip || !enemy.collidable) return;
		
		if (world.objectMapper.contains(ObjectType.BALL)) {
			for (GOb go : world.objectMapper.get(ObjectType.BALL)) {
				checkCollision(world,enemy,go);
			}
		}
		
		if (world.objectMapper.contains(ObjectType.EGG)) {
			for (GOb go : world.objectMapper.get(ObjectType.EGG)) {
				checkCollision(world,enemy,go);
			}
		}
	}
	
	private void checkCollision(Stage world, GOb enemy, GOb go)
	{
		if (!go.collidable) return;
		
		if (enemy.bounds.overlaps(go.bounds) && !world.player.linkedObjects.contains(go)) { 
			if (enemy.invincibleTime <= 0) {
				if (Math.abs(go.velocity.x) > BALL_VELOCITY) { //dead piranha
					enemy.state = State.DYING;
					ParticleObject particle = ObjectFactory.getParticle(go.bounds.x, go.bounds.y+go.bounds.height/2, "hit");
					world.objects.add(particle);
		    	} else if (Math.abs(go.velocity.x) > BALL_STUN_VELOCITY) { //stunned
		    		enemy.state = State.STUN;
		    	}
			}
			
    		go.velocity.x *= -BALL_RESTITUTION;
    		go.velocity.y *= -BALL_RESTITUTION;

    		//prevent ball velocity in player direction
    		go.velocity.x =  Math.min(0, go.velocity.x);   
		}
	}
	
}
