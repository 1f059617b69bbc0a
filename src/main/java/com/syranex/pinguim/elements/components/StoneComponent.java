package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

/**
 * Moves a stone through four states: loose, carried by an underwater player, charging, and shot.
 * The player is fixed at construction, and state starts at 0 (STATE_LOOSE).
 */
public class StoneComponent implements GameComponent {

    // ======================================================================================
    // STONE STATES
    // ======================================================================================

    // Stone freely loose around
    private int state;
    final int STATE_LOOSE = 0;

    // Stone is controlled
    final int STATE_CONTROLLED = 1;

    // Shoot it at direction player is facing
    final int STATE_SHOOT = 2;

    // Get some power
    final int STATE_CHARGING = 3;

    // ======================================
    // HELPERS
    // ======================================

    // How long before I allow him to be picked up again
    float recoveryTime = 0f;

    // The speed I give on the axis to make my shoot velocity
    final int SHOOT_VEL = 400;

    // How much power we have on our shoot?
    float chargePower = 0;
    final float MAX_CHARGE_POWER = 0.3f;

    // Shoot arc angle
    float angle = 0;

    // Indicates that I need to calibrate the Y axis of the bounds rectangle
    boolean calibrating = false;

    // Classic shot: fixed arcs instead of an angle-based shot
    boolean classicPlay = true;

    // Indicates that we have just canceled charging
    boolean justCanceled = false;

    // The player this stone is attached to
    private GameObject player;

    public StoneComponent(GameObject player) {
        this.player = player;
    }

