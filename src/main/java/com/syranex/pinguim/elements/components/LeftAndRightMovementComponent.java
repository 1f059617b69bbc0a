/*
 * Keeps a left bound and a right bound given at construction; its per-frame update leaves the
 * object unchanged.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class LeftAndRightMovementComponent implements GameComponent {
	int left;
	int right;

	public LeftAndRightMovementComponent(int left, int right){
		this.left = left;
		this.right = right;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
	}

}
