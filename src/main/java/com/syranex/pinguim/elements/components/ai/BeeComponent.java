/*
 * Moves a bee enemy. In any state but AIMING, ATTACKING and DYING it patrols the corners of a
 * 200-unit square fixed at its first position. After 3 seconds of player overlap with that square
 * it stops to aim, then dashes at the player for 1 second and returns to STAND.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.Random;

/**
 * Atualizador do componente de classe "GameComponent" para os comportamentos do objeto do tipo abelha
 */
public class BeeComponent implements GameComponent {

	Rectangle area;
	int state;
	final Random random = new Random();
	final Vector2 nextPosition = new Vector2();
	final Vector2 dst = new Vector2();
	int spotIndex = 0;
	final int areaSize = 200;
	float toleranceTime = 3;
	float aimingTime = 1.5f;
	float attackTime = 1;
	float switchTime = 1;
	final int MAX_VEL = 75;

	public BeeComponent() {

	}

	@Override
	public void update(Stage world, GameObject bee, float delta) {
		switch (bee.state) {
		default:
			if (area == null) {
				// Built once, centered on the bee's bounds corner; for example, a bee at (500,
				// 300) patrols from (400, 200) to (600, 400). The first waypoint lies one unit
				// inside its bounds, so if the bounds are at least one unit in size the corner
				// cycle starts at once.
				area = new Rectangle(bee.bounds.x - areaSize / 2, bee.bounds.y - areaSize / 2, areaSize, areaSize);
				nextPosition.x = bee.bounds.x + 1;
				nextPosition.y = bee.bounds.y + 1;
			}
			// Leaving the square refills the tolerance, so only continuous overlap counts.
			if (world.player.bounds.overlaps(area)) {
				toleranceTime -= delta;
			} else
				toleranceTime = 3;
			if (toleranceTime < 0) {
				toleranceTime = 3;
				bee.state = State.AIMING;
			}

			switchTime -= delta;

			// the bee will move between its extents
			if (bee.bounds.contains(nextPosition.x, nextPosition.y) || switchTime < 0) {
				// A 1-second limit advances the waypoint even if it was not reached.
				switchTime = 1;
				spotIndex++;
				spotIndex = spotIndex % 4;
				switch (spotIndex) {
				case 0:
					nextPosition.x = area.x;
					nextPosition.y = area.y;
					break;
				case 1:
					nextPosition.x = area.x + area.width;
					nextPosition.y = area.y;
					break;
				case 2:
					nextPosition.x = area.x + area.width;
					nextPosition.y = area.y + area.height;
					break;
				case 3:
					nextPosition.x = area.x;
					nextPosition.y = area.y + area.height;
					break;
				}
			}

			dst.x = nextPosition.x;
			dst.y = nextPosition.y;
			dst.sub(bee.bounds.x, bee.bounds.y);
			dst.nor();
			bee.velocity.x += dst.x * 100 * delta;
			bee.velocity.y += dst.y * 100 * delta;
			// Each axis is capped at 75, which also cuts a leftover 200-speed dash down on the
			// first patrol frame after an attack.
			bee.velocity.x = Math.max(-MAX_VEL, bee.velocity.x);
			bee.velocity.x = Math.min(MAX_VEL, bee.velocity.x);
			bee.velocity.y = Math.max(-MAX_VEL, bee.velocity.y);
			bee.velocity.y = Math.min(MAX_VEL, bee.velocity.y);

			if (bee.velocity.x < 0) {
				bee.direction = Direction.LEFT;
			} else
				bee.direction = Direction.RIGHT;

			break;

		case AIMING:
			aimingTime -= delta;
			bee.velocity.x = 0;
			bee.velocity.y = 0;
			if (aimingTime < 0) {
				nextPosition.x = world.player.bounds.x + world.player.bounds.width / 2;
				nextPosition.y = world.player.bounds.y + world.player.bounds.height / 2;
				bee.state = State.ATTACKING;
				aimingTime = 1.5f;
				attackTime = 1f;
				// Aim uses the bee's center: a player center 300 right and 400 above gives
				// velocity (120, 160), which stays unchanged through ATTACKING.
				bee.velocity.x = nextPosition.x - (bee.bounds.x + bee.bounds.width / 2); 
				bee.velocity.y = nextPosition.y - (bee.bounds.y + bee.bounds.height / 2);
				bee.velocity.nor();
				bee.velocity.scl(200);
			}
			break;
			
		case ATTACKING:
			attackTime -= delta;

			if (attackTime < 0) {
				bee.state = State.STAND;
				attackTime = 1;
			}

			break;
		case DYING:
			break;

		}
	}
}
