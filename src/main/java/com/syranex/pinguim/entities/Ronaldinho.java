/*
 * Builds a three-life boss by appending components to the inherited componentList. Gravity and
 * acceleration come before an ImpossibleRonaldinhoComponent from the ai package. After these come
 * collisions, position, a lives-based kill component, a component built from the spawn x, one that
 * generates the defeated form, horizontal bounds with 100f, animation and a red colour component.
 * The constructor ends by setting direction RIGHT, state STAND and lives 3.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DieInPointComponent;
import com.syranex.pinguim.elements.components.GenerateRonaldinhoDefeatedComponent;
import com.syranex.pinguim.elements.components.KillWhenLivesReachZeroComponent;
import com.syranex.pinguim.elements.components.ai.ImpossibleRonaldinhoComponent;
import com.syranex.pinguim.elements.components.animations.RonaldinhoAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RonaldoRedColorComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Ronaldinho extends GameObject {
	
	public Ronaldinho(long id, float x, float y, float width, float height) {
		super(id, ObjectType.BOSS, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new ImpossibleRonaldinhoComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new KillWhenLivesReachZeroComponent());
		// The point is fixed at construction as 500 less than the spawn x, so spawning at x = 2000
		// gives 1500. It does not follow later movement or the width.
		componentList.add(new DieInPointComponent(x - 500));
		// The name pairs with RonaldinhoDefeated, but that link is made inside the component, not
		// here.
		componentList.add(new GenerateRonaldinhoDefeatedComponent());
		// 100f is the same argument Ronaldo uses; Player uses the no-argument form.
		componentList.add(new PreventOffBoundsXComponent(100f));
		componentList.add(new RonaldinhoAnimationComponent());
		componentList.add(new RonaldoRedColorComponent(3));
		this.defaultDirection = Direction.RIGHT;
		this.state = State.STAND;
		// lives equals the 3 given to RonaldoRedColorComponent.
		lives = 3;
	}
	
}
