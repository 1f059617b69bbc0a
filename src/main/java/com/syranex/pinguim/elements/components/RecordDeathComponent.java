package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.DeathRecord;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.StageRecord;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.SaveLoadService;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.reports.ReportManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This component register the player death and update local cache and persistence file for records
 *
 */
public class RecordDeathComponent implements GameComponent {

	//due multiple collisions in different objects the message may be sent multiple times
	boolean alive = true;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		// The alive latch records the death once per component, even though DYING persists over
		// many frames.
		if(alive && object.state == State.DYING) {			
			alive = false;
			
			DeathRecord death = new DeathRecord();
			death.x = object.bounds.x;
			death.y = object.bounds.y;
			death.time = world.inventory.time;
			// hh is a 12-hour clock and aa is the AM/PM marker. The text follows the default
			// locale.
			death.date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(new Date());
			
			if(world.record == null) world.record = new StageRecord(world.mapName);
			world.record.deaths.add(death);
			
			// The cache is updated before saving so the written file includes this death.
			StageManager.stageRecords.updateRecord(world.record);
			SaveLoadService.save(StageManager.stageRecords);
			
			ReportManager.endSession(world.label, "death", Math.round(death.x) + ", " + Math.round(death.y), death.time+"");
		}
	}

}
