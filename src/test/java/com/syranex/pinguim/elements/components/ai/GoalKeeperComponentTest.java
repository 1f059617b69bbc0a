/*
 * Checks that a goalkeeper component keeps its keeper 500 above the floor and spawns nothing while
 * the player is airborne. The step after the player lands, two objects are added to the stage.
 */
package com.syranex.pinguim.elements.components.ai;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

import org.junit.Test;

public class GoalKeeperComponentTest {

	@Test
	public void theKeeperAndHisGuardsComeDownOnlyOnceThePlayerHasLanded() throws Exception {
		Assets.atlas = new TextureAtlas();
		GameObject player = new GameObject(1, ObjectType.PLAYER, 200, 900, 50, 80);
		Stage world = BareStage.make(player);
		GameObject keeper = new GameObject(2, ObjectType.ENEMY, 700, 64, 120, 100);
		GoalKeeperComponent component = new GoalKeeperComponent(keeper);

		// 100 steps of 0.1 s make 10 s with the player at y 900 and not on the ground.
		for (int i = 0; i < 100; i++) {
			component.update(world, keeper, 0.1f);
		}
		// 564 is the floor's y of 64 plus 500.
		assertEquals(564, keeper.bounds.y, 0);
		assertEquals(0, world.objects.size());

		player.bounds.y = 64;
		player.onGround = true;
		component.update(world, keeper, 0.1f);
		// Once the player is on the ground, a single update adds both objects.
		assertEquals(2, world.objects.size());
	}
}
