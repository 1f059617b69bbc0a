/*
 * Opens a dialog once, when the grounded and collidable player stands on the trigger. Contact
 * stops the player horizontally and starts a countdown from delay, during which key input is
 * disabled. When the countdown ends, input is re-enabled, the trigger disables itself and the
 * dialog opens. If a goal object was given, it is placed at the player and added to the stage. A
 * dialog already marked as read disables the trigger at once.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.DialogManager;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Componente utilizado para abrir um dialogo quando o jogador para sobre o objeto
 *
 */
public class DialogTriggerComponent implements GameComponent{

	public float delay;
	
	public GameObject goalComponent;
	
	boolean triggerStart;
	
	String dialogFilename;
	
	public DialogTriggerComponent(String dialogFilename) {
		this.dialogFilename = dialogFilename;
	}

	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		if(DialogManager.isReaded(dialogFilename)){
			object.enabled = false;
		} else {
			
			if(world.player.bounds.overlaps(object.bounds) && world.player.collidable && world.player.onGround){
				world.player.velocity.x = 0;
				if(world.player.onGround)
					triggerStart = true;
			}

			if(triggerStart){
				delay -= delta;
				// Keys are disabled on every countdown update and re-enabled in the same call that
				// ends it. A delay of 0 therefore opens the dialog on the first contact frame.
				InputController.enableKeys = false;
				if(delay <= 0){
					InputController.enableKeys = true;
					object.enabled = false;
					DialogManager.openDialog(dialogFilename);
					if(goalComponent != null){
						goalComponent.bounds.x = world.player.bounds.x;
						goalComponent.bounds.y = world.player.bounds.y;
						world.objects.add(goalComponent);
					}
				}
			}
		}
	}

}
