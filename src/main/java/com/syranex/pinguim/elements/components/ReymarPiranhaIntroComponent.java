package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.ObjectFactory;

/**
 * Create layered piranha shields to show in the boss intro
 */
public class ReymarPiranhaIntroComponent implements GameComponent {

	public ReymarPiranhaIntroComponent(int rx, int ry) {
		this.rx = rx;
		this.ry = ry;
	}
	/**
	 * ttl: 0.7 s after the trigger the carrier is disabled. With spawns every 0.1 s that allows
	 * about six ticks, covering cases 0 to 5. Later ticks match no case and create nothing.
	 */
	float ttl = 0.7f;
	float createDelay = 0.1f;
	int fishCreate = 0;
	boolean triggerStart = false; //becomes true when player touches object
	
	int rx;
	int ry;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		//hide carrier object
		object.visible = false;
		
		//trigger to start the component
		if(!triggerStart && world.player.bounds.overlaps(object.bounds) && world.player.collidable && world.player.onGround) {
			triggerStart = true;			
		}
		
		if(triggerStart) {
			//component time to live
			ttl -= delta;			

			createDelay -= delta;
			if(createDelay < 0) {
			
				// Seven shields over six ticks, at x offsets from -750 to +150 in steps of 150 and
				// all at ry - 500. Case 2 spawns two.
				switch(fishCreate) {
				case 0:
					createFakePiranhaShield(world, rx - 450, ry - 500);
					break;
				case 1:
					createFakePiranhaShield(world, rx - 150, ry - 500);
					break;
				case 2:
					createFakePiranhaShield(world, rx - 750, ry - 500);
					createFakePiranhaShield(world, rx + 150, ry - 500);
					break;
				case 3:
					createFakePiranhaShield(world, rx - 300, ry - 500);
					break;
				case 4:
					createFakePiranhaShield(world, rx - 600, ry - 500);
					break;
				case 5:
					createFakePiranhaShield(world, rx + 0, ry - 500);
					break;
				}
			
				createDelay = 0.1f;
				fishCreate++;
			}
			
			if(ttl < 0) {
				object.enabled = false;
			}
			
		}
		


	}

	//create one layer of the piranha shield
	protected void createFakePiranhaShield(Stage world, int x, int y) {
		//create a piranha fake shield
		GameObject piranhaFakeShieldA = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 1, 1);
		piranhaFakeShieldA.componentList.add(new PiranhaFakeShieldComponent());
		world.objects.add(piranhaFakeShieldA);
	}
}
