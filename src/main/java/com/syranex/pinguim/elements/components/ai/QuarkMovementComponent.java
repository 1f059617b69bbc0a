/*
 * Alternates an object between resting and swinging. After 1.2 seconds idle it enters ATTACKING
 * for up to 3 seconds. Rotation advances at 160 degrees per second plus variableVel, which gains
 * 450 per second squared below 180 degrees and loses it above. It stops once time runs out or
 * three passes above 270 are counted, but only when rotation falls under 5.
 */
package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class QuarkMovementComponent implements GameComponent {

	final float FIXED_VELOCITY=160f;
	float variableVel=0;
	float gravity=450f;
	final float ATTACK_TIME=3f;
	final float IDLE_TIME=1.2f;
	float stateTime=IDLE_TIME;
	int numberOfTurns=3;
	boolean addTurn=true;
	
	@Override
	public void update(Stage world, GameObject quark, float delta) {
		stateTime-=delta;
		switch(quark.state){
			case ATTACKING:
				quark.rotation += FIXED_VELOCITY*delta;
				// Keeps non-negative rotation within 0 to 360.
				quark.rotation = quark.rotation % 360;
				if(quark.rotation < 180)
				variableVel +=  gravity*delta;
				else
				variableVel -=  gravity*delta;
				quark.rotation += variableVel*delta;
				if(quark.rotation >270 && addTurn){
					addTurn=false;
					numberOfTurns--;
				}
				// Re-arms counting, so each revolution decrements numberOfTurns once.
				if(quark.rotation<90)
					addTurn=true;
				if(stateTime<0 || numberOfTurns == 0){
					// Waiting for near 0 keeps the snap to 0 small.
					if(quark.rotation<5){
						quark.rotation=0;
						stateTime=IDLE_TIME;
						quark.state=State.STAND;
					}
				}
				break;
			default:
				if(stateTime<0){
					stateTime=ATTACK_TIME;
					quark.state=State.ATTACKING;
					numberOfTurns=3;
					addTurn=true;
					variableVel=0;
				}
				break;
		}
	}
	
}
