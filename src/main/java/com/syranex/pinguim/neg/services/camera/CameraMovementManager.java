/*
 * Runs each frame's camera update: the chosen strategy moves the camera, the active chamber may
 * override and clamp it, the player is tested for being caught between the scrolling view's left
 * edge and a blocking tile, and a shaking offset is added while the stage falls apart. A vertical
 * background selects UpCameraStrategy, any other CameraTrapStrategy.
 */
package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;

public class CameraMovementManager
{
    /**
     * Camera position from before the strategy runs, so chamber shifts can discard the strategy's
     * move.
     */
    final Vector2 positionAux = new Vector2();
    float deltaShakeTime = 0;
    /**
     * Flipped on every call of playerSmashedByCamera, so the test runs only on every second frame.
     */
    boolean test = false;
    public CameraStrategy cameraStrategy;
    final Stage world;
    final Camera2D camera;

    public CameraMovementManager(Stage world, Camera2D camera)
    {
        if (world.background.vertical)
        {
            cameraStrategy = new UpCameraStrategy(world, camera);
        } else
        {
            cameraStrategy = new CameraTrapStrategy(world, camera);
        }
        this.world = world;
        this.camera = camera;
    }

    public void updateCameraPosition(float deltaTime)
    {
        positionAux.x = camera.position.x;
        positionAux.y = camera.position.y;
        cameraStrategy.updateCameraPosition(deltaTime);

        handleCameraChambers(deltaTime);

        if (playerSmashedByCamera())
        {
            world.player.state = State.DYING;
        }

        if (world.fallingApart)
        {
            shakeCamera(deltaTime);
            // The shake can push the view past the edges, so it is clamped again to the level
            // size.
            camera.fitIntoValues(world.level.tileWidth * world.level.width, world.level.tileHeight * world.level.height);
        }
    }

    private boolean playerSmashedByCamera()
    {
        test = !test;
        if (test)
        {
            // Tested only while the chamber scrolls right and the player's left edge is under 3
            // units from the view's left edge; tiles are then sampled at three quarters of the
            // player's width and at a quarter and three quarters of its height, and a blockLeft
            // tile at either point returns true.
            if (world.player.collidable
                    && world.chambersManager.activeChamber != null
                    && world.chambersManager.activeChamber.velocityX > 0
                    && (world.player.bounds.x - camera.getRectangle().x) < 3)
            {
                int temp = world.level.getSquareByPixelX(Math.round(world.player.bounds.x + world.player.bounds.width * 3 / 4f));
                int temp2 = world.level.getSquareByPixelY(Math.round(world.player.bounds.y + world.player.bounds.height * 1 / 4f));

                Tile tile = world.level.getTileAtSquare(temp, temp2);

                if (tile != null && tile.blockLeft)
                {
                    return true;
                }

                int temp3 = world.level.getSquareByPixelY(Math.round(world.player.bounds.y + world.player.bounds.height * 3 / 4f));
                Tile tile2 = world.level.getTileAtSquare(temp, temp3);
                if (tile2 != null && tile2.blockLeft)
                {
                    return true;

                }
            }
        }

        return false;
    }

    private void shakeCamera(float deltaTime)
    {
        deltaShakeTime += deltaTime;
        // MathUtils.cos takes radians; each call adds up to 3.5 units on each axis to the current
        // position rather than to a fixed centre.
        camera.position.x += MathUtils.cos(deltaShakeTime * 360) * 3.5f;
        camera.position.y += MathUtils.cos(deltaShakeTime * 180) * 3.5f;

    }

    private void handleCameraChambers(float deltaTime)
    {
        if (world.chambersManager.activeChamber != null)
        {
            world.chambersManager.activeChamber.bounds.x += world.chambersManager.activeChamber.velocityX * deltaTime;
            if (world.chambersManager.activeChamber.shift == CameraChamber.SHIFT_END && !world.chambersManager.activeChamber.unlock)
            {
                // Discards the strategy's move and scrolls right at 500 units per second;
                // SHIFT_END_X does the same on x but keeps the higher y of the two.
                camera.position.x = positionAux.x;
                camera.position.y = positionAux.y;
                camera.position.x += deltaTime * 500.0f;
            }

            if (world.chambersManager.activeChamber.shift == CameraChamber.SHIFT_END_X && !world.chambersManager.activeChamber.unlock)
            {
                camera.position.x = positionAux.x;
                camera.position.y = Math.max(camera.position.y, positionAux.y);
                camera.position.x += deltaTime * 500.0f;
            }

            // Runs after the strategy's level clamp, so the chamber's sliding bounds take
            // precedence.
            camera.fitIntoValues(world.chambersManager.activeChamber.bounds.x, world.chambersManager.activeChamber.bounds.y, world.chambersManager.activeChamber.bounds.x
                    + world.chambersManager.activeChamber.bounds.width, world.chambersManager.activeChamber.bounds.y + world.chambersManager.activeChamber.bounds.height);
        }
    }

}
