/*
 * Swaps a dying object for a separate defeated body once it has come to rest. On the first update
 * where the state is DYING and both velocity components are exactly zero, the original is disabled
 * and hidden. A new ITEM body is then built at its position with gravity, acceleration, friction,
 * map collision, position and fake-dead animation components, and added to the stage. turned
 * limits this to one swap.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.FakeDeadRonaldinhoAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class GenerateRonaldinhoDefeatedComponent implements GameComponent {
	
	boolean turned = false;
	
	/**
	 * Outside code can clear this to stop the component; update then returns before any check.
	 */
	public boolean enabled = true;

	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (!enabled){
			return;
		}
		
		// Velocity must be exactly 0 on both axes, not merely small, before the swap happens.
		if (!turned && object.state == State.DYING && object.velocity.x == 0 && object.velocity.y == 0){
			
			object.enabled = false;
			object.visible = false;
			
			final GameObject defeatedBody = ObjectFactory.getObject(ObjectType.ITEM, object.bounds.x, object.bounds.y, 80, 130);
			
			defeatedBody.componentList.add(new GravityComponent());
			defeatedBody.componentList.add(new AccelerationComponent());
			defeatedBody.componentList.add(new FrictionComponent());
			defeatedBody.componentList.add(new ComplexMapCollisionComponent());
			defeatedBody.componentList.add(new PositionComponent());
			defeatedBody.componentList.add(new FakeDeadRonaldinhoAnimationComponent());
			
			defeatedBody.bounds.x = object.bounds.x;
			defeatedBody.bounds.y = object.bounds.y;
			// The body keeps the factory width of 80 but takes half the original's height.
			// Example: an object 120 tall gives a body 60 tall.
			defeatedBody.bounds.height = object.bounds.height/2f;
			defeatedBody.direction = object.direction;
			world.objects.add(defeatedBody);
			
			turned = true;
		}
		
	}
}
