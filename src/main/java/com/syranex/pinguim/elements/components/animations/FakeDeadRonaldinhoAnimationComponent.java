/*
 * On every update, draws the object with one fixed atlas region, centred on its bounds and then
 * shifted 20 pixels left and 15 down, at the region's pixel size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class FakeDeadRonaldinhoAnimationComponent  implements GameComponent {
    @Override
    public void update(Stage world, GameObject ronaldinho, float delta) {
        ronaldinho.currentFrame = Assets.atlas.findRegion("ronaldinho-d1");

        ronaldinho.sprite.setRegion(ronaldinho.currentFrame);
        ronaldinho.sprite.setX(ronaldinho.bounds.x + ronaldinho.bounds.width * 0.5f - ronaldinho.currentFrame.getRegionWidth() * 0.5f - 20f);
        // Adding -15f lowers the sprite. The matching component for ron10 raises its sprite by 15
        // instead.
        ronaldinho.sprite.setY(ronaldinho.bounds.y + ronaldinho.bounds.height * 0.5f - ronaldinho.currentFrame.getRegionHeight() * 0.5f + -15f );


        ronaldinho.sprite.setSize(Math.abs(ronaldinho.currentFrame.getRegionWidth()), Math.abs(ronaldinho.currentFrame.getRegionHeight()));
    }
}
