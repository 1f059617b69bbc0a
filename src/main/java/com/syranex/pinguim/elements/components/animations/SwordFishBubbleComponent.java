/*
 * Keeps a bubble particle attached to a sword fish while it attacks and lets it go when the attack
 * ends. The particle is made through the factory and added to the stage once. On every attacking
 * update it is moved to the fish's middle height at one side edge.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class SwordFishBubbleComponent implements GameComponent {

	GameObject particle = null;

	public SwordFishBubbleComponent(){
	}

    @Override 
    public void update(Stage world, GameObject swordFish, float delta) {
        if(swordFish.state == State.ATTACKING){
        	String effectFileName;
        	if(swordFish.direction == Direction.RIGHT) effectFileName = "bubbleleft.fx";
        	else effectFileName = "bubbleright.fx";

        	// A particle disabled elsewhere is replaced on the next attacking update. The effect
        	// file is chosen only here, at creation.
        	if(particle == null || !particle.enabled){
        		// This spawn point is overwritten further down in the same call.
        		particle = ObjectFactory.getParticle(swordFish.bounds.x -45f, swordFish.bounds.y + swordFish.bounds.height/2f, effectFileName);
        		particle.drawOrder = 4;
        		world.objects.add(particle);
        	}
        	if(swordFish.direction == Direction.LEFT){
        		particle.bounds.x = swordFish.bounds.x + swordFish.bounds.width;
        		particle.bounds.y = swordFish.bounds.y + swordFish.bounds.height/2f;
			} else {
				particle.bounds.x = swordFish.bounds.x;
				particle.bounds.y = swordFish.bounds.y + swordFish.bounds.height/2f;
			}

        } else if(particle != null){
        	// Disables the old particle before dropping the reference, so the next attack builds a
        	// fresh one.
        	particle.enabled = false;
        	particle = null;
        }
    }
}
