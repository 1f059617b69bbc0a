/*
 * Builds an enemy whose list has no gravity, acceleration or map collision components: only
 * movement, player and ball collision, position and animation. It starts in ATTACKING rather than
 * STAND and cannot be pushed.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ai.QuarkMovementComponent;
import com.syranex.pinguim.elements.components.animations.QuarkAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Quark extends GameObject {

	public Quark(long id, float x, float y, float width, float height) {
		super(id, ObjectType.ENEMY, x, y, width, height);
		componentList.add(new QuarkMovementComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		// EnemyBallCollisionComponent is given 1f here, while Possum and Rat use its no-argument
		// constructor.
		componentList.add(new EnemyBallCollisionComponent(1f));
		componentList.add(new PositionComponent());
		// invincibleTime starts at 1f. Only this class sets it.
		this.invincibleTime = 1f;
		componentList.add(new QuarkAnimationComponent());
		this.drawOrder = 6;
		this.state = State.ATTACKING;
		// pushable is set to false only in this class.
		this.pushable = false;
	}

}
