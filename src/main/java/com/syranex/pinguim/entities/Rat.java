/*
 * Builds a hole-linked creature whose component list matches Possum's entry for entry, except for
 * a RatComponent that receives the two hole objects and a RatAnimationComponent. The constructor
 * also sets the default direction to RIGHT and the state to STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.StunComponent;
import com.syranex.pinguim.elements.components.ai.RatComponent;
import com.syranex.pinguim.elements.components.animations.RatAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerStunCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Rat extends GameObject {
	
	/**
	 * sourceHole and destinyHole are not stored on the Rat. They are passed only to the
	 * RatComponent constructor, and nothing here checks them for null.
	 */
	public Rat(long id, float x, float y, float width, float height, GameObject sourceHole, GameObject destinyHole) {
		// Tagged DECORATION rather than ENEMY, even though it carries the same enemy collision,
		// stun and death components as Possum.
		super(id, ObjectType.DECORATION, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new RatComponent(sourceHole, destinyHole));
		componentList.add(new StunComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new EnemyPlayerStunCollisionComponent());
		componentList.add(new EnemyPlayerCollisionComponent());
		componentList.add(new EnemyBallCollisionComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		componentList.add(new PositionComponent());
		componentList.add(new CheckSlopesComponent());
		DeathComponent dc = new DeathComponent(); 
		// Same launchY of 500 as Possum, Piranha and Player, set before the component joins the
		// list.
		dc.launchY = 500;
		componentList.add(dc);
		componentList.add(new RatAnimationComponent());
		this.defaultDirection = Direction.RIGHT;
		this.state = State.STAND;
	}

}
