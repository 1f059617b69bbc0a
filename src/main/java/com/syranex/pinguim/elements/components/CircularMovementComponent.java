/*
 * Moves an object around a circle of radius 100 at 100 degrees per second (about 3.6 seconds per
 * turn), using object.rotation as the angle.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;

public class CircularMovementComponent implements GameComponent {

    float vel = 100;
    float radius = 100;
    final Vector2 origin = new Vector2();

    boolean firstUpdate = true;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (firstUpdate) {

            firstUpdate = false;
            origin.x = object.bounds.x;
            origin.y = object.bounds.y;
            // The centre is placed one radius left of the start, so at angle 0 the cosine adds
            // back the radius and the object sits on its starting point.
            origin.x -= radius;
        }

        object.rotation += 100F * delta;

        object.bounds.x = origin.x + MathUtils.cosDeg(object.rotation) * radius;
        object.bounds.y = origin.y + MathUtils.sinDeg(object.rotation) * radius;
    }
}
