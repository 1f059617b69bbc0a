/*
 * Builds a non-attacking ENEMY with gravity, stun, acceleration, map and obstacle collision,
 * position and slope checks, then an animation and a CloseEndingComponent. It has no player or
 * ball collision component and no death component, and it starts in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.CloseEndingComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.animations.RonaldinhoRemeberingAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class RonaldinhoDefeated extends GameObject {
	
	public RonaldinhoDefeated(long id, float x, float y, float width, float height) {
		// Tagged ENEMY even though its list holds no EnemyPlayer or ball collision component.
		super(id, ObjectType.ENEMY, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new StunComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new CheckSlopesComponent());
		componentList.add(new RonaldinhoRemeberingAnimationComponent());
		// CloseEndingComponent is the last entry in the list and the only one here not tied to
		// movement, collision or animation.
		componentList.add(new CloseEndingComponent());
		// STAND is set after all components are in place, as in the other classes that set a
		// state.
		this.state = State.STAND;
	}

}
