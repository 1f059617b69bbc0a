/*
 * Runs a penalty-kick minigame on the "penalty" stage, with an invisible goal area, a ball and a
 * keeper. update first updates the world, then advances a state machine from preparing to ready,
 * then shoot, then finish. A running state, when entered, lets held inputs set direction, height
 * and power. In the ready state handleFling moves the shot target and starts the shot. During the
 * shot the ball flies to ballDestinyBounds; the result is then judged against obstacles and the
 * goal, and physics components are added so the ball falls.
 */
package com.syranex.pinguim.bonus.penalty;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.PenaltyKeeperComponent;
import com.syranex.pinguim.elements.components.animations.CeniPenaltyAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.FrictionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageBuilder;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

import java.util.Random;

public class NewPenaltyChallenge {
	final int STATE_PREPARING = 0;
	final int STATE_READY = 1;
	final int STATE_RUNNING = 2;
	final int STATE_SHOOT = 3;
	final int STATE_FINISH = 4;
	
	public int state = STATE_PREPARING;
	
	/**
	 * Countdown before the ready state; the whistle sounds once when under 1 s remains.
	 */
	float preparingTime = 2.0f;
	public float runningTime = 2.5f;
	public float ballTravelingTime = 0.25f;
	
	
	float direction = 0f;
	float power = 1f;
	public float height = 1f;
	
	/**
	 * The keeper component receives this same Rectangle, so every shift of the target is visible
	 * to it.
	 */
	public final Rectangle ballDestinyBounds = new Rectangle(350, 281, 20, 20);
	
	public boolean score = false;
	boolean hitObstacle = false;
	boolean whistled = false;
	
	public final Stage world;
	public GameObject goal;
	public GameObject ball;
	public GameObject keeper;
	public float finishedTime = 0.0f;
	
	public Sprite ballSprite = new Sprite(Assets.atlas.findRegion("bola-maior"));
	
	
	final Vector2 flingVect = new Vector2();
	
	public NewPenaltyChallenge() {
		world = StageBuilder.getStage("penalty");
		
		goal = ObjectFactory.getObject(ObjectType.DECORATION , 110f, 280f, 500, 125);
		world.objects.add(goal);
		goal.visible = false;
		goal.drawOrder = 2;
		
		ball = ObjectFactory.getObject(ObjectType.DECORATION , 350f, 50, 20, 20);
		ball.visible = false;
		world.objects.add(ball);
		world.drawLevel = false;
		
		keeper = ObjectFactory.getObject(ObjectType.DECORATION , 300, 281, 120, 100);
		keeper.componentList.add(new PenaltyKeeperComponent(ballDestinyBounds));
		keeper.componentList.add(new CeniPenaltyAnimationComponent());
		keeper.state = State.STAND;
		world.objects.add(keeper);

		ballSprite.setBounds(ball.bounds.x, ball.bounds.y, ball.bounds.width, ball.bounds.height);
	}
	
