/*
 * One-shot trigger that, when the grounded player overlaps it, disables itself and spawns a 160 by
 * 50 ITEM that carries the ride and its animation.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.animations.CeniAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class CeniRideTriggerComponent implements GameComponent {

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (world.player.bounds.overlaps(object.bounds) && world.player.onGround) {

            object.enabled = false;

            // x is the player's centre minus 80, half of 160, so the ride is centred on the
            // player. The 360 offset matches the ride's shiftY, so its first descent ends at the
            // player's y.
            GameObject ceni
                = ObjectFactory.getObject(
                    ObjectType.ITEM,
                    world.player.bounds.x + world.player.bounds.width / 2
                        - 80,
                    world.player.bounds.y + 360,
                    160,
                    50);

            ceni.componentList.add(new CeniRideComponent());
            ceni.componentList.add(new CeniAnimationComponent());

            world.objects.add(ceni);
        }
    }
}
