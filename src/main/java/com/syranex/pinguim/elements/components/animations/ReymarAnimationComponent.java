/*
 * Animates a character that keeps a separate decoration object bobbing beside it. Each update
 * picks a frame from either a looping idle animation or an attack animation, centres the sprite on
 * the object's bounds, and then moves the decoration up and down in step with it. The decoration
 * is created in the constructor but joins the stage on the first update, because only update
 * receives the Stage. auxTime drives the idle loop and the idle bounce, while the attack path uses
 * the object's own stateTime.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class ReymarAnimationComponent implements GameComponent {

	/**
	 * Cleared after the first update so the decoration is added to world.objects once per
	 * component; without it the same object would be appended every frame.
	 */
	boolean initialize = true;
	float auxTime = 0;
	float auxAttackTime = 0;
	final float EMBAIXADINHA_TIME = 0.3f;
	/**
	 * Starts as STAND so the first update does not count as entering STAND; auxTime is already 0
	 * then anyway.
	 */
	State previousState = State.STAND;
	
	final Animation animationIdle;
	final Animation animationAttack;
	GameObject fakePeixeBola;
	
	
	public ReymarAnimationComponent() {
		// Sixteen frames at 0.3 s loop every 4.8 s: 2.4 s alternating regions 1 and 2, then 2.4 s
		// alternating 3 and 4, one change every 0.3 s in step with the idle bounce in
		// updatePeixeBola.
		animationIdle = new Animation(
				EMBAIXADINHA_TIME*1.0f, 
				Assets.atlas.findRegion("reymar-1"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-1"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-1"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-1"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-3"), 
				Assets.atlas.findRegion("reymar-4"),
				Assets.atlas.findRegion("reymar-3"), 
				Assets.atlas.findRegion("reymar-4"),
				Assets.atlas.findRegion("reymar-3"), 
				Assets.atlas.findRegion("reymar-4"),
				Assets.atlas.findRegion("reymar-3"), 
				Assets.atlas.findRegion("reymar-4")
				);
		animationIdle.setPlayMode(Animation.LOOP);
		
		// Fourteen frames at 0.085 s last 1.19 s; no play mode is set, so libGDX's default normal
		// mode holds the last frame once stateTime passes the end.
		animationAttack = new Animation(0.085f, 
				Assets.atlas.findRegion("reymar-1"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-2"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-2"), 
				Assets.atlas.findRegion("reymar-2"),
				Assets.atlas.findRegion("reymar-2"), 
				Assets.atlas.findRegion("reymar-6"),
				Assets.atlas.findRegion("reymar-7"), 
				Assets.atlas.findRegion("reymar-8"),
				Assets.atlas.findRegion("reymar-9"), 
				Assets.atlas.findRegion("reymar-10"),
				Assets.atlas.findRegion("reymar-10"), 
				Assets.atlas.findRegion("reymar-1")
				);
		
		fakePeixeBola = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0, 85, 65);
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float deltaTime) {
		
		if (initialize) {
			initialize = false;
			world.objects.add(fakePeixeBola);
			fakePeixeBola.drawOrder = object.drawOrder+1;
		}
		
		// Resets the idle clock on the update that enters STAND, so the idle loop and the bounce
		// restart from their first frame after another state.
		if (object.state == State.STAND && previousState != State.STAND) {
			auxTime = 0;
		}
		float offsetY = 30f;
		
		auxTime+= deltaTime;
		
		
		// Zero velocity counts as moving right.
		if (object.velocity.x < 0) {
			object.direction = Direction.LEFT;
		} else {
			object.direction = Direction.RIGHT;
		}

		switch (object.state) {
		case ATTACKING:
			object.currentFrame = animationAttack.getKeyFrame(object.stateTime);
			// the ball is hidden while it is in the air during the attack
			if (object.stateTime < 1.0f || object.stateTime > 2.0f) {
				// The test is strict, so at stateTime exactly 1.0 or 2.0 the decoration is hidden,
				// while at 0.5 or 2.5 it is shown.
				fakePeixeBola.visible = true;			
			} else {
				fakePeixeBola.visible = false;			
			}
			break;
		case STAND:
		// Any state other than ATTACKING shows the idle loop timed by auxTime and shows the
		// decoration, unless the lives check below hides it.
		default:	
			object.currentFrame = animationIdle.getKeyFrame(auxTime);
			fakePeixeBola.visible = true;			
		}

		object.sprite.setRegion(object.currentFrame);
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		// With lives left the sprite sits 30 units above the centre of bounds; at zero or fewer
		// lives it sits 10 below (30 - 40).
		if (object.lives <= 0){
			offsetY -= 40f;
		}
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f + offsetY);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));

		// The decoration only moves while lives remain; otherwise it is hidden, overriding
		// whatever visibility the switch set.
		if (object.lives > 0) {
			updatePeixeBola(world, object, deltaTime);			
		} else {
			fakePeixeBola.visible = false;
		}
		
		// Stored last so the next update can detect a change into STAND.
		previousState = object.state;
	}
	
	private void updatePeixeBola(Stage world, GameObject object,float deltaTime) {
		// Idle bounce: the angle grows 300 degrees per second (auxTime / 0.3 * 90), and the
		// absolute sine gives a 0 to 60 arc every 0.6 s, peaking at 60 when auxTime is 0.3, 0.9
		// and so on.
		float alturaPeixeBola = Math.abs(MathUtils.sinDeg(auxTime * 1.0f/EMBAIXADINHA_TIME * 90f)) * 60f;
		
		if (object.state == State.ATTACKING) {
			// For the first 2 s of an attack the angle grows 202.5 degrees per second: height 200
			// at stateTime 0.44, 0 at 0.89, -200 at 1.33. From 2 s it restarts at -600 and climbs
			// 600 per second, reaching 0 at stateTime 3.
			if (object.stateTime < 2.0f) {
				alturaPeixeBola = MathUtils.sinDeg(object.stateTime * 1.0f * 2.25f * 90f) * 200f;				
			} else {
				alturaPeixeBola = -600f + 600f * (object.stateTime-2f);
			}
		}

		
		
		// The decoration's left edge sits 0.8 of its own width past the object's right edge; its y
		// starts at the object's vertical centre and then adds the computed height.
		fakePeixeBola.bounds.x = object.bounds.x + object.bounds.width + (fakePeixeBola.bounds.width * 0.8f);
		fakePeixeBola.bounds.y = (object.bounds.y + object.bounds.height / 2f);
		fakePeixeBola.bounds.y += alturaPeixeBola;
		
		fakePeixeBola.currentFrame =  Assets.atlas.findRegion("peixe-bola-1");
		fakePeixeBola.sprite.setRegion(fakePeixeBola.currentFrame);
		fakePeixeBola.sprite.setX(fakePeixeBola.bounds.x + fakePeixeBola.bounds.width * 0.5f - fakePeixeBola.currentFrame.getRegionWidth() * 0.5f);
		fakePeixeBola.sprite.setY(fakePeixeBola.bounds.y + fakePeixeBola.bounds.height * 0.5f - fakePeixeBola.currentFrame.getRegionHeight() * 0.5f);
		fakePeixeBola.sprite.setSize(Math.abs(fakePeixeBola.currentFrame.getRegionWidth()), Math.abs(fakePeixeBola.currentFrame.getRegionHeight()));
		
	}
	
}
