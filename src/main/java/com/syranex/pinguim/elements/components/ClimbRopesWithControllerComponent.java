/*
 * Lets a collidable object grab a rope tile while UP is held and let go of it with JUMP, with an
 * optional sideways push. Each update first checks the tile at the object's probe point for the
 * rope flag, then snaps the object to the centre of that tile column and sets hanging. Later in
 * the same call, JUMP clears hanging again.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class ClimbRopesWithControllerComponent implements GameComponent{

	
	boolean justPressedJump = false;
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		
		justPressedJump = !justPressedJump && InputController.test(Command.JUMP);
		
		//Verificar se está se movendo para cima e colide
		if(object.collidable && InputController.test(Command.UP)){
			// The probe point is at x plus half the width and at y plus the full height of the
			// bounds.
			int tileX = world.level.getSquareByPixelX(Math.round(object.bounds.x +  object.bounds.width / 2));
			int tileY = world.level.getSquareByPixelY(Math.round(object.bounds.y + object.bounds.height));
			Tile tile = world.level.getTileAtSquare(tileX, tileY);
			
			if(tile != null && tile.rope){
				// Centres the object on the rope column. With tileWidth 32, tileX 5 and width 20,
				// x becomes 160 + 16 - 10 = 166.
				object.bounds.x = world.level.tileWidth * tileX + world.level.tileWidth /2 - object.bounds.width/2;
				// Only FLOATING is changed to STAND; any other state is kept while hanging.
				if(object.state == State.FLOATING)
					object.state = State.STAND;
				object.hanging = true;
			}
		}
		
		if(object.hanging && InputController.test(Command.JUMP)){
			object.hanging = false;
			// Holding both LEFT and RIGHT gives 150, because the RIGHT check runs last. Holding
			// neither leaves velocity.x unchanged.
			if(InputController.test(Command.LEFT))
				object.velocity.x = -150;
			if(InputController.test(Command.RIGHT))
				object.velocity.x = 150;
		}
		
		justPressedJump = InputController.test(Command.JUMP);
		
	}

}
