/*
 * Runs every game object's components once per frame across the stage's objects, foreground and
 * background lists. When a collidable object in the main list moves fast, it is updated in several
 * shorter substeps so it moves less per step. A world-space active circle, set through
 * setActiveCircle, decides which object types may run their components and disables dying objects
 * outside it. updateFreeze runs components while keeping every object in place.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class ComponentManager {

	/**
	 * Flips on every update call, so readers see it alternate between true and false from frame to
	 * frame.
	 */
	public static boolean skip = false;

	public Stage world; 
	
	public final Circle activeCircle = new Circle(0,0,0);
	
	//se verdadeiro, aplica o dynamic update
	boolean dynamicUpdate = true;
	
	final int MAX_DIVISIONS = 16;
	
	final int DIV_FACTOR = 3;

	public void update(float deltaTime) {
				
		skip =! skip;

		//objetos	
		for(int i=0;i<world.objects.size();i++){
			if(dynamicUpdate && world.objects.get(i).collidable){
				// The substep count is round(speed × delta) / 3 + 1, capped at 16. Speed 600 at
				// delta 0.05 gives 30/3 + 1 = 11 substeps of 0.05/11 seconds each; a still object
				// gets 1.
				int division = Math.min(Math.round(world.objects.get(i).velocity.len() * deltaTime) / DIV_FACTOR + 1, MAX_DIVISIONS);
				float dividedTime = deltaTime / division;
				for(int j=0;j<division;j++)
					updateObject(world.objects.get(i), dividedTime);
			} else {
				updateObject(world.objects.get(i), deltaTime);
			}
		}
		
		//Foreground objects
		for(int i=0;i<world.foregroundObjects.size();i++)
			updateObject(world.foregroundObjects.get(i), deltaTime);
		
		//Background objects
		for(int i=0;i<world.backgroundObjects.size();i++)
			updateObject(world.backgroundObjects.get(i), deltaTime);

	}

	/**
	 * Utilizado para atualizar o grafico no freeze
	 */
	public void updateFreeze(float deltaTime) {
		for(int i=0;i<world.objects.size();i++){
			updateObjectFreeze(world.objects.get(i), deltaTime);
		}
	}
	
	/**
	 * Components run normally, but velocity is zeroed after each one and the bounds are restored
	 * afterwards, so animations advance while the position stays fixed. The object is also forced
	 * enabled and visible.
	 */
	private void updateObjectFreeze(GameObject gameObject, float deltaTime) {
		Rectangle bounds = new Rectangle(gameObject.bounds);
		for(int j=0;j<gameObject.componentList.size();j++){
			gameObject.componentList.get(j).update(world, gameObject, deltaTime);
			gameObject.velocity.x = 0;
			gameObject.velocity.y = 0;
		}
		gameObject.bounds.x = bounds.x;
		gameObject.bounds.y = bounds.y;
		gameObject.bounds.width = bounds.width;
		gameObject.bounds.height = bounds.height;
		gameObject.enabled = true;
		gameObject.visible = true;
	}

	private void updateObject(GameObject gameObject, float deltaTime) {
		//incrementar tempo de vida
		gameObject.lifeTime += deltaTime;
		
		for(int j=0;j<gameObject.componentList.size();j++){
			
			// Objects of the listed types update anywhere. Any other type, such as ENEMY, runs its
			// components only while its bounds overlap the active circle.
			boolean inRadius = Intersector.overlaps(activeCircle, gameObject.bounds);
			
			if(inRadius || gameObject.objectType == ObjectType.BALL
					|| gameObject.objectType == ObjectType.PLATFORM
					|| gameObject.objectType == ObjectType.OBSTACLE
					|| gameObject.objectType == ObjectType.PLAYER
					|| gameObject.objectType == ObjectType.DECORATION
					|| gameObject.objectType == ObjectType.GOAL
					|| gameObject.objectType == ObjectType.POWERUP
					|| gameObject.objectType == ObjectType.SHOT
					|| gameObject.objectType == ObjectType.WATER)
					gameObject.componentList.get(j).update(world, gameObject, deltaTime);
				
			// A dying non-player object outside the circle is disabled. This check runs once per
			// component, so an object with no components is never checked.
			if( !inRadius && gameObject.state == State.DYING && gameObject.objectType != ObjectType.PLAYER)
				gameObject.enabled = false;
				
		}
	}

	public void setActiveCircle(float x, float y, float radius) {
		activeCircle.x = x;
		activeCircle.y = y;
		activeCircle.radius = radius;
		
	}

}
