/*
 * Spawns falling debris around the player while active; the holder invisibly follows the player's
 * position. It becomes active when set from outside or when the stage enables level completion. A
 * timer then fires after 0.1 seconds, and every 0.15 seconds after that, adding a 30×30 block 510
 * units above the player at a random horizontal offset. Each block gets gravity, position, a
 * one-second lifetime and one of two debris animations.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.animations.DebrisAnimationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

import java.util.Random;

public class DebrisGeneratorComponent implements GameComponent{

	int wideRange = 1000;
	
	float time = 0.1f;
	
	final Random r = new Random();
	
	public boolean active = false;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		// seguir o player
		object.bounds.x = world.player.bounds.x;
		object.bounds.y = world.player.bounds.y;
		object.visible = false;
		
		// The timer runs only while active, so nothing spawns before activation.
		if(active)
			time -= delta;
		
		if(world.enableCompleteLevel)
			active = true;
		
		if(time <= 0){
			//criar bloco
			float posX = world.player.bounds.x - wideRange/2 + r.nextInt(Math.round(wideRange));
			
			GameObject debris = ObjectFactory.getObject(ObjectType.DECORATION, posX, world.player.bounds.y + 510, 30, 30);
			
			debris.componentList.add(new GravityComponent());
			debris.componentList.add(new PositionComponent());
			debris.componentList.add(new TimeToLiveComponent(1f));
			
			// About 70% of the blocks use DebrisAnimationComponent(false); the rest use true.
			if(MathUtils.randomBoolean(0.7f))
				debris.componentList.add(new DebrisAnimationComponent(false));
			else
				debris.componentList.add(new DebrisAnimationComponent(true));
			
			debris.collidable = false;
			
			debris.drawOrder = 0;
			
			world.objects.add(debris);
			
			time = 0.15f;
		}
	}

}
