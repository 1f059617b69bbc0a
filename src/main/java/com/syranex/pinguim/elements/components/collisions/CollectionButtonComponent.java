/*
 * A pickup that puts an album sticker in the inventory, with a coin sound, when the player touches
 * it. Its slot is looked up by image name once; each frame the button is disabled if that slot is
 * filled or the sticker is already held.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.syranex.pinguim.album.AlbumPage;
import com.syranex.pinguim.album.StickerSlot;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.StickerManager;

public class CollectionButtonComponent implements GameComponent {
	
	StickerSlot slot;
	
	public CollectionButtonComponent(String name) {
		
		// The break leaves only the inner loop, so if several slots share the name, the last one
		// in page order is kept.
		for(AlbumPage page : StickerManager.album.pages) {
			for(StickerSlot s : page.slots) {
				if(s.sticker.imageName.equals(name)) {
					this.slot = s;
					break;
				}
			}
		}
	}
	
	@Override
	public void update(Stage world, GameObject button, float gameTime) {
		if (slot.filled || StickerManager.inventoryContains(slot.sticker)){
			button.enabled = false;			
		} else {
			if (!ComponentManager.skip && world.player.collidable){
				
				if (button.bounds.overlaps(world.player.bounds)){
					
					// Playerzinho pegou!
					button.enabled = false;

					// Efeito sonoro
					SoundManager.playSound("coinSound", 0.3f);
					
					StickerManager.addToInventory(slot.sticker);
				}
			}
		}
	}
}