    @Override
    public void update(Stage world, GameObject stone, float delta) {

        // Scratch that, for the area between states
        justCanceled = justCanceled && InputController.test(Command.KICK);

        // Make it appear normal when immediattely after a shot
        // the player is stopped pressing up (which would make him in the air state again) and wasn't
        // pressing shot anymore (which would switch him to shoot state)
        if (state != STATE_SHOOT && stone.state == State.SHOOTING) {
            stone.state = State.STAND;
        }

        // If the stone is dying, just turn off collisions
        if (stone.state == State.DYING) {
            // A dying stone skips the state machine, so its state field is left as it was.
            stone.collidable = false;
        } else {


            switch (state) {
                // ======================
                // LOOSE IN STAGE STATE
                // ======================
                case STATE_LOOSE:
                    stone.visible = true;

                    // Maybe i was sitting on you, no?
                    if (player.linkedObjects.contains(stone))
                        player.linkedObjects.remove(stone);

                    // Aha, if player touches me and is swimming, fall on him
                    if (player.collidable && stone.bounds.overlaps(player.bounds)) {
                        boolean hasBall = false;

                        // Pickup happens only underwater; overlapping the player on land does
                        // nothing.
                        if (player.underwater) {

                            // Check if the player already carries a ball or an egg
                            for (int counter = 0; counter < player.linkedObjects.size(); counter++) {
                                // Any linked BALL or EGG blocks the pickup; other linked types do
                                // not.
                                if (player.linkedObjects.get(counter).objectType == ObjectType.BALL || player.linkedObjects.get(counter).objectType == ObjectType.EGG) {
                                    hasBall = true;
                                    break;
                                }
                            }

                            // Welp.. switch state to controlled
                            if (!hasBall) {
                                player.linkedObjects.add(stone);
                                state = STATE_CONTROLLED;
                            }
                        }
                    }

                    break;

                // =========================
                // CONTROLLED BY PLAYER
                // =========================
                case STATE_CONTROLLED:
                    // Y pos is same as player, else it floats around :s
                    stone.bounds.y = player.bounds.y;
                    // While carried, the stone is hidden, shares the player's y and sits against
                    // the side the player faces.
                    stone.visible = false;

                    // Leaving the water drops the stone at rest. The loose case removes it from
                    // linkedObjects on the next update.
                    if (!player.underwater) {
                        state = STATE_LOOSE;
                        stone.visible = true;
                        stone.velocity.y = 0;
                        stone.velocity.x = 0;
                    } else {

                        stone.velocity.x = 0;

                        // TODO REFACTOR! :X
                        stone.bounds.x = player.bounds.x;
                        // For example, with player x 100 and width 32: facing right puts the stone
                        // at x 132; facing left with stone width 16 puts it at x 84.
                        if (player.direction == Direction.RIGHT) {
                            stone.bounds.x += player.bounds.width;
                        } else {
                            stone.bounds.x -= stone.bounds.width;
                        }
                    }

                    // When X is hit
                    if (player.state != State.DRIBBLING && player.state != State.DYING && InputController.test(Command.KICK) && !player.hanging && !justCanceled) {

                        // If i'm dislocated, fix me up
                        if (Math.abs(player.bounds.x + player.bounds.width / 2 - (stone.bounds.x + stone.bounds.width / 2)) > player.bounds.width * 2
                                || Math.abs(player.bounds.y + player.bounds.height / 2 - (stone.bounds.y + stone.bounds.height / 2)) > player.bounds.height) {
                            // Only x is re-centred. With a player width of 32 this triggers when
                            // the centres are more than 64 px apart horizontally.
                            stone.bounds.x = player.bounds.x + player.bounds.width / 2 - stone.bounds.width / 2;
                        }
                        // Entered only on a fresh KICK press; justCanceled blocks the press that
                        // cancelled the previous charge.
                        state = STATE_CHARGING;

                        angle = 0;
                        calibrating = false;
                    }
                    break;

                // ====================
                // SHOT!!!!
                // ====================
                case STATE_SHOOT:
                    stone.state = State.SHOOTING;

                    stone.visible = true;

                    recoveryTime -= delta;

                    // A shot stone is no longer held by the player
                    if (player.linkedObjects.contains(stone)) {
                        player.linkedObjects.remove(stone);
                    }

                    // Stone once dropped to the floor can finaly be picked up
                    if (recoveryTime <= 0 || (stone.onGround && Math.abs(stone.velocity.x) < 50)) {
                        // recoveryTime counts down from the 1 s set when the shot fires.
                        state = STATE_LOOSE;
                    }

                    break;

                // ==============
                // CHARGING !!!!
                // ==============
                case STATE_CHARGING:
                    // While the player is dying the stone stays in this state unchanged.
                    if (player.state != State.DYING) {

                        player.state = State.CHARGING;

                        // Charge power is calculated acording to time passed
                        chargePower += delta * 1.5f;

                        // Can charge a maximum, here :P
                        chargePower = Math.min(MAX_CHARGE_POWER, chargePower);

                        // Turning to the other side cancels the charge
                        if ((InputController.test(Command.LEFT) && player.direction == Direction.RIGHT)
                                || (InputController.test(Command.RIGHT) && player.direction == Direction.LEFT)) {
                            // Pressing away from the facing direction drops the charge and hands
                            // the stone back to the carried state.
                            player.state = State.STAND;
                            state = STATE_CONTROLLED;
                            chargePower = 0;
                            justCanceled = true;
                        }

                        // If i release power.. AH HAAAA
                        if (!InputController.test(Command.KICK) && chargePower == MAX_CHARGE_POWER) {

                            Rectangle testBounds = new Rectangle();
                            testBounds.set(stone.bounds);

                            // Probe box placed half a player width ahead of the player's centre.
                            // It is used only to look for obstacles and never moves the stone.
                            testBounds.x = player.bounds.x
                                    + player.bounds.width / 2
                                    - stone.bounds.width / 2;

                            if (player.direction == Direction.LEFT) testBounds.x -= player.bounds.width * 2 / 4;
                            else testBounds.x += player.bounds.width * 2 / 4;

                            // Move the stone back behind the player if an obstacle is in the way

                            if (world.objectMapper.contains(ObjectType.OBSTACLE)) {
                                for (GameObject obstacle : world.objectMapper.get(ObjectType.OBSTACLE)) {
                                    if (obstacle.bounds.overlaps(testBounds)) {
                                        // If the probe hits an obstacle, the stone starts three
                                        // quarters of a player width behind the player's centre
                                        // instead.
                                        stone.bounds.x = player.bounds.x
                                                + player.bounds.width / 2
                                                - stone.bounds.width / 2;
                                        if (player.direction == Direction.LEFT) stone.bounds.x += player.bounds.width * 3 / 4;
                                        else stone.bounds.x -= player.bounds.width * 3 / 4;
                                    }
                                }
                            }

                            // So, where am I pointing?
                            if (player.direction == Direction.LEFT) {
                                // At full charge the speed is 400 + 0.3 * 400 * 2 = 640.
                                stone.velocity.x = -SHOOT_VEL;
                                stone.velocity.x -= chargePower * SHOOT_VEL * 2;
                            } else {
                                stone.velocity.x = SHOOT_VEL;
                                stone.velocity.x += chargePower * SHOOT_VEL * 2;
                            }

                            // Up???
                            if (classicPlay) {
                                if (InputController.test(Command.UP)) {
                                    // Full-charge up shot: vy = 280 + 240 = 520, vx = 640 * 0.7 =
                                    // 448. The flat shot below gives vx 576 and vy 80.
                                    stone.velocity.y = 280 + Math.abs(chargePower * SHOOT_VEL * 2);
                                    stone.velocity.x = stone.velocity.x * 0.7f;
                                } else {
                                    stone.velocity.x = stone.velocity.x * 0.9f;
                                    stone.velocity.y = 80;
                                }
                            } else {
                                stone.velocity.y = stone.velocity.y * (float) Math.sin(Math.toRadians(angle));
                                stone.velocity.x = stone.velocity.x * (float) Math.cos(Math.toRadians(angle));
                            }

                            // Handle shots against slopes

                            // Which kind of tile is in my pos?
                            float px = stone.bounds.x + stone.bounds.width / 2;
                            // Probe point is the stone's horizontal centre, 2 px above its bottom
                            // edge, so it finds the tile the stone is in.
                            float py = stone.bounds.y + 2;

                            int tileX = world.level.getSquareByPixelX(Math.round(px));
                            int tileY = world.level.getSquareByPixelY(Math.round(py));

                            // Shooting up a slope?
                            Tile checkTile = world.level.getTileAtSquare(tileX, tileY);
                            if (checkTile != null && (
                                    (player.direction == Direction.LEFT && checkTile.slopeDown == true)
                                            || (player.direction == Direction.RIGHT && checkTile.slopeUp == true)
                            ))
                            {
                                // A slope in the shot direction moves half of vx into vy. For
                                // example, a flat right shot with vx 576 and vy 80 becomes vx 288
                                // and vy 368.
                                stone.velocity.y += Math.abs(stone.velocity.x) / 2;
                                stone.velocity.x = stone.velocity.x / 2;
                            }

                            // Which kind of tile is at the lower sides of the player?
                            // Low lefty
                            int tilePlayerLowerLeftX = world.level.getSquareByPixelX(Math.round(world.player.bounds.x));

                            // Low righty
                            int tilePlayerLowerRightX = world.level.getSquareByPixelX(Math.round(world.player.bounds.x + world.player.bounds.width));

                            // Both lower corners use the tile row at the player's bottom edge.
                            int tilePlayerLowerLeftY = world.level.getSquareByPixelY(Math.round(world.player.bounds.y));

                            Tile checkTileLeft = world.level.getTileAtSquare(tilePlayerLowerLeftX, tilePlayerLowerLeftY);
                            if (checkTileLeft != null && (
                                    (player.direction == Direction.LEFT && checkTileLeft.slopeDown == true)
                            ))
                            {
                                // If the player stands on a slope facing its rising side, the
                                // stone starts at the player's leading edge, half the player's
                                // height up.
                                stone.bounds.x = player.bounds.x;
                                stone.bounds.y = player.bounds.y + player.bounds.height / 2;
                            }

                            // And its partner in crime
                            Tile checkTileRight = world.level.getTileAtSquare(tilePlayerLowerRightX, tilePlayerLowerLeftY);
                            if (checkTileRight != null && (
                                    (player.direction == Direction.RIGHT && checkTileRight.slopeUp == true)
                            ))
                            {
                                stone.bounds.x = player.bounds.x + player.bounds.width - stone.bounds.width;
                                stone.bounds.y = player.bounds.y + player.bounds.height / 2;
                            }

                            // Well, now we shall proceed with the shoot state :)
                            state = STATE_SHOOT;
                            // Gives the player a 200 upward velocity kick on the shot.
                            player.state = State.SHOOTING;
                            player.velocity.y += 200;

                            // Time before the stone can be picked up again
                            recoveryTime = 1f * 1;
                            // Reset so the next charge starts from zero.
                            chargePower = 0;

                            // The final y assignment below runs after the slope checks, so only
                            // their x changes remain.
                            SoundManager.playSound("hitSound", 1.0f);

                            // Calibrate the fixed Y
                            stone.bounds.y = player.bounds.y;
                        }

                    }
                    break;
            }
        }
    }
}
