package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GOb;
import com.syranex.pinguim.elements.Stage;

public class LeftAndRightMovementComponent implements GCo {
	int left;
	int right;

	public LeftAndRightMovementComponent(int left, int right){
		this.left = left;
		this.right = right;
	}
	
	@Override
	public void update(Stage world, GOb object, float delta) {
	}

}
