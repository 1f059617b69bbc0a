/*
 * Animates a character together with a ball that follows it. On the first update it creates the
 * ball as a DECORATION object and adds it to the stage. Every update then picks the body frame
 * from the object's state, places the ball on the side the object faces, and copies the object's
 * visibility to the ball. It then sizes each sprite to its current region and centers it on its
 * bounds. The ball animation reads the object's stateTime, so body and ball share one clock.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class RonaldinhoAnimationComponent implements GameComponent {
	
    /**
     * Stays null until the first update creates it, so update must run once before anything else
     * reads this field.
     */
    GameObject bolaEspectro;
	/**
	 * There is one flag per component instance, so an instance serves a single object; a second
	 * object sharing it would move the same ball.
	 */
	boolean firstUpdate = true;
	
	//ronaldinho
	Animation fadeOutAnim  =new Animation(0.09f,  
			Assets.atlas.findRegion("ronaldinho-4"),
			Assets.atlas.findRegion("ronaldinho-5"),
			Assets.atlas.findRegion("ronaldinho-8"),
			Assets.atlas.findRegion("ronaldinho-7"),
			Assets.atlas.findRegion("ronaldinho-9"),
			Assets.atlas.findRegion("ronaldinho-6"),
			Assets.atlas.findRegion("ronaldinho-4")
			);
	
	/**
	 * No play mode is set for this animation or for the fade-out and attack animations, so
	 * libGDX's default NORMAL mode plays each once and holds the last frame. Here 14 frames at
	 * 0.09 s take 1.26 s.
	 */
	Animation fadeInAnim  =new Animation(0.09f,
			Assets.atlas.findRegion("ronaldinho-6-c"),
			Assets.atlas.findRegion("ronaldinho-6-b"),
			Assets.atlas.findRegion("ronaldinho-6"),
			Assets.atlas.findRegion("ronaldinho-9"),
			Assets.atlas.findRegion("ronaldinho-7"),
			Assets.atlas.findRegion("ronaldinho-8"),
			Assets.atlas.findRegion("ronaldinho-5"),
			Assets.atlas.findRegion("ronaldinho-4"),
			//comeca a ficar visivel apos essa linha
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-3"),
			Assets.atlas.findRegion("ronaldinho-3")
					);
	
	/**
	 * Ping-pong over three frames at 0.27 s each shows frames 1, 2, 3, 2, 1, 2 and so on, without
	 * repeating an end frame.
	 */
	Animation standAnim = new Animation                   (0.27f,
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-3")
			);
	
	/**
	 * 18 frames at 0.09 s last 1.62 s; a doubled entry holds that pose for 0.18 s.
	 */
	Animation attackAnim= new Animation                   (0.09f,
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-3"),
			Assets.atlas.findRegion("ronaldinho-3"),
			Assets.atlas.findRegion("ronaldinho-10"),
			Assets.atlas.findRegion("ronaldinho-11"),
			Assets.atlas.findRegion("ronaldinho-11"),
			Assets.atlas.findRegion("ronaldinho-12"),
			Assets.atlas.findRegion("ronaldinho-12"),
			Assets.atlas.findRegion("ronaldinho-12"),//3x aqui
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-1"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-2"),
			Assets.atlas.findRegion("ronaldinho-3"),
			Assets.atlas.findRegion("ronaldinho-3")
			);
	
	/**
	 * Built in the constructor and set to loop, so it alternates its two frames every 0.1 s.
	 */
	Animation ballAnim;
	
	public RonaldinhoAnimationComponent() {
		standAnim.setPlayMode(Animation.LOOP_PINGPONG);
		
		//bola
		ballAnim =new Animation(0.1f,
				Assets.atlas.findRegion("bola-espectro-1"),
				Assets.atlas.findRegion("bola-espectro-2")
				);
		ballAnim.setPlayMode(Animation.LOOP);
		
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		//bola
		if (firstUpdate) {
			firstUpdate = false;
			// The ball starts at the object's corner with 45x45 bounds; later in the same update
			// it is moved beside the object.
			bolaEspectro = ObjectFactory.getObject(ObjectType.DECORATION, object.bounds.x, object.bounds.y, 45, 45);
			bolaEspectro.visible = true;
			bolaEspectro.drawOrder = 3;
			// Gives the ball and the body different draw order values so they are layered in a
			// fixed order.
			object.drawOrder = 4;
			world.objects.add(bolaEspectro);
		}
		
		float OffsetX=0;
		// Lifts the body sprite 30 units above its centered position; OffsetX stays 0.
		float OffsetY=30;
		switch (object.state) {
		case ATTACKING:
			object.currentFrame =  attackAnim.getKeyFrame(object.stateTime);
			break;
		case FADING_OUT:
			object.currentFrame =  fadeOutAnim.getKeyFrame(object.stateTime);
			break;
		case FADING_IN:
			object.currentFrame =  fadeInAnim.getKeyFrame(object.stateTime);
			break;
		// Every state not listed above, idle included, shows the ping-pong stand loop.
		default:;
			object.currentFrame = standAnim.getKeyFrame(object.stateTime);
		}
		
		//sincroniza a bola
		bolaEspectro.visible= object.visible;
		// Example with bounds x 100 and width 40: facing left puts the ball at x 60; any other
		// direction puts it at 160.
		if (object.direction == Direction.LEFT) {
			bolaEspectro.bounds.x=object.bounds.x-40;
			bolaEspectro.bounds.y=object.bounds.y-10;
		} else {
			bolaEspectro.bounds.x=object.bounds.x+20+object.bounds.width;	
			bolaEspectro.bounds.y=object.bounds.y-16;
		}
		
		//muda region
		object.sprite.setRegion(object.currentFrame);

		// path sprite position to current keyframe position
		object.sprite.setX(object.bounds.x + object.bounds.width * .5f - object.currentFrame.getRegionWidth() * .5f + OffsetX);
		// Centers the region on the bounds; with x 100, width 40 and a region 60 wide, the sprite
		// x is 100 + 20 - 30 = 90.
		object.sprite.setY(object.bounds.y + object.bounds.height * .5f - object.currentFrame.getRegionHeight() * .5f + OffsetY);

		// Change sprite size according to keyframe size
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
		
		//bola
		bolaEspectro.currentFrame = ballAnim.getKeyFrame(object.stateTime);
		
		//comportamento da bola
		bolaEspectro.sprite.setRegion(bolaEspectro.currentFrame);
		bolaEspectro.sprite.setX(bolaEspectro.bounds.x + bolaEspectro.bounds.width * .5f - bolaEspectro.currentFrame.getRegionWidth() * .5f);
		bolaEspectro.sprite.setY(bolaEspectro.bounds.y + bolaEspectro.bounds.height * .5f  - bolaEspectro.currentFrame.getRegionHeight() * .5f );
		// The ball is drawn at 90% of its region size; a 50-pixel region becomes 45.
		bolaEspectro.sprite.setSize(Math.abs(bolaEspectro.currentFrame.getRegionWidth()*0.9f), Math.abs(bolaEspectro.currentFrame.getRegionHeight()*0.9f));
	}

}
