/*
 * Builds a three-life boss by appending components to the inherited componentList.
 * MoonGravityComponent takes the place of the GravityComponent used elsewhere, followed by
 * acceleration and a SlowerRonaldoComponent from the ai package. Then come player and ball
 * collision, map collision, position, a lives-based kill component, a point built from the spawn
 * x, a SpringWhenDiedComponent, horizontal bounds, animation and a red colour component.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.components.DieInPointComponent;
import com.syranex.pinguim.elements.components.KillWhenLivesReachZeroComponent;
import com.syranex.pinguim.elements.components.SpringWhenDiedComponent;
import com.syranex.pinguim.elements.components.ai.SlowerRonaldoComponent;
import com.syranex.pinguim.elements.components.animations.RonaldoAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RonaldoRedColorComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.collisions.RonaldoBallCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.MoonGravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Ronaldo extends GameObject {
	
	/**
	 * No state is assigned here, so it keeps whatever GameObject starts it with, unlike the other bosses.
	 */
	public Ronaldo(long id, float x, float y, float width, float height) {
		super(id, ObjectType.BOSS, x, y, width, height);
		// MoonGravityComponent is used only in this class; every other class with gravity adds
		// GravityComponent.
		componentList.add(new MoonGravityComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new SlowerRonaldoComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new RonaldoBallCollisionComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new KillWhenLivesReachZeroComponent());
		// As in Ronaldinho, the point is 500 less than the spawn x, fixed at construction: x =
		// 1200 gives 700.
		componentList.add(new DieInPointComponent(x - 500));
		// SpringWhenDiedComponent sits right after the kill and point components and before the
		// bounds component.
		componentList.add(new SpringWhenDiedComponent());
		componentList.add(new PreventOffBoundsXComponent(100f));
		componentList.add(new RonaldoAnimationComponent());
		componentList.add(new RonaldoRedColorComponent(3));
		this.defaultDirection = Direction.RIGHT;
		// lives matches the 3 passed to RonaldoRedColorComponent, as in Reymar and Ronaldinho.
		lives = 3;
	}
}
