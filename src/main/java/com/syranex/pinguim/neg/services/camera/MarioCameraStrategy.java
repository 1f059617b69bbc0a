/*
 * Keeps the player centred horizontally and follows vertically only when the player stands on
 * ground or drops below the view's bottom edge, so jumps inside the view leave the camera height
 * alone.
 */
package com.syranex.pinguim.neg.services.camera;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class MarioCameraStrategy implements CameraStrategy
{

    /**
     * Step size in world units per second on both axes.
     */
    private int cameraVel = 500;
    private Stage world;
    private Camera2D camera;
    private GameObject player;

    public MarioCameraStrategy(Stage world, Camera2D camera)
    {
        this.world = world;
        this.camera = camera;
        this.player = world.player;
    }

    @Override
    public void updateCameraPosition(float deltaTime)
    {

        float playerX = player.bounds.x + player.bounds.width / 2;
        float playerY = player.bounds.y + player.bounds.height / 2;
        float targetX, targetY;

        targetX = playerX;

        if (player.onGround)
        {
            targetY = playerY;
        } else if (playerY < camera.position.y - camera.frustumHeight / 2)
        {
            // The bottom edge here uses frustumHeight without zoom, so at other zoom levels it
            // differs from the edge getRectangle reports.
            targetY = playerY;
        } else
        {
            targetY = camera.position.y;
        }

        // Moves cameraVel times deltaTime toward the target and stops at it; a truncated
        // whole-unit comparison treats a sub-unit gap as reached.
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

        // Clamps to the level size, whose width is tileWidth times the tile count.
        camera.fitIntoValues(world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);

    }
}
