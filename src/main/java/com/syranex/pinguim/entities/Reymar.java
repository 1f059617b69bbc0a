/*
 * Builds a boss with three lives by appending components to the inherited componentList. Gravity
 * and acceleration surround a NewNewReymarComponent from the ai package, followed by ball, player,
 * map and obstacle collision, position, a KillWhenLivesReachZeroComponent, animation, a red colour
 * component and a ClearBridgeComponent. It starts in WAITING, the only class here that does.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ClearBridgeComponent;
import com.syranex.pinguim.elements.components.KillWhenLivesReachZeroComponent;
import com.syranex.pinguim.elements.components.ai.NewNewReymarComponent;
import com.syranex.pinguim.elements.components.animations.ReymarAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RonaldoRedColorComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ReymarBallCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Reymar extends GameObject {
	
	public Reymar(long id, float x, float y, float width, float height) {
		super(id, ObjectType.BOSS, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new NewNewReymarComponent());
		componentList.add(new AccelerationComponent());
		// ReymarBallCollisionComponent is added before EnemyPlayerCollisionComponent. Ronaldo adds
		// its ball collision after the player one.
		componentList.add(new ReymarBallCollisionComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new KillWhenLivesReachZeroComponent());
		componentList.add(new ReymarAnimationComponent());
		// The 3 passed to RonaldoRedColorComponent equals the lives value set at the end of the
		// constructor, the same pairing used in Ronaldinho and Ronaldo.
		componentList.add(new RonaldoRedColorComponent(3));
		componentList.add(new ClearBridgeComponent());
		this.state = State.WAITING;
		// Unlike Ronaldinho and Ronaldo, this boss has no DieInPointComponent or
		// PreventOffBoundsXComponent alongside its three lives.
		lives = 3;
	}
	
}
