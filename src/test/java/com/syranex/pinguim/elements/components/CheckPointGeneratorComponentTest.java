/*
 * Checks CheckPointGeneratorComponent. It stores a checkpoint with the stage name and its own
 * position only once the player has moved past, and then disables itself. StageManager.checkPoint
 * is static, so it is cleared before and after.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.StageManager;

import org.junit.Test;

public class CheckPointGeneratorComponentTest {

	@Test
	public void passingTheCheckpointStoresItForThisStage() throws Exception {
		StageManager.checkPoint = null;
		GameObject player = new GameObject(1, ObjectType.PLAYER, 1500, 64, 50, 80);
		Stage world = BareStage.make(player);
		world.mapName = "maquinaum";
		GameObject checkPoint = new GameObject(2, ObjectType.GOAL, 1540, 64, 1, 1);
		CheckPointGeneratorComponent component = new CheckPointGeneratorComponent();

		component.update(world, checkPoint, 0.016f);
		// At x 1500 the player's right edge, 1550, already overlaps 1540, yet nothing is stored,
		// so overlap alone does not trigger it.
		assertNull(StageManager.checkPoint);

		player.bounds.x = 1541;
		component.update(world, checkPoint, 0.016f);
		assertEquals("maquinaum", StageManager.checkPoint.stageName);
		// The stored position is the checkpoint's own x and y, not the player's.
		assertEquals(1540, StageManager.checkPoint.position.x, 0);
		assertEquals(64, StageManager.checkPoint.position.y, 0);
		assertFalse(checkPoint.enabled);
		StageManager.checkPoint = null;
	}
}
