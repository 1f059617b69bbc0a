/*
 * Once the player overlaps this entity, replays an AutoMoveScript by injecting commands into
 * InputController while the player's keys are disabled. When the script finishes it restores the
 * keys and disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.automoves.AutoMoveScript;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class AutoMoveComponent implements GameComponent {
	boolean active = false;
	
	float commandDuration = 0;
	float delta;
	Command currentCommand = null;
	boolean keepComand = false;
	
	final AutoMoveScript script;
	
	public AutoMoveComponent(AutoMoveScript script) {
		this.script = script;
	}
	@Override
	public void update(Stage level, GameObject entity, float dt) {
		if(active){
			// delta counts seconds since activation and is compared with nextTime. A fetched
			// command is first injected on the next frame, then for 0.3 s, or until another is
			// fetched if keepNext was true.
			delta += dt;
			
			if(commandDuration > 0 || keepComand){
				commandDuration -= dt;
				InputController.addCommand(currentCommand);
			} else {
				currentCommand = null;
				commandDuration = 0;
			}
			
			if(!script.isFinished()) {
				InputController.enableKeys = false;
				
				if(script.nextTime() < delta) {
					keepComand = script.keepNext();
					currentCommand = script.next();
					commandDuration = 0.3f;
				} 
				
			} else {
				InputController.enableKeys = true;
				entity.enabled = false;
			}
		} else {
			if(entity.bounds.overlaps(level.player.bounds)){
				active = true;
			}
		}
		
	}
		
		

	}
