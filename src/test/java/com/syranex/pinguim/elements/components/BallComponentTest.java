/*
 * Checks a low kick to the left with BallComponent. The player faces left on the ground with the
 * ball just to the right. One update links the ball to the player. KICK is held for six 0.1 s
 * updates and then released, and the next update must send the ball left faster than 700. Two
 * short updates later the ball must still be SHOOTING.
 */
package com.syranex.pinguim.elements.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syranex.pinguim.NoNativesGdx;
import com.syranex.pinguim.elements.BareStage;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.BeforeClass;
import org.junit.Test;

public class BallComponentTest {

	@BeforeClass
	public static void gdx() {
		NoNativesGdx.install();
	}

	@Test
	public void aLowKickToTheLeftStaysAShotAlongTheGround() throws Exception {
		GameObject player = new GameObject(1, ObjectType.PLAYER, 400, 64, 50, 80);
		player.direction = Direction.LEFT;
		player.onGround = true;
		Stage world = BareStage.make(player);
		// A bare stage has a null level, so this test gives it an empty map.
		world.level = flatLevel();
		GameObject ball = new GameObject(2, ObjectType.BALL, 410, 64, 20, 20);
		ball.onGround = true;
		BallComponent component = new BallComponent(player);

		component.update(world, ball, 0.1f);
		// The first update alone, with no command, links the ball to the player.
		assertTrue(player.linkedObjects.contains(ball));
		InputController.addCommand(Command.KICK);
		for (int i = 0; i < 6; i++) {
			component.update(world, ball, 0.1f);
		}
		// With keys disabled, updateInput only clears the commands, which releases KICK without
		// reading a keyboard. Keys are enabled again afterwards.
		InputController.enableKeys = false;
		InputController.updateInput(null, 0);
		InputController.enableKeys = true;
		component.update(world, ball, 0.1f);
		// A negative x velocity means the ball moves left, the direction the player faces.
		assertTrue(ball.velocity.x < -700);

		component.update(world, ball, 0.02f);
		component.update(world, ball, 0.02f);
		assertEquals(State.SHOOTING, ball.state);
	}

	/** A 100x20 map of 32 px squares with no tiles, built without its TMX file. */
	private static Level flatLevel() throws Exception {
		Level level = BareStage.allocate(Level.class);
		// The grid holds only null tiles. At 32 px per square it is 3200 wide and 640 high.
		BareStage.set(level, "mapSquares", new Tile[100][20]);
		BareStage.set(level, "tileWidth", 32);
		BareStage.set(level, "tileHeight", 32);
		return level;
	}
}
