/*
 * Spawns guard enemies for a keeper, alternating between two fixed points. When the keeper is
 * disabled or CRYING, this object disables itself and spawning stops. Each guard is a 60x60 ENEMY
 * with a GoalKeeperGuardsComponent bound to the keeper, plus collision and animation components,
 * and is added to world.objects.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ai.GoalKeeperGuardsComponent;
import com.syranex.pinguim.elements.components.animations.BirdGuardAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class GenerateKeeperGuardsComponent implements GameComponent {

	final Vector2 leftSpawn = new Vector2();
	final Vector2 rightSpawn = new Vector2();
	final GameObject keeper;
	/**
	 * The first guard waits 30 s; after that the timer restarts at SPAWN_TIME, 10 s.
	 */
	float spawnTime = 30f;
	final float SPAWN_TIME = 10f;
	boolean spawnLeft = false;
	
	public GenerateKeeperGuardsComponent(GameObject keeper, int lx, int ly, int rx, int ry){
		
		this.keeper = keeper;
		
		leftSpawn.x = lx;
		leftSpawn.y = ly;
		rightSpawn.x = rx;
		rightSpawn.y = ry;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {

		if (!keeper.enabled || keeper.state == State.CRYING){
			object.enabled = false;
			return;
		}
		
		spawnTime -= delta;
		
		if (spawnTime < 0){
			
			// This toggles the side. spawnLeft starts false, so the first guard appears at the
			// left point facing right, the next at the right point facing left, and so on.
			spawnLeft = !spawnLeft ? true : false;
			
			spawnTime = SPAWN_TIME;
			
			if (spawnLeft){
				generateKeeper(world, leftSpawn, Direction.RIGHT);
			}
			else{
				generateKeeper(world, rightSpawn, Direction.LEFT);
			}
		}
		
	}

	private void generateKeeper(Stage world, Vector2 point, Direction direction) {
		
		final GameObject guard = ObjectFactory.getObject(ObjectType.ENEMY, point.x, point.y, 60, 60);
		
		guard.componentList.add(new GoalKeeperGuardsComponent(keeper));
		guard.componentList.add(new EnemyPlayerCollisionComponent());
		guard.componentList.add(new BirdGuardAnimationComponent());
		
		guard.direction = direction;
		// Both sides share defaultDirection RIGHT; only the current direction depends on the spawn
		// side.
		guard.defaultDirection = Direction.RIGHT;
		
		world.objects.add(guard);
		
	}

}
