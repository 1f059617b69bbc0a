/*
 * Ties an object's lifetime to another object by checking that master on every update.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;

/**
 * Disables the object once its master is disabled or dying.
 */
public class CascadeKillComponent implements GameComponent {

    /**
     * Watched object; disabling it or putting it into DYING disables this component's object on
     * the next update.
     */
    final GameObject master;

    public CascadeKillComponent(GameObject master) {
        this.master = master;
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (!master.enabled || master.state == State.DYING) {

            object.enabled = false;
        }
    }
}
