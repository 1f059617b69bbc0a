/*
 * Follows the player through a trap rectangle as CameraTrapStrategy does, without the underwater
 * case, and adds a rule for vertical levels: while the player is airborne the camera's height only
 * rises. The trap, twice the player's width and three times its height, moves when the player
 * crosses its edges, and the camera steps toward its centre on x and its bottom on y, raised near
 * a visible goal. It keeps stepping even while the player is dying.
 */
package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

public class UpCameraStrategy implements CameraStrategy
{

    private int cameraVel = 600;
    private final Rectangle trap = new Rectangle(0, 0, 0, 0);
    // Aux camera movement variables
    boolean landed = false, air = false;
    /**
     * Highest camera y reached during the current airborne stretch; reset to 0 on landing.
     */
    float cameraHeight = 0;
    boolean moveOnGoal = true;
    //Co-ordinates to movement when cameras moves to goal
    final float DISTANCE_TO_MOVE_X = 300f, DISTANCE_TO_MOVE_Y = 150f;
    private Stage world;
    private Camera2D camera;
    private GameObject player;

    public UpCameraStrategy(Stage world, Camera2D camera)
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
        // air is true on any frame without ground contact, including while hanging.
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

        // Standing or hanging snaps the trap's bottom to the player's feet, so the camera
        // recentres vertically even inside the trap.
        if (player.onGround || player.hanging)
        {
            trap.y = player.bounds.y;
            moveTrapY = true;
        }


        if (moveTrapX)
        {
            targetX = trap.x + trap.width / 2;
        } else
        {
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

        if (moveOnGoal && world.objectMapper.contains(ObjectType.GOAL) && world.objectMapper.get(ObjectType.GOAL).size > 0)
        {
            // The last visible goal within 300 units horizontally and 150 vertically decides; the
            // target is then a third of the view height above the goal.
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

        // Steps at 600 units per second and never overshoots; the truncated whole-unit comparison
        // treats a sub-unit gap as reached.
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


        //keep the camera from dropping while the player is in the air
        if (air)
        {
            // Takes the highest of the stepped position, the stored height and the player's
            // centre. Example: taking off with the camera at 400, the player's centre rises to 450
            // and falls back to 420, so the camera goes to 450 and stays there until landing.
            cameraHeight = Math.max(camera.position.y, cameraHeight);
            cameraHeight = Math.max(playerY, cameraHeight);
            camera.position.y = cameraHeight;
        } else
        {
            cameraHeight = 0;
        }

        // The clamp afterwards can still lower the camera near the level's top edge.
        camera.fitIntoValues(world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);
    }
}
