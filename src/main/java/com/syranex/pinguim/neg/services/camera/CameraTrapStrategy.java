/*
 * Follows the player through a dead-zone rectangle, the trap, twice the player's width and three
 * times its height: the trap moves only when the player crosses its edges, and the camera then
 * steps toward the trap's centre on x and the trap's bottom on y. Under water the camera aims at
 * the player's centre, and near a visible goal it raises its target above the goal. Each call ends
 * by clamping the view to the level size in pixels.
 */
package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

public class CameraTrapStrategy implements CameraStrategy
{

    /**
     * Camera speed in world units per second; one frame at 60 frames per second moves 10 units.
     */
    private int cameraVel = 600;
    private final Rectangle trap = new Rectangle(0, 0, 0, 0);
    // Aux camera movement variables
    boolean landed = false, air = false;
    boolean moveOnGoal = true;
    //Co-ordinates to movement when cameras moves to goal
    final float DISTANCE_TO_MOVE_X = 300f, DISTANCE_TO_MOVE_Y = 150f;
    private Stage world;
    private Camera2D camera;
    private GameObject player;

    public CameraTrapStrategy(Stage world, Camera2D camera)
    {
        this.world = world;
        this.camera = camera;
        this.player = world.player;
        trap.x = player.bounds.x;
        trap.y = player.bounds.y;
        trap.width = player.bounds.width * 2;
        trap.height = player.bounds.height * 3;
    }

    @Override
    public void updateCameraPosition(float deltaTime)
    {
        if (player.onGround)
        {
            landed = air;
            air = false;
        } else
        {
            landed = false;
            air = true;
        }

        float playerX = player.bounds.x + player.bounds.width / 2;
        float playerY = player.bounds.y + player.bounds.height / 2;

        float targetX, targetY;
        boolean moveTrapX = false, moveTrapY = false;

        if (player.bounds.x < trap.x)
        {
            trap.x = player.bounds.x;
            moveTrapX = true;
        }
        if (player.bounds.x + player.bounds.width > trap.x + trap.width)
        {
            trap.x = player.bounds.x + player.bounds.width - trap.width;
            moveTrapX = true;
        }
        if (player.bounds.y < trap.y)
        {
            trap.y = player.bounds.y;
            moveTrapY = true;
        }
        if (player.bounds.y + player.bounds.height > trap.y + trap.height)
        {
            trap.y = player.bounds.y + player.bounds.height - trap.height;
            moveTrapY = true;
        }

        // Standing, hanging or under water, the trap's bottom snaps to the player's feet, so the
        // camera recentres vertically even inside the dead zone.
        if (player.onGround || player.hanging || player.underwater)
        {
            trap.y = player.bounds.y;
            moveTrapY = true;
        }

        if (moveTrapX)
        {
            targetX = trap.x + trap.width / 2;
        } else
        {
            // Without a trap move the x target is the current position, so the camera holds still
            // horizontally.
            targetX = camera.position.x;
        }
        if (moveTrapY)
        {
            targetY = trap.y;
        } else
        {
            targetY = camera.position.y;
            targetY = trap.y;
        }

        if (player.underwater)
        {
            targetX = playerX;
            targetY = playerY;

            // The trap is repositioned each underwater frame: starting at the player's left edge
            // when facing right, ending there otherwise.
            trap.y = player.bounds.y;
            if (player.direction == Direction.RIGHT)
            {
                trap.x = player.bounds.x;
            } else
            {
                trap.x = player.bounds.x - trap.width;
            }

        } else if (moveOnGoal && world.objectMapper.contains(ObjectType.GOAL) && world.objectMapper.get(ObjectType.GOAL).size > 0)
        {
            // The last visible goal within 300 units horizontally and 150 vertically of the player
            // decides; the view then centres a third of the view height above the goal.
            for (GameObject go : world.objectMapper.get(ObjectType.GOAL))
            {
                if (go.visible
                        && Math.abs(player.bounds.x - go.bounds.x) < DISTANCE_TO_MOVE_X
                        && Math.abs(player.bounds.y - go.bounds.y) < DISTANCE_TO_MOVE_Y)
                {
                    targetY = go.bounds.y + (camera.frustumHeight / 3);
                }
            }
        }

        // While the player is dying the camera stops following but is still clamped below.
        if (world.player.state != State.DYING)
        {
            // Positions are compared truncated to whole units, so a gap under one unit counts as
            // reached; otherwise the camera steps toward the target and is set back if it
            // overshoots. Example: at 600 units per second and a 1/60 s frame the step is 10, so
            // from x 100 toward 105 it reaches 110 and is set back to 105.
            if ((int) camera.position.x < (int) targetX)
            {
                camera.position.x += cameraVel * deltaTime;
                if (camera.position.x > targetX)
                {
                    camera.position.x = targetX;
                }
            } else if ((int) camera.position.x > (int) targetX)
            {
                camera.position.x -= cameraVel * deltaTime;
                if (camera.position.x < targetX)
                {
                    camera.position.x = targetX;
                }
            }

            if ((int) camera.position.y < (int) targetY)
            {
                camera.position.y += cameraVel * deltaTime;
                if (camera.position.y > targetY)
                {
                    camera.position.y = targetY;
                }
            } else if ((int) camera.position.y > (int) targetY)
            {
                camera.position.y -= cameraVel * deltaTime;
                if (camera.position.y < targetY)
                {
                    camera.position.y = targetY;
                }
            }
        }

        camera.fitIntoValues(world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);
    }
}
