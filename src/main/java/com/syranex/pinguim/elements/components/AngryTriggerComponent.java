/*
 * Plays a timed scene once the player stands on this trigger. The player turns ANGRY after start
 * seconds, then shakes and emits rising smoke until end, and finally returns to STAND while the
 * trigger disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class AngryTriggerComponent implements GameComponent{
     
    float time = 0;
    public float start = 0f; 
    public float end = 3f;
    boolean active = false;
    float startShaking = 2f;
	boolean started = false;
	int smokes = 5;
    
	final ShakeComponent shakeComponent = new ShakeComponent();

    @Override
    public void update(Stage world, GameObject entity, float dt) {
    	
    	
        // Activation needs the player to be collidable, on the ground and overlapping; once set,
        // it stays on.
        if(!active && world.player.collidable && world.player.onGround &&
        		world.player.bounds.overlaps(entity.bounds)){
            active = true;
        }
        
        if(active){
            time += dt;

            if(!started && time > start){
            	started = true;
            	world.player.state = State.ANGRY;
            }

            // With the defaults the player is ANGRY at once and shakes from 2 s to 3 s, so
            // shakeTime is 1 s.
            if(time > startShaking + start && time < end){

                world.player.shakeTime = end - (startShaking + start);
                shakeComponent.update(world, world.player, dt);
	    		
	    		// Spawns one puff per frame until five exist, at a random x across the player and
	    		// 10 above its top, rising at 100.
	    		if(smokes > 0){
		    		GameObject smoke = ObjectFactory.getParticle(world.player.bounds.x + MathUtils.random(world.player.bounds.width),
		    													 world.player.bounds.y + world.player.bounds.height + 10,
		    													 "jumpsmoke2");
		    		smoke.componentList.add(new PositionComponent());
		    		smoke.velocity.y = 100;
		    		world.objects.add(smoke);
		    		smokes--;
	    		}
	    		
            }
            if(time > end){
            	world.player.state = State.STAND;
            	entity.enabled = false;
            }
        }
        
    }
}
