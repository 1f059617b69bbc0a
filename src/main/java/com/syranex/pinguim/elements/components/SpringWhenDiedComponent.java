/*
 * Turns a dying object into a spring once it has come to a complete stop. The object is disabled
 * and hidden, and a spring from ObjectFactory is added at its position with half its height and
 * the same facing.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class SpringWhenDiedComponent implements GameComponent {

    /**
     * Set after the swap so the spring is spawned at most once per component.
     */
    boolean turned = false;
    public boolean enabled = true;

    public SpringWhenDiedComponent() {
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (enabled && !turned && object.state == State.DYING && object.velocity.x == 0 && object.velocity.y == 0) {
            object.enabled = false;
            object.visible = false;
            GameObject fakeSpring = ObjectFactory.getRonaldoSpring(0, 0);
            fakeSpring.bounds.x = object.bounds.x;
            fakeSpring.bounds.y = object.bounds.y;
            fakeSpring.bounds.height = object.bounds.height /2;
            fakeSpring.direction = object.direction;
            world.objects.add(fakeSpring);
            turned = true;
        }
    }
}
