package com.syranex.pinguim.neg.services.camera;

/**
 * Per-frame camera controller. Implementations move the camera position and clamp it to the level.
 */
public interface CameraStrategy
{

    /**
     * Updates the camera position.
     *
     * @param deltaTime Time between render calls to be translated to the specific movement
     */
    public void updateCameraPosition(float deltaTime);
}
