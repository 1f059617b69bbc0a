/*
 * Builds an ITEM carrying a CollectionButtonComponent keyed by name and the sticker pack
 * animation, with no position or physics; like Coin it starts in STAND and is not pushable.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.animations.StickerPackAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CollectionButtonComponent;

public class CollectionButtonEntity extends GameObject {

    public CollectionButtonEntity(long id, float x, float y, float width, float height, String name) {
        super(id, ObjectType.ITEM, x, y, width, height);

        // name goes only to this component; the entity keeps no copy.
        componentList.add(new CollectionButtonComponent(name));
        componentList.add(new StickerPackAnimationComponent());

        state = State.STAND;
        pushable = false;
    }
}
