/*
 * Steps the camera toward the player's centre at 400 units per second, unless a camera lock inside
 * the view fixes an axis, and on any free axis lets the camera move with the player's own velocity
 * once the player's centre leaves the view. To find locks the camera is moved temporarily, then
 * put back before the stepped movement.
 */
package com.syranex.pinguim.neg.services.camera;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class SimpleCameraStrategy implements CameraStrategy
{

    private int cameraVel = 400;
    private Stage world;
    private Camera2D camera;
    private GameObject player;

    public SimpleCameraStrategy(Stage world, Camera2D camera)
    {
        this.world = world;
        this.camera = camera;
        this.player = world.player;
    }

    @Override
    public void updateCameraPosition(float deltaTime)
    {

        boolean lockX = false, lockY = false;

        float playerX = player.bounds.x + player.bounds.width / 2;
        float playerY = player.bounds.y + player.bounds.height / 2;
        float prevX, prevY, targetX, targetY;

        prevX = camera.position.x;
        prevY = camera.position.y;
        targetX = playerX;
        targetY = playerY;

        // moveCam sets the camera centre to the player's bottom-left corner, clamped and rounded,
        // so getRectangle below tests locks against the view as it would sit around the player.
        camera.moveCam(player.bounds.x - camera.position.x, -camera.position.y + player.bounds.y, world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);

        // Each lock inside that view sets a target on its locked axes; a later lock overwrites an
        // earlier one on the same axis, and the loop stops once both axes are locked.
        for (int i = 0; i < world.cameraLocks.size(); i++)
        {
            if (camera.getRectangle().contains(world.cameraLocks.get(i).position.x, world.cameraLocks.get(i).position.y))
            {
                if (world.cameraLocks.get(i).lockX)
                {
                    lockX = true;
                    // Half a view width left of the lock point: a lock at x 1000 with an 800-wide
                    // view gives a target of 600.
                    targetX = world.cameraLocks.get(i).position.x - camera.frustumWidth / 2;
                }
                if (world.cameraLocks.get(i).lockY)
                {
                    lockY = true;
                    targetY = world.cameraLocks.get(i).position.y - camera.frustumHeight / 2;
                }
                if (lockX && lockY)
                {
                    break;
                }
            }
        }

        // Restores the real position so the temporary move does not take effect.
        camera.position.x = prevX;
        camera.position.y = prevY;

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

        // On a free axis, a player whose centre is past the view edge and still moving outward
        // drags the camera by velocity times deltaTime, on top of the step.
        if (!lockY)
        {
            if (playerY < camera.position.y - camera.frustumHeight / 2 && player.velocity.y < 0)
            {
                camera.position.y += player.velocity.y * deltaTime;
            } else if (playerY > camera.position.y + camera.frustumHeight / 2 && player.velocity.y > 0)
            {
                camera.position.y += player.velocity.y * deltaTime;
            }
        }

        if (!lockX)
        {
            if (playerX < camera.position.x - camera.frustumWidth / 2 && player.velocity.x < 0)
            {
                camera.position.x += player.velocity.x * deltaTime;
            } else if (playerX > camera.position.x + camera.frustumWidth / 2 && player.velocity.x > 0)
            {
                camera.position.x += player.velocity.x * deltaTime;
            }
        }

        // The final clamp undoes any move past the level edges and rounds the position.
        camera.fitIntoValues(world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);
    }
}
