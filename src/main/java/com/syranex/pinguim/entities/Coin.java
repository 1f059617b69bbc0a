/*
 * Builds a collectible ITEM from a player collision component and an animation only, with no
 * position or physics components, starting in STAND.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.CoinAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.PlayerCoinCollisionComponent;

public class Coin extends GameObject {

    public Coin(long id, float x, float y, float width, float height) {
        super(id, ObjectType.ITEM, x, y, width, height);

        componentList.add(new PlayerCoinCollisionComponent());
        componentList.add(new CoinAnimationComponent());

        state = State.STAND;
        // Not pushable, the same as CollectionButtonEntity.
        pushable = false;
    }
}
