/*
 * Shows debris as one of two fixed atlas regions, chosen by a flag given at construction. The
 * sprite is positioned from the region's centred placement on the bounds and drawn at twice the
 * region's size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class DebrisAnimationComponent implements GameComponent {

    /**
     * Fixed for the component's lifetime: true selects the debris region and false selects
     * debris-2.
     */
    boolean big = false;


    public DebrisAnimationComponent(boolean big) {
        this.big = big;
    }

    @Override
    public void update(Stage world, GameObject debris, float delta) {

        if (big) {
            debris.currentFrame = Assets.atlas.findRegion("debris");
        } else  {
            debris.currentFrame = Assets.atlas.findRegion("debris-2");
        }

        debris.sprite.setRegion(debris.currentFrame);
        debris.sprite.setX(debris.bounds.x + debris.bounds.width * 0.5f - debris.currentFrame.getRegionWidth() * 0.5f);
        debris.sprite.setY(debris.bounds.y + debris.bounds.height * 0.5f - debris.currentFrame.getRegionHeight() * 0.5f);


        // The size doubles, but x and y come from the unscaled region. The doubled sprite
        // therefore extends right and up from that position, and its centre sits half a region's
        // width right of the bounds' centre and half its height above.
        debris.sprite.setSize(Math.abs(debris.currentFrame.getRegionWidth()  * 2), Math.abs(debris.currentFrame.getRegionHeight() * 2 ));

    }

}
