/*
 * Animates a coin by sampling a four-frame ping-pong animation at the coin's stateTime. The sprite
 * is centred on the coin's bounds, raised 10 pixels, and drawn at the region's size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class CoinAnimationComponent implements GameComponent {

    public final Animation animation;
    private float flipControl = 0;

    public CoinAnimationComponent() {
        animation = new Animation(0.1f, Assets.atlas.findRegion("real-1"),
                Assets.atlas.findRegion("real-2"),
                Assets.atlas.findRegion("real-3"),
                Assets.atlas.findRegion("real-4")
        );
        // Ping-pong plays regions 1-2-3-4-3-2 and repeats. At 0.1 s per frame, stateTime 0.45
        // gives index 4, which folds back to 4 - 2 - 0 = 2, the third region.
        animation.setPlayMode(Animation.LOOP_PINGPONG);
    }

    @Override
    public void update(Stage world, GameObject coin, float delta) {
        flipControl += delta;
        flipControl%=1.2f;

        coin.currentFrame = animation.getKeyFrame(coin.stateTime);

        coin.sprite.setRegion(coin.currentFrame);
        coin.sprite.setX(coin.bounds.x + coin.bounds.width * 0.5f - coin.currentFrame.getRegionWidth() * 0.5f);
        // The +10 lifts the drawn coin above the centre of its bounds.
        coin.sprite.setY(coin.bounds.y + coin.bounds.height * 0.5f - coin.currentFrame.getRegionHeight() * 0.5f + 10f);


        coin.sprite.setSize(Math.abs(coin.currentFrame.getRegionWidth() ), Math.abs(coin.currentFrame.getRegionHeight() ));

    }
}
