/*
 * On every update, draws the object with one fixed atlas region, centred on its bounds and then
 * shifted 20 pixels left and 15 up, at the region's pixel size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class FakeDeadRonaldoAnimationComponent implements GameComponent {
    @Override
    public void update(Stage world, GameObject ronaldo, float delta) {
        ronaldo.currentFrame = Assets.atlas.findRegion("ron10");

        ronaldo.sprite.setRegion(ronaldo.currentFrame);
        ronaldo.sprite.setX(ronaldo.bounds.x + ronaldo.bounds.width * 0.5f - ronaldo.currentFrame.getRegionWidth() * 0.5f - 20f);
        // Adding 15f lifts the sprite above the centre of the bounds, while x is moved 20 pixels
        // left.
        ronaldo.sprite.setY(ronaldo.bounds.y + ronaldo.bounds.height * 0.5f - ronaldo.currentFrame.getRegionHeight() * 0.5f + 15f );


        ronaldo.sprite.setSize(Math.abs(ronaldo.currentFrame.getRegionWidth()), Math.abs(ronaldo.currentFrame.getRegionHeight()));
    }
}
