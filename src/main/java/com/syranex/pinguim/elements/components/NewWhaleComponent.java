/*
 * Drives a boss that cycles through STAND, AIMING and ATTACKING, lunging left and back during the
 * attack. Meanwhile it spawns piranhas that swim left from in front of it. px holds the x position
 * captured on the first update and anchors the lunge, the reset and the piranha spawn point. When
 * lives run out, the whale disables itself and adds two decoration objects in its place: a fake
 * whale with physics and collision components, and a figure whose animation is bound to that fake
 * whale.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.FakeWhaleAnimationComponent;
import com.syranex.pinguim.elements.components.animations.ReymarLosingAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class NewWhaleComponent implements GameComponent{

	float piranhaTime = 2f;

	float whaleStandTime = 10f;
	float aimingTime = 2f;
	float whaleAttackTime = 4f;
	
	final float ATTACK_TIME = 6f;
	final float SHIFT_TIME = 2f;
	final float ATTACK_RANGE = 500;
	
	
	boolean firstUpdate = true;
	float px = 0f;
	
	@Override
	public void update(Stage world, GameObject whale, float delta) {
		// Captured once, so every lunge and piranha spawn is measured from the starting x rather
		// than from a shifted position.
		if( firstUpdate ){
			px = whale.bounds.x;
			firstUpdate = false;
		}
		
		// Piranhas spawn only while the whale still has lives.
		if( whale.lives <= 0 ) { 
			 whale.enabled = false;
			 
			 GameObject fakeWhale = createFakeWhale(whale);

			 world.objects.add(fakeWhale);
			 GameObject fakeNeymar = createFakeNeymar(fakeWhale);
			 world.objects.add(fakeNeymar);
			 return;
		}else
			updatePiranhas(world, whale, delta);
		
		
		switch(whale.state){
		case STAND:
			// Stand lasts 10 s, aiming 2 s, and the attack 6 s.
			whaleStandTime -= delta;
			if( whaleStandTime < 0f ){
				whale.state = State.AIMING;
				aimingTime = 2f;
			}
			break;
		case AIMING:
			aimingTime -= delta;
			if( aimingTime < 0f ){
				whale.state = State.ATTACKING;
				whaleAttackTime = ATTACK_TIME;
			}
			break;
		case ATTACKING:
			whaleAttackTime -= delta;
			
			// During the first SHIFT_TIME of the attack the whale slides left; for example,
			// whaleAttackTime 5 gives fraction 0.5 and x = px - 250. Between 4 and 2 s remaining,
			// x is not written, so it stays near px - 500.
			if( whaleAttackTime > ATTACK_TIME - SHIFT_TIME ){
				whale.bounds.x = Interpolation.linear.apply(px, px - ATTACK_RANGE, (ATTACK_TIME -whaleAttackTime)/SHIFT_TIME );
			}else if( whaleAttackTime < SHIFT_TIME ){
				// In the last 2 s the fraction falls from 1 to 0, bringing the whale back toward
				// px.
				whale.bounds.x = Interpolation.linear.apply(px, px - ATTACK_RANGE, whaleAttackTime/SHIFT_TIME );
			}
			
			if( whaleAttackTime < 0f ){
				whale.state = State.STAND;
				// Snaps exactly to px, since the last interpolated frame may stop short of it.
				whale.bounds.x = px;
				whaleStandTime = 10f;
			}
			break;
		default:
		}
		
		
		
		
		
	}
	protected void updatePiranhas(Stage world, GameObject whale, float delta) {
		// The first piranha comes after 2 s, then one every 2.5 s.
		piranhaTime -= delta;
		if (piranhaTime <= 0) {
			piranhaTime = 2.5f;
			
			// MathUtils.random(3) yields 0..3 inclusive, so row is 0 half the time and 1 or 2 a
			// quarter of the time each.
			int row = Math.max(0, MathUtils.random(3)-1);
			
			// near the end of the stand phase the lowest row is skipped
			if( whaleStandTime < 3f ) row = MathUtils.random(1)+1;

			// Rows are 120 units apart: row 0 spawns at y - 140, row 1 at y - 20, row 2 at y +
			// 100.
			float rowSize = 1f * 2 * 60;

			GameObject piranha = ObjectFactory.getUnderwaterPiranha(px + 320f,
					whale.bounds.y - 20f + (row - 1) * rowSize );
			piranha.velocity.x = -150f;
			
			world.objects.add(piranha);
		}
	}
	private GameObject createFakeNeymar(GameObject whale ) {
		
		// Positioned relative to the fake whale's bounds, which is why it is created after the
		// fake whale.
		GameObject reymar = ObjectFactory.getObject(ObjectType.DECORATION, whale.bounds.x + 100f, whale.bounds.y - 275f, 80, 400);
		
		reymar.componentList.add(new ReymarLosingAnimationComponent(whale));

		return reymar;
	}
	protected GameObject createFakeWhale(GameObject whale ){
		GameObject fakeWhale = ObjectFactory.getObject(ObjectType.DECORATION,
				MathUtils.round(whale.bounds.x), MathUtils.round(whale.bounds.y),
				MathUtils.round(whale.bounds.width), MathUtils.round(whale.bounds.height));

		// The fake whale gets gravity, acceleration, collision and position components so that it
		// falls and lands like a physical object.
		fakeWhale.componentList.add(new GravityComponent());
		fakeWhale.componentList.add(new AccelerationComponent());
		fakeWhale.componentList.add(new ComplexMapCollisionComponent());
		fakeWhale.componentList.add(new ObstacleCollisionComponent());
		fakeWhale.componentList.add(new PositionComponent());
		fakeWhale.componentList.add(new FakeWhaleAnimationComponent());
		
		return fakeWhale;
	}
}
