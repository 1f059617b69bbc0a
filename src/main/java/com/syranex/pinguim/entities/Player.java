/*
 * Builds the player-type object by appending a long, fixed sequence of components to the inherited
 * componentList, then setting its starting state and draw order. The class holds no fields and no
 * methods beyond the constructor, so per-frame behaviour lives in those components and in
 * GameObject. The order of entries in the list is the only ordering this class controls. Entries
 * from the physics, collisions and animations packages are interleaved with general ones rather
 * than grouped, so moving one changes its place relative to all its neighbours.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ActivateLeverComponent;
import com.syranex.pinguim.elements.components.ClearLinkedObjectsComponent;
import com.syranex.pinguim.elements.components.ClimbRopesComponent;
import com.syranex.pinguim.elements.components.CreateBubbleComponent;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.DecreaseInvincibleTimeComponent;
import com.syranex.pinguim.elements.components.DribblingComponent;
import com.syranex.pinguim.elements.components.FloatMovementComponent;
import com.syranex.pinguim.elements.components.GenerateSplashComponent;
import com.syranex.pinguim.elements.components.JumpComponent;
import com.syranex.pinguim.elements.components.KillInTheAbyssComponent;
import com.syranex.pinguim.elements.components.LookUpComponent;
import com.syranex.pinguim.elements.components.LoseBallWaterComponent;
import com.syranex.pinguim.elements.components.LostLifeComponent;
import com.syranex.pinguim.elements.components.NewMoveComponent;
import com.syranex.pinguim.elements.components.RecordDeathComponent;
import com.syranex.pinguim.elements.components.ShootStateComponent;
import com.syranex.pinguim.elements.components.SimpleClimbRopesControllerComponent;
import com.syranex.pinguim.elements.components.SwimComponent;
import com.syranex.pinguim.elements.components.WalkSoundComponent;
import com.syranex.pinguim.elements.components.animations.RomarioAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.PlayerFanfarreCollsionComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsXComponent;
import com.syranex.pinguim.elements.components.collisions.PreventOffBoundsYFloatComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.elements.components.physics.SlowVelXWaterComponent;
import com.syranex.pinguim.elements.components.physics.SlowVelYWaterComponent;

public class Player extends GameObject {

	/**
	 * width and height go straight to GameObject. Nothing is stored on this class itself.
	 */
	public Player(long id, float x, float y, float width, float height) {
		// ObjectType.PLAYER is the type tag passed up. The other classes here pass ENEMY, BOSS,
		// ITEM or DECORATION.
		super(id, ObjectType.PLAYER, x, y, width, height);
		componentList.add(new GravityComponent());
		componentList.add(new NewMoveComponent());
		componentList.add(new LookUpComponent());
		componentList.add(new AccelerationComponent());
		componentList.add(new JumpComponent());
		componentList.add(new DribblingComponent());
		componentList.add(new SwimComponent());
		componentList.add(new SlowVelYWaterComponent());
		componentList.add(new SlowVelXWaterComponent());
		componentList.add(new LoseBallWaterComponent());
		componentList.add(new CreateBubbleComponent());
		componentList.add(new GenerateSplashComponent());
		componentList.add(new SimpleClimbRopesControllerComponent());
		componentList.add(new ClimbRopesComponent());
		componentList.add(new FloatMovementComponent());
		componentList.add(new ComplexMapCollisionComponent());
		componentList.add(new ObstacleCollisionComponent());
		// PositionComponent comes after ComplexMapCollisionComponent and
		// ObstacleCollisionComponent. The same three-entry sequence appears in Possum, Rat,
		// Reymar, Ronaldinho, RonaldinhoDefeated, Ronaldo and RonaldoSpring.
		componentList.add(new PositionComponent());
		componentList.add(new CheckSlopesComponent());
		// Both bounds components come after PositionComponent. PreventOffBoundsXComponent takes no
		// argument here, whereas Ronaldinho and Ronaldo pass 100f.
		componentList.add(new PreventOffBoundsXComponent());
		componentList.add(new PreventOffBoundsYFloatComponent());
		componentList.add(new RomarioAnimationComponent());
		componentList.add(new DecreaseInvincibleTimeComponent());
		componentList.add(new ShootStateComponent());
		// DeathComponent is the only component in this list configured after construction, through
		// launchY. The 500f matches the value used by Piranha, Possum and Rat.
		DeathComponent dc = new DeathComponent(); 
		dc.launchY = 500f;
		componentList.add(dc);
		componentList.add(new LostLifeComponent());
		componentList.add(new KillInTheAbyssComponent());
		componentList.add(new RecordDeathComponent());
		componentList.add(new PlayerFanfarreCollsionComponent());
		componentList.add(new ActivateLeverComponent());
		componentList.add(new ClearLinkedObjectsComponent());
		componentList.add(new WalkSoundComponent());
		// Starts in STAND. drawOrder 4 is set only here and in Quark, which uses 6; every other
		// class keeps the inherited draw order.
		this.state = State.STAND;
		this.drawOrder = 4;
	}

}
