/*
 * Builds an ITEM with gravity, acceleration, friction and a SpringComponent built with 1080, plus
 * map and obstacle collision, position and an animation. It has no lives, collision with the
 * player by type, or AI component in its list. It faces RIGHT.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.SpringComponent;
import com.syranex.pinguim.elements.components.animations.FakeDeadRonaldoAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class RonaldoSpring extends GameObject {
	
	public RonaldoSpring(long id, float x, float y, float width, float height) {
		// Tagged ITEM rather than ENEMY or BOSS, even though its animation component's name ties
		// it to Ronaldo.
		super(id, ObjectType.ITEM, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new AccelerationComponent());
		// FrictionComponent appears only in this class.
		componentList.add(new FrictionComponent());
		// The local sc is used only to add the component; nothing else is configured on it, unlike
		// the DeathComponent locals in the other classes.
		SpringComponent sc = new SpringComponent(1080);
		componentList.add(sc);
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new FakeDeadRonaldoAnimationComponent());
		// Faces RIGHT like Ronaldo. No state is assigned, so it keeps the GameObject default.
		this.defaultDirection = Direction.RIGHT;
	}
	
}
