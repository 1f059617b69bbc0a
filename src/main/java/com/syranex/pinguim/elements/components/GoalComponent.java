/*
 * Ends the stage when the player touches this object while not floating. On that touch it may
 * enable an area, records the inventory, clears the checkpoint and marks the stage finished with
 * the next stage name. Over later updates it then stops music for just over 0.1 s, reports the
 * victory and, unless silent, plays the victory music and flags a big ad.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.BigAdsController;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.reports.ReportManager;

public class GoalComponent implements GameComponent {
	
	public String enableArea;
	
	int startStep;
	String nextStageName = "";
	public boolean silent = false;
	float deltaTime = 0;

	public GoalComponent(String stageName){
		nextStageName = stageName;
	}
	
	@Override 
	public void update(Stage world, GameObject object, float delta) {

		// The world.finished check keeps this from repeating once any goal has finished the stage.
		if (!world.finished && world.player.bounds.overlaps(object.bounds)  && world.player.state != State.FLOATING){
			

			if (enableArea != null){
				StageManager.enableArea(enableArea);
			}
	
			StageManager.recordInventory(world);
			
			StageManager.checkPoint = null;
			world.finished = true;
			world.nextStage = nextStageName;
			
			if (!silent)
				world.enableCompleteLevel = true;
				
			// Silent goals skip the complete-level flag and set finishTime to 0.5 instead.
			if (silent){
				world.finishTime = 0.5f;
			}
			
			startStep = 1;
		}
		
		if (world.finished){
			// startStep 1 waits until accumulated delta exceeds 0.1 s, and step 2 runs once. A
			// goal that never triggered keeps startStep 0 and does nothing here.
			switch(startStep){
				case 1:
					deltaTime += delta;
					if (!silent)
						SoundManager.stopMusic(); 
					if (deltaTime > 0.1f)
						startStep++;
					break;
				case 2:
					ReportManager.endSession(world.label, "victory", Math.round(world.player.bounds.x) + ", " + Math.round(world.player.bounds.y), world.inventory.time + "");
					if (!silent){
						SoundManager.loadMusic("musica-vitoria"); 
						SoundManager.playMusic(false); 
						BigAdsController.showBigAd = true;
					}
					startStep++;
					break;
			}
		}
	}

}
