/*
 * Plays an "upcloud.fx" particle when the player passes upward through a cloud. The effect arms
 * when the player overlaps the cloud with their bottom below the cloud's bottom. It then fires
 * when the player's top rises above 60% of the cloud's height. Because firstTime is cleared when
 * the effect arms, the effect happens at most once per component.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class UpCloudComponent implements GameComponent {

	boolean enabled = false;
	boolean firstTime = true;
	
	@Override
	public void update(Stage world, GameObject cloud, float delta) {
		if (enabled) {
			// Example: with a cloud at y 100 and height 50, the player's top must pass 130.
			if (world.player.bounds.overlaps(cloud.bounds) && world.player.bounds.y + world.player.bounds.height > cloud.bounds.y + cloud.bounds.height * 0.6f ) {
				// The particle appears at the top center of the player.
				ParticleObject particle = ObjectFactory.getParticle(world.player.bounds.x + world.player.bounds.width/2f, world.player.bounds.y + world.player.bounds.height, "upcloud.fx");
				particle.drawOrder = 5;
				world.objects.add(particle);
				
				enabled = false;
			}
		} else
			if (firstTime && world.player.bounds.overlaps(cloud.bounds) && world.player.bounds.y < cloud.bounds.y ) {
				enabled = true;
				firstTime = false;
			}
	}

	/**
	 * Adds the particle at the given point without setting a draw order.
	 */
	protected void addCloudParticle(Stage world, float x, float y) {
		world.objects.add(ObjectFactory.getParticle(x, y, "upcloud.fx"));
	}
	
}
