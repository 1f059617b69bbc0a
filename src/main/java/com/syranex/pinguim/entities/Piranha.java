/*
 * Assembles an enemy by appending a fixed sequence of components to the inherited componentList,
 * then presetting its vertical velocity and starting state. The class has no fields or methods of
 * its own, so all run-time behaviour comes from those components and GameObject.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.GenerateSplashComponent;
import com.syranex.pinguim.elements.components.animations.PiranhaAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PiranhaBallCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Piranha extends GameObject {
	
	public Piranha(long id, float x, float y, float width, float height) {
		super(id, ObjectType.ENEMY, x, y, width, height);
		// The inherited velocity is given a y of 1000 before any component is attached, so the
		// object already has vertical speed on its first update.
		this.velocity.y = 1000;
		componentList.add(new GravityComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new PiranhaBallCollisionComponent(1f));
		componentList.add(new PositionComponent());
		DeathComponent dc = new DeathComponent(); 
		// The DeathComponent is configured through its public launchY field before it is added;
		// 500 is the same value Player, Possum and Rat use.
		dc.launchY = 500;
		componentList.add(dc);
		componentList.add(new PiranhaAnimationComponent());
		componentList.add(new GenerateSplashComponent());
		this.state = State.STAND;
	}
}
