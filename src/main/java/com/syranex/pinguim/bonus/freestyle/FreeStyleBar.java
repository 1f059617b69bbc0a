/*
 * Runs a rhythm minigame in which balls spawn at x=2000 and slide left toward a fixed target zone
 * at a steadily rising speed. update moves the balls, counts misses and remembers in test the ball
 * currently inside the target. A later hit() consumes that ball and starts the bounce of the ball
 * drawn above the target. draw renders the scene, and getRank grades the run by misses.
 */
package com.syranex.pinguim.bonus.freestyle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.camera.Camera2D;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class FreeStyleBar {
	/**
	 * The target spans x 330–390 and y 90–160, so balls at y=100 with height 45 overlap it
	 * vertically.
	 */
	private final Rectangle target = new Rectangle(330, 90, 60, 70);
	ParticleObject errorEffect = ObjectFactory.getParticle(365, 93, "error-freestyle");
	ParticleObject hitEffect = ObjectFactory.getParticle(365, 93, "hit-freestyle");
	
	private final Queue<Ball> ballQueue = new LinkedBlockingQueue<Ball>();
	private Ball test; 

	/**
	 * Speed starts at 200 px/s and grows by accel each second, e.g. to 560 px/s after 60 s.
	 */
	private float velocity = 200f;
	private float accel = 6f;
	
	float ballTime = 0f;
	public int miss = 0;
	public int hit = 0;
	public float elapsedTime = 0.0f;
	/**
	 * The pools hold 100 balls in total; spawning stops once all are used.
	 */
	int fastBallPool = 72;
	int midBallPool = 20;
	int slowBallPool = 8;
	
	float romarinhoBallMaxY = 0;
	float romarinhoBallTotalTime = 0;
	float romarinhoBallCurrentTime = 0;
	float romarinhoBallShiftY = 0;
	
	Animation romarinhoAnimation = new Animation(0.15f, Assets.atlas.findRegion("romarinho-grande-2-sb"), Assets.atlas.findRegion("romarinho-grande-3-sb"));
	
	public FreeStyleBar() {}
	
	public void init(){
		
	}
	
	public void update(float delta){
		elapsedTime += delta;

		//Movendo bolas
		velocity += accel*delta;
		// test is cleared every frame, so a ball can be hit only during frames in which it
		// overlaps the target.
		test = null;
		
		if(!ballQueue.isEmpty()){
			Iterator<Ball> iter = ballQueue.iterator();
			Ball ball = null;
			while(iter.hasNext()) {
			    ball = iter.next();
			    ball.bounds.x -= velocity*delta;
			    if(target.overlaps(ball.bounds))test = ball;
			    // A still-hittable ball that passes x=230 counts as one miss; clearing hit stops
			    // it from being counted again.
			    if(ball.hit && ball.bounds.x < (target.x - 100)) {
			    	ball.hit = false;
			    	miss++;
			    }
			}
			// All balls move at the same speed, so the head is the leftmost ball; at most one ball
			// leaves the queue per frame.
			if(ballQueue.peek().bounds.x <-45) ballQueue.remove();
		}
		
		//Gerando novas bolas
		ballTime -= delta;
		int totalBallPool = fastBallPool+midBallPool+slowBallPool;
		if(ballTime < 0 && totalBallPool>0){
			Ball b = new Ball();
			b.bounds.x = 2000;
			b.bounds.y = 100;
			// r runs from 1 to total. With pools 72/20/8, r=1..71 picks fast, 72..91 mid and
			// 92..100 slow.
			int r = MathUtils.random(totalBallPool-1) + 1 ;
			if(r < fastBallPool){
				ballTime += 0.5f; 
				fastBallPool--;
				b.type=0;
			} else if(r < fastBallPool + midBallPool){
				ballTime += 1f;
				midBallPool--;
				b.type=1;
			} else {
				ballTime += 1.5f;
				slowBallPool--;
				b.type=2;
			}
			ballQueue.add(b);
			Interpolation chunk = Interpolation.linear;
			float chunkValue = (float)elapsedTime/60.0f;
			// Shortens the gap to the next spawn linearly with elapsed time: 0.15 s at 30 s, 0.3 s
			// at 60 s, and more after that, since linear apply is not clamped.
			ballTime -= chunk.apply(0, 0.3f, chunkValue);
		}
		
		//Bola do Romarinho subindo e descendo
		if(romarinhoBallCurrentTime < romarinhoBallTotalTime) {
			romarinhoBallCurrentTime += delta;
			// The sine over 0–180° lifts the ball to romarinhoBallMaxY halfway through the bounce
			// and brings it back to 0.
			romarinhoBallShiftY = MathUtils.sinDeg(180*romarinhoBallCurrentTime/romarinhoBallTotalTime) * romarinhoBallMaxY;
		} else {
			romarinhoBallShiftY = 0;
			romarinhoBallMaxY = 0;
		}
		
	}
	
	public void draw(SpriteBatch batcher, float delta, Camera2D cam){
		//Romarinho
		batcher.draw(romarinhoAnimation.getKeyFrame(romarinhoBallCurrentTime), target.x + 20 -35, target.y + 100, 
				romarinhoAnimation.getKeyFrame(romarinhoBallCurrentTime).getRegionWidth()*43/107,
				romarinhoAnimation.getKeyFrame(romarinhoBallCurrentTime).getRegionHeight()*43/107);
		
		//Bola
		TextureAtlas.AtlasRegion bola = Assets.atlas.findRegion("bola-maior");
		batcher.draw(bola, target.x + 50, target.y+100 + romarinhoBallShiftY, 43, 49);
		
		//Tela de FreeStyle
		float originalZoom = cam.zoom;
		// The bar is drawn at zoom 1; the original zoom and projection are restored at the end of
		// draw.
		cam.zoom = 1;
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		
		if(barVisible){
			batcher.setColor(Color.CYAN);
			batcher.draw(Assets.atlas.findRegion("freestyle-circle"), target.x + 5, target.y + 2 -30);
			batcher.setColor(Color.WHITE);
			
			for(Ball b : ballQueue){
				batcher.draw(Assets.atlas.findRegion("bola1"), b.bounds.x, b.bounds.y -30, b.bounds.width, b.bounds.height);
				batcher.setColor(Color.WHITE);
			}
			
			hitEffect.draw(delta, batcher);
		}
		
		//Voltando o Zoom
		cam.zoom = originalZoom;
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
	}
	

	
	public boolean barVisible = false;
	
	/**
	 * Relies on test from the last update. It returns true only for a hittable overlapping ball;
	 * otherwise it plays the error effect.
	 */
	public boolean hit(){
		boolean res = false;
		if(test!=null && test.hit){ 
			test.hit = false;
			hitEffect.effect.reset();
			updateEmbaixadinha();
			res = true;
		}
		else errorEffect.effect.reset();
		return res;
	}
	
	/**
	 * Uses the type of the first overlapping ball to set the bounce. E.g. type 1 at 30 s elapsed
	 * gives a total time of 1 - 0.1 - 0.15 = 0.75 s and a height of 100.
	 */
	private void updateEmbaixadinha(){
		int type = 0;
		for ( Ball ball : ballQueue) {
			if (target.overlaps(ball.bounds)) {
				type = ball.type;
				break;
			}
		}

		switch(type){
			case 0: romarinhoBallMaxY = 50; romarinhoBallTotalTime = 0.5f; break;
			case 1: romarinhoBallMaxY = 100; romarinhoBallTotalTime = 1f; break;
			case 2: romarinhoBallMaxY = 150; romarinhoBallTotalTime = 1.5f; break;
		}
		
		romarinhoBallTotalTime -= 0.1f;
		
		Interpolation chunk = Interpolation.linear;
		float chunkValue = (float)elapsedTime/60.0f;
		romarinhoBallTotalTime -= chunk.apply(0, 0.3f, chunkValue);
		romarinhoBallCurrentTime = 0.0f;
	}
	
	/**
	 * Misses 0–14 give S, 15–29 A, 30–49 B and 50 or more C.
	 */
	public String getRank(){
		String rank = "S";
		if(miss >= 15) rank = "A";
		if(miss >= 30) rank = "B";
		if(miss >= 50) rank = "C";
		return rank;
	}
}
