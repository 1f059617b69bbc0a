/*
 * Drives a bee that patrols a 200-unit square and charges at the player. In the default states it
 * steers toward a random corner of that square, with speed capped per axis. If the player overlaps
 * the square for more than 3 seconds the bee enters AIMING and holds still for 1.5 seconds. It
 * then launches at speed 200 toward the player's centre, stays ATTACKING for 1 second and returns
 * to STAND. All timers are instance fields, so one instance shared between bees would mix their
 * countdowns.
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

public class RandomBeeComponent implements GameComponent {

	Rectangle area;
	int state;
	final Random random = new Random();
	final Vector2 nextPosition = new Vector2();
	final Vector2 dst = new Vector2();
	/**
	 * Integer halving gives 100, so the square runs from 100 left of and below the bee to 100
	 * right of and above it.
	 */
	final int areaSize = 200;
	float toleranceTime = 3;
	float aimingTime = 1.5f;
	float attackTime = 1;
	float switchTime = 1;
	/**
	 * Each axis is clamped on its own, so diagonal speed can reach about 106 (75 times the square
	 * root of 2).
	 */
	final int MAX_VEL = 75;

	@Override
	public void update(Stage world, GameObject bee, float delta) {
		switch (bee.state) {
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
				// Aims from the bee's centre to the player's centre and rescales to length 200, so
				// charge speed does not depend on distance.
				bee.velocity.x = nextPosition.x - (bee.bounds.x + bee.bounds.width / 2);
				bee.velocity.y = nextPosition.y - (bee.bounds.y + bee.bounds.height / 2);
				bee.velocity.nor();
				bee.velocity.scl(200f);
			}
			break;
		case DYING:
			break;
		case ATTACKING:
			attackTime -= delta;
			if (attackTime < 0) {
				// STAND falls into the default branch, which clamps the 200-speed charge back to
				// 75 per axis on the next update.
				bee.state = State.STAND;
				attackTime = 1f;
			}
			break;
		default:
			// Built lazily on the first patrol update, so the square is anchored wherever the bee
			// was at that moment.
			if (area == null) {
				area = new Rectangle(bee.bounds.x - areaSize / 2, bee.bounds.y - areaSize / 2, areaSize,
						areaSize);
				// This point lies just inside the bee's bounds when they are wider and taller than
				// one unit, so the check below picks a corner at once.
				nextPosition.x = bee.bounds.x + 1;
				nextPosition.y = bee.bounds.y + 1;
			}

			// Leaving the square resets the countdown, so the player must overlap it for 3 seconds
			// without a break.
			if (world.player.bounds.overlaps(area)) {
				toleranceTime -= delta;
			} else {
				toleranceTime = 3f;
			}

			if (toleranceTime < 0) {
				toleranceTime = 3f;
				bee.state = State.AIMING;
			}

			// change the target location
			switchTime -= delta;
			// A new corner is drawn on arrival or every second; the draw may repeat the current
			// corner.
			if (bee.bounds.contains(nextPosition.x, nextPosition.y) || switchTime < 0) {
				switchTime = 1f;
				switch (random.nextInt(4)) {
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
				default:
					break;
				}
			}

			// apply force to get into the target position
			dst.x = nextPosition.x;
			dst.y = nextPosition.y;
			// Direction is taken from the bee's bottom-left corner, not its centre as in the
			// attack.
			dst.sub(bee.bounds.x, bee.bounds.y);
			dst.nor();
			// Accelerates at 100 units per second squared; with delta 0.016 each axis gains up to
			// 1.6.
			bee.velocity.x += dst.x * 100f * delta;
			bee.velocity.y += dst.y * 100f * delta;

			bee.velocity.x = Math.max(-MAX_VEL, bee.velocity.x);
			bee.velocity.x = Math.min(MAX_VEL, bee.velocity.x);
			bee.velocity.y = Math.max(-MAX_VEL, bee.velocity.y);
			bee.velocity.y = Math.min(MAX_VEL, bee.velocity.y);

			// A velocity of exactly zero faces right.
			if (bee.velocity.x < 0) {
				bee.direction = Direction.LEFT;
			} else {
				bee.direction = Direction.RIGHT;
			}
			break;
		}
	}

}
