/*
 * Collects a coin when its bounds overlap the player's. The coin is disabled, the inventory coin
 * count goes up by one, a sound plays, a "coin" report event is logged and a collection particle
 * is added at the coin's position. Nothing happens while components are skipped or the player is
 * not collidable.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.reports.ReportManager;

public class PlayerCoinCollisionComponent implements GameComponent {

	@Override
	public void update(Stage stage, GameObject coin, float delta) {
		if (ComponentManager.skip) return;
		if (!stage.player.collidable ) {
			return;
		}
		
		if (coin.bounds.overlaps(stage.player.bounds)) {
			coin.enabled = false;
			stage.inventory.coins++;
			SoundManager.playSound("coinSound",0.3f);
			ReportManager.addEvent(stage,"coin");
			
			//spawn coin collection particle
			stage.objects.add(ObjectFactory.getParticle(coin.bounds.x,coin.bounds.y, "collectcoin.fx"));
		}
	}

}
