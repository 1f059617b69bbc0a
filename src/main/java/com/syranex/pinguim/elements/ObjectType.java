/*
 * Category tags for GameObject.objectType; the enum carries no data or behaviour.
 */
package com.syranex.pinguim.elements;

public enum ObjectType {

	PLAYER (), ENEMY(), SHOT(), ITEM(), DECORATION(), OBSTACLE(), PLATFORM(), BALL(), ENEMYSHOT(), 
	GOAL(),TRIGGER(), SWITCH(), BLOCKPLAYER(), BLOCK(),BOSS(), POWERUP(), EGG(), SPAWNER(), WATER(), BIGENEMY(), CLOUD()
	
}
