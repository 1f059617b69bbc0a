/*
 * Goalkeeper for a penalty kick. On AIMING it records its position, picks a random dive target
 * weighted by where ballBounds lies, and switches to JUMPING. JUMPING then moves it linearly from
 * that recorded position to the target over 0.25 s.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class PenaltyKeeperComponent implements GameComponent{

	final Vector2 target = new Vector2();
	final Vector2 center = new Vector2();
	
	float time = 0f;
	float jumpTime = 0.25f;
	
	final Rectangle ballBounds;
	
	public PenaltyKeeperComponent(Rectangle ball) {
		this.ballBounds = ball;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		switch(object.state){
		case JUMPING:
			jumpTime-=delta;
			// Clamped at zero so the fraction below stops at 1 and the keeper stays on the target.
			jumpTime = Math.max(jumpTime, 0f);
			
			// The fraction is 1 - jumpTime*4; after 0.1 s jumpTime is 0.15, giving 0.4 of the way.
			object.bounds.x = Interpolation.linear.apply(center.x, target.x, 1f-jumpTime*4f);
			object.bounds.y = Interpolation.linear.apply(center.y, target.y, 1f-jumpTime*4f);
			break;
		case AIMING:
			center.x = object.bounds.x;
			center.y = object.bounds.y;
			object.state = State.JUMPING;
			
			boolean chuteNoMeio = false;
			//o goleiro sabe que a bola vai cair no meio, ent?o pula pra tapar (provavelmente)
			if( ballBounds.x  + ballBounds.width/2f > object.bounds.x && 
					ballBounds.x  + ballBounds.width/2f < object.bounds.x + object.bounds.width )
				chuteNoMeio = true;
			//erros
			float chanceFicarNoMeio = .2f;
			// If the ball is not centred, the side where its x lies gets 0.7; for example, a
			// ballBounds.x left of the keeper means left is chosen 70% of the time.
			float chancePularEsquerda = .5f;
			
			if( chuteNoMeio ) chanceFicarNoMeio = .7f;
			else{
				if( ballBounds.x  < object.bounds.x ) chancePularEsquerda = .7f;
				else chancePularEsquerda = .3f;
			}
			
			float sorteio = MathUtils.random();
			// Staying means either a 50-unit hop in place or no move at all.
			if( sorteio <= chanceFicarNoMeio ){
				if( MathUtils.randomBoolean() ) setTarget(0f, 50f);
				else setTarget(0f, 0f);
			}else{
				float chanceLado = MathUtils.random();
				if( chanceLado < chancePularEsquerda ){
					// Side dives reach 100 or 200 units sideways, always 50 up.
					if( MathUtils.randomBoolean() ) setTarget(-200f, 50f);
					else setTarget(-100f, 50f);
				}else{
					if( MathUtils.randomBoolean() ) setTarget(200f, 50f);
					else setTarget(100f, 50f);
				}
			}
			break;
		}
		
		
	}

	private void setTarget(float shiftX, float shiftY) {
		// Targets are offsets from center, so center must be set first, as the AIMING branch does.
		target.x = center.x + shiftX;
		target.y = center.y + shiftY;
		
	}

}
