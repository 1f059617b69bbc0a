/*
 * Carries riders on a platform and can make the platform fall. Each update probes a rectangle 2
 * units above the platform for collidable, pushable objects standing on its top. It moves them by
 * the platform's own velocity and marks them grounded. On a falling platform, any rider other than
 * a ball starts a countdown while the platform jitters sideways. When the countdown ends, the
 * platform gains a GravityComponent and stops colliding.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.physics.GravityComponent;

public class PlatformComponent implements GameComponent {

	/**
	 * Reused on every update: a copy of the platform bounds raised by 2, so a rider resting
	 * exactly on top still overlaps it.
	 */
	final Rectangle nextPosition = new Rectangle(0, 0, 0, 0);
	public boolean fallingPlatform = false;
	public float timeToFall = 1;
	public boolean isCollapsing = false;
	boolean oneWay = true;
	
	/**
	 * A non-positive timeToFall keeps the platform solid and leaves timeToFall at its default of
	 * 1.
	 */
	public PlatformComponent(float timeToFall) {
		if(timeToFall > 0) {
			fallingPlatform = true;
			this.timeToFall = timeToFall;
		}
	}

	@Override
	public void update(Stage world, GameObject platform, float delta) {
		nextPosition.x = platform.bounds.x;
		nextPosition.y = platform.bounds.y;
		nextPosition.width = platform.bounds.width;
		nextPosition.height = platform.bounds.height;
		nextPosition.y += 2;
		
		if(platform.collidable) {
			for(int i = 0; i < world.objects.size(); i++) {
				if(world.objects.get(i).collidable && world.objects.get(i).pushable && !world.objects.get(i).equals(platform)) {
					if(world.objects.get(i).bounds.overlaps(nextPosition) && 
							world.objects.get(i).bounds.y >= platform.bounds.y + platform.bounds.height && 
								(!oneWay || world.objects.get(i).bounds.y >= (platform.bounds.y + platform.bounds.height))) {
	
						if(!platform.freeze) {
							// Riders move only while the platform is not frozen, and the step is
							// scaled by delta, so velocity is in units per second.
							world.objects.get(i).bounds.x += platform.velocity.x * delta; 
							world.objects.get(i).bounds.y += platform.velocity.y * delta;
						}
						
						world.objects.get(i).onGround = true;

						//is falling game object pushed ? then start fall countdown
						if(fallingPlatform && world.objects.get(i).objectType != ObjectType.BALL) {
							// shakeTime receives the remaining fall time, and every frame a rider
							// stays on top sets it again.
							isCollapsing = true;
							platform.shakeTime = timeToFall;
						}
					}
				}
			}
		}
		
		if(isCollapsing) { 
			//apply some horizontal velocity while collapsing
			if(Math.abs(platform.velocity.x) < 150) {
				// Because 145 stays under 150, the speed flips every frame: 0 becomes 145, then
				// -145, then 145 again, which makes the platform shake sideways.
				if(platform.velocity.x > 0) {
					platform.velocity.x = -145;
				}
				else {
					platform.velocity.x = 145;
				}
			}
		
			// The check runs before the decrement, so with timeToFall 1 the fall starts on the
			// first update after more than a second of collapse. Once the platform stops
			// colliding, no rider can restart the countdown.
			if(timeToFall < 0) {
				platform.velocity.x = 0;
				isCollapsing = false;
				platform.componentList.add(new GravityComponent());
				platform.collidable = false;
			}
			timeToFall -= delta;
		}
	}

}
