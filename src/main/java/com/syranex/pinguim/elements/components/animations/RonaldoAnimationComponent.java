/*
 * Chooses one frame per update for a character from its state, ground contact, horizontal velocity
 * and armed flag. It then centers the sprite on its bounds with a fixed vertical lift. The
 * branches are tested in priority order, so an earlier state wins over movement: a HIT object
 * keeps its hit frame even while running or in the air.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class RonaldoAnimationComponent implements GameComponent {

	final Animation animationIdle = new Animation(0.16f,
			Assets.atlas.findRegion("ron1"),
			Assets.atlas.findRegion("ron2")
			);
	
	final Animation animationIdleClaw = new Animation(0.16f,			
			Assets.atlas.findRegion("ron3")
			);

	final Animation animationRunning = new Animation(0.16f,
			Assets.atlas.findRegion("ron5"),
			Assets.atlas.findRegion("ron6")
			);

	/**
	 * Alternates two frames seven times; at 0.16 s per frame one pass takes 2.24 s before it
	 * loops.
	 */
	final Animation animationLaughing = new Animation(0.16f,
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4"),
			Assets.atlas.findRegion("ronrindo1"),
			Assets.atlas.findRegion("ronrindo4")
			);
	final Animation animationTauting = new Animation(0.1f,
			Assets.atlas.findRegion("rontapa1"),
			Assets.atlas.findRegion("rontapa1"),
			Assets.atlas.findRegion("rontapa2"),
			Assets.atlas.findRegion("rontapa3")
			);
	final Animation animationJumping = new Animation(0.16f,
			Assets.atlas.findRegion("ron7")
			);

	/**
	 * It gets no play mode in the constructor, so it shows ron9 for 0.2 s and then holds ron8.
	 */
	final Animation animationFalling = new Animation(0.20f,
			Assets.atlas.findRegion("ron9"),
			Assets.atlas.findRegion("ron8")
			);

	/**
	 * The single-frame animations show the same frame whatever their mode; looping matters for the
	 * multi-frame ones.
	 */
	public RonaldoAnimationComponent() {
		animationIdle.setPlayMode(Animation.LOOP);
		animationIdleClaw.setPlayMode(Animation.LOOP);
		animationLaughing.setPlayMode(Animation.LOOP);
		animationTauting.setPlayMode(Animation.LOOP);
		animationRunning.setPlayMode(Animation.LOOP);
		animationJumping.setPlayMode(Animation.LOOP);
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		// Pick the frame for the current state
		if (object.state == State.DYING ) {
			object.currentFrame = Assets.atlas.findRegion("ron10");
		} else if (object.state == State.HIT ) {
			object.currentFrame = Assets.atlas.findRegion("ron11");
		} else if (object.state == State.LAUGHING && object.onGround) {
			object.currentFrame = animationLaughing.getKeyFrame(object.stateTime);
		} else if (object.state == State.CHARGING ) {
			object.currentFrame = Assets.atlas.findRegion("ron12");
		} else if (object.state == State.TAUTING) {
			object.currentFrame = animationTauting.getKeyFrame(object.stateTime);
		} else if (!object.onGround) {// jumping
			// An airborne ATTACKING object with zero horizontal speed uses the falling frames; any
			// other airborne case shows the jump frame.
			if (object.velocity.x == 0 && object.state == State.ATTACKING ){
				object.currentFrame = animationFalling.getKeyFrame(object.stateTime);
			} else {
				object.currentFrame = animationJumping.getKeyFrame(object.stateTime);
			}
		} else if (object.velocity.x != 0) {// walking
			object.currentFrame = animationRunning.getKeyFrame(object.stateTime);
		} else if (object.armed) {//idle
			object.currentFrame = animationIdleClaw.getKeyFrame(object.stateTime);
		} else {//idle
			object.currentFrame = animationIdle.getKeyFrame(object.stateTime);
		}

		// Set current frame to sprite
		object.sprite.setRegion(object.currentFrame);

		// path sprite position to current keyframe position
		if(object.state == State.DYING) {
			// The dying frame is drawn 20 units left of and 15 above center; every other frame is
			// drawn 10 above center.
			object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f - 20);
			object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + 15);
		}
		else {
			object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f);
			object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + 10);
		}


		// Change sprite size according to keyframe size
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
	}

}
