package com.syranex.pinguim.neg.services.camera;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

/**
 * Orthographic camera that keeps its unzoomed viewport size, so the bounds and clamping below can
 * scale it by the current zoom.
 */
public class Camera2D extends OrthographicCamera
{

    public final float frustumWidth;
    public final float frustumHeight;
    private final Rectangle rectangle;

    public Camera2D(float frustumWidth, float frustumHeight)
    {
        super(frustumWidth, frustumHeight);
        // Starts centred on the viewport, so world point (0,0) is the lower-left corner of the
        // view.
        this.position.set(frustumWidth / 2, frustumHeight / 2, 0);
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        rectangle = new Rectangle(0, 0, frustumWidth, frustumHeight);
    }

    /**
     * Returns an axis-aligned bounding box of the camera in world coordinates.
     * <br>
     * @return the axis-aligned bounding box in world coordinates
     */
    public Rectangle getRectangle()
    {
        // Returns the same Rectangle object each call, refreshed in place. For example, x 400,
        // width 800 and zoom 0.5 give x 200 and width 400.
        rectangle.x = position.x - frustumWidth * zoom / 2;
        rectangle.y = position.y - frustumHeight * zoom / 2;
        rectangle.width = frustumWidth * zoom;
        rectangle.height = frustumHeight * zoom;
        return rectangle;
    }

    public void moveCam(float x, float y, float levelWidth, float levelHeight)
    {
        position.x += x;
        position.y += y;
        fitIntoValues(levelWidth, levelHeight);
    }

    public void fitIntoValues(float width, float height)
    {
        fitIntoValues(0, 0, width, height);
    }

    public void fitIntoValues(float minX, float minY, float maxX, float maxY)
    {

        // Avoiding the camera to travel outside the level boundaries.
        position.x = Math.max(frustumWidth * zoom / 2 + minX, position.x);
        position.y = Math.max(frustumHeight * zoom / 2 + minY, position.y);
        // The max calls run first, so when the range is narrower than the view these min calls win
        // and pin the camera to the max side.
        position.x = Math.min(maxX - frustumWidth * zoom / 2, position.x);
        position.y = Math.min(maxY - frustumHeight * zoom / 2, position.y);

        //Avoiding the camera to be located in floating values
        position.x = Math.round(position.x);
        position.y = Math.round(position.y);
    }
}