	public void update(float delta){
		world.update(delta);
		switch(state){
			case STATE_PREPARING:
				preparingTime -= delta;
				if(preparingTime<1 && !whistled){
					SoundManager.playSound("jumpSound", 0.3f);
					whistled = true;
				}
				if(preparingTime<0) state = STATE_READY;
				
				break;
			case STATE_READY:
				break;
			case STATE_RUNNING:
				runningTime -= delta;
				// Pressing the opposite direction first resets direction to 0, so the aim reverses
				// at once.
				if(InputController.test(Command.LEFT)){
					if(direction > 0) direction = 0;
					direction -= delta;
				}
				if(InputController.test(Command.RIGHT)){
					if(direction < 0) direction = 0;
					direction += delta;
				}
				
				
				// Height rests at 1. UP raises it by 2/s, DOWN lowers it by 2/s, with no input it
				// drifts back to 1 at 1/s, and it never goes below 0.
				if(InputController.test(Command.UP)){
					if(height < 1) height = 1;
					height += delta*2;
				} else if(InputController.test(Command.DOWN)){
					if(height > 1) height = 1;
					height -= delta*2;
				} else {
					if(height > 1) height -= delta;
					else if(height < 1) height += delta;
				}
				height = Math.max(0, height);
				
				// Power grows while KICK is held and otherwise decays, never below 1.
				if(InputController.test(Command.KICK)) power+=delta;
				else {
					power-=delta;
					if(power<1) power = 1;
				}
				
				runningTime = runningTime - delta;
				if(runningTime<0){
					SoundManager.playSound("hitSound", 1);
					state = STATE_SHOOT;
					// E.g. direction -0.5, power 1.2 and height 1.5 move the target by -90 in x
					// and +72 in y.
					ballDestinyBounds.x += direction*power*150.f;
					ballDestinyBounds.y += height*power*40.f;
				}
				
				break;
			case STATE_SHOOT:
				ballTravelingTime = ballTravelingTime - delta;
				
				if(ballTravelingTime<=0){
					ballTravelingTime = 0;
					
					for(int i=0;i<world.objects.size();i++){
						// Any object other than the ball and the goal (the keeper, for example)
						// that overlaps the target counts as an obstacle.
						if(world.objects.get(i).bounds.overlaps(ballDestinyBounds) && !world.objects.get(i).equals(ball) && !world.objects.get(i).equals(goal)){
							hitObstacle = true;
							break;
						}
					}
					
					if(!hitObstacle){
						// contains needs the whole 20x20 target inside the goal's 110–610 x
						// 280–405 area.
						if(goal.bounds.contains(ballDestinyBounds)){
							score = true;
						} else {
							ball.drawOrder = 1;
						}
						// The ball stops so the physics components added next start it from rest.
						ball.velocity.x = 0;
						ball.velocity.y = 0;
						
					} 
					
					// These components are added once, because the state leaves STATE_SHOOT on the
					// same frame.
					ball.componentList.add(new GravityComponent());
					ball.componentList.add(new FrictionComponent());
					
					
					ComplexMapCollisionComponent mcc = new ComplexMapCollisionComponent();
					mcc.horizontalRestitution = 0.2f;
					mcc.verticalRestitution = 0.2f;
					ball.componentList.add(mcc);
					
					ball.componentList.add(new ObstacleCollisionComponent());
					ball.componentList.add(new PositionComponent());

					state = STATE_FINISH;
				}
				
				if(hitObstacle){
					Random rand = new Random();
					// After the ball hits an obstacle, it is knocked sideways at a random speed
					// from -300 to 299 px/s. moveBallShot keeps this velocity, since it computes
					// the shot velocity only once.
					ball.velocity.x = rand.nextInt(600) - 300;
				} 
				
				moveBallShot(delta);
				
				break;
			case STATE_FINISH:
				finishedTime += delta;
				
				break;
		}
	}

	public void drawBall(SpriteBatch batcher){
		// The scale goes from (0.25+0.75)*5=5 at the start of the shot to 1.25 on arrival. The x
		// offset keeps the enlarged sprite centred on the ball.
		float scale = (0.25f + ballTravelingTime*3);
		scale = scale*5;
		ballSprite.setBounds(
				ball.bounds.x - ball.bounds.width*(scale-1)/2, 
				ball.bounds.y, 
				ball.bounds.width*scale, 
				ball.bounds.height*scale);
		ballSprite.draw(batcher);
	}
	
	private boolean ballMoving = false;
	/**
	 * Sets the velocity once, on the first shot frame, from the current position to the target
	 * over the remaining ballTravelingTime; later frames only integrate it.
	 */
	private void moveBallShot(float delta){
		if(!ballMoving){
			Vector2 ballBoundsPosition = new Vector2(ballDestinyBounds.x, ballDestinyBounds.y);
			Vector2 ballSpritePosition = new Vector2(ball.bounds.x, ball.bounds.y);
			Vector2 ballVelocity = getVelocity(ballBoundsPosition, ballSpritePosition, ballTravelingTime);
			
			ball.velocity.x = ballVelocity.x;
			ball.velocity.y = ballVelocity.y;
			
			ballMoving = true;
		}
		
		ball.bounds.x += ball.velocity.x*delta;
		ball.bounds.y += ball.velocity.y*delta;
	}
	
	private Vector2 getVelocity(Vector2 destiny, Vector2 origin, float time){
		Vector2 offset = new Vector2(destiny.x - origin.x, destiny.y - origin.y);
		float yx = destiny.dst(origin);
		float absoluteVelocity = yx/time;
		// Normalised direction times distance/time equals offset/time, e.g. from (350,50) to
		// (350,281) in 0.25 s gives (0, 924).
		return offset.nor().scl(absoluteVelocity);
	}
	
	public void handleFling(float x, float y) {
		// Only flings with positive y count. The target moves only in STATE_READY, e.g. a fling of
		// (400, 1200) shifts it by +50 and +50.
		if(y>0){
			flingVect.x = x/500.0f;
			flingVect.y = y/500.0f;
			if(state == STATE_READY) 
			{
				SoundManager.playSound("hitSound", 1);
				state = STATE_SHOOT;
				ballDestinyBounds.x += x/8.f;
				ballDestinyBounds.y += y/24.f;
				keeper.state=State.AIMING;
			}
		}
	}
}
