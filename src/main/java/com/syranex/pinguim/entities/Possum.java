/*
 * Builds a ground enemy by appending components to the inherited componentList. A PossumComponent
 * from the ai package and a StunComponent sit between gravity and acceleration, followed by
 * player, ball and map collision, position, slope checks, a DeathComponent and an animation. The
 * sequence matches Rat's entry for entry except for the ai and animation components. The
 * constructor ends by fixing the default direction to RIGHT and the state to STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.PossumComponent;
import com.syranex.pinguim.elements.components.animations.PossumAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Possum extends GameObject {
	
	public Possum(long id, float x, float y, float width, float height) {
		super(id, ObjectType.ENEMY, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new PossumComponent());
		componentList.add(new StunComponent());
		componentList.add(new AccelerationComponent());
		// Two player collision components are added, the stun variant before the plain one, and
		// the same pair in the same order appears in Rat.
		componentList.add(new EnemyPlayerStunCollisionComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new EnemyBallCollisionComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new CheckSlopesComponent());
		DeathComponent dc = new DeathComponent(); 
		// launchY is set before the DeathComponent is added to the list, as in the other classes
		// that use it.
		dc.launchY = 500;
		componentList.add(dc);
		componentList.add(new PossumAnimationComponent());
		// defaultDirection is set explicitly to RIGHT, as in Rat, Ronaldinho, Ronaldo and
		// RonaldoSpring; the remaining classes keep the inherited value.
		this.defaultDirection = Direction.RIGHT;
		this.state = State.STAND;
	}

}
