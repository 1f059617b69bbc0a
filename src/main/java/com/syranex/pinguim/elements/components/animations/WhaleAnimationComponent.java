/*
 * Animates a whale drawn as two sprites: the body on the object itself and a separate tail
 * decoration built in the constructor. The first update adds the tail to the stage, ties it to the
 * body through a CascadeKillComponent and draws it one step behind the body. Every update then
 * moves the tail's bounds and sprite to a fixed offset to the right of the body. The body switches
 * to the attack image while the object is AIMING.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.CascadeKillComponent;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class WhaleAnimationComponent implements GameComponent {

	/**
	 * BODY_WIDTH (554) is the horizontal offset from the body to the tail. IMAGE_WIDTH (1004)
	 * takes the place of the frame width when centring the body.
	 */
	final float TAIL_WIDTH= 300f+150f;
	final float BODY_WIDTH= 115f+439f;
	final float IMAGE_WIDTH= 948+56f;
	
	boolean initial = true;
	public final Animation animation = new Animation(0.12f, Assets.atlas.findRegion("baleia-1"));
	public final Animation animationAttack = new Animation(0.07f, Assets.atlas.findRegion("baleia-2"));
	public final GameObject tail;
	

	public WhaleAnimationComponent() {
		tail = ObjectFactory.getObject(ObjectType.DECORATION, 0,
				0,450,575);
		tail.currentFrame = Assets.atlas.findRegion("baleia-rabo");



		tail.sprite.setRegion(tail.currentFrame);
		

	}

	@Override
	public void update(Stage world, GameObject object, float delta) {

		// The tail joins the stage here and not in the constructor, because the stage and the body
		// object are only available in update.
		if (initial) {
			initial = false;
			world.objects.add(tail);
			tail.componentList.add(new CascadeKillComponent(object));
			tail.drawOrder = object.drawOrder - 1;
			
		}
		
		tail.bounds.x = object.bounds.x+BODY_WIDTH;
		tail.bounds.y=object.bounds.y;
		tail.bounds.height=object.bounds.height;
		

		if (object.velocity.x < 0)
			object.direction = Direction.LEFT;
		else if (object.velocity.x > 0)
			object.direction = Direction.RIGHT;
		if(object.state==State.AIMING)
			object.currentFrame= animationAttack.getKeyFrame( object.stateTime);
		else
			object.currentFrame = animation.getKeyFrame( object.stateTime);

		object.sprite.setRegion(object.currentFrame);
		float xOffset = 0;
		// Centring uses IMAGE_WIDTH, not the frame width. For a body at x=100 with width 200, the
		// sprite starts at 100+100-502 = -302.
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - IMAGE_WIDTH * 0.5f+xOffset/2);
		float frameHeight = object.currentFrame.getRegionHeight();
		float yOffset = 0;
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f+yOffset/2);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
		
		tail.sprite.setX(object.sprite.getX()+BODY_WIDTH);
		tail.sprite.setY(tail.bounds.y + object.bounds.height * 0.5f - tail.sprite.getRegionHeight() * 0.5f);
		tail.sprite.setSize(Math.abs(tail.currentFrame.getRegionWidth()),
		Math.abs(tail.currentFrame.getRegionHeight()));
	}

}
