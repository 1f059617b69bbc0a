/*
 * Animates an object with two alternating regions, using its own timer instead of the object's
 * stateTime. The sprite is placed from the region's centred position on the bounds and drawn at 90
 * percent of the region's size.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class EnergyBallAnimationComponent implements GameComponent {

    Animation ballAnim;

    /**
     * A private clock advanced by delta. It starts from 0 when this component is created, whatever
     * the object's own stateTime is.
     */
    float stateTime = 0;

    public EnergyBallAnimationComponent() {
        ballAnim = new Animation(0.1f,
                            Assets.atlas.findRegion("bola-espectro-1"),
                            Assets.atlas.findRegion("bola-espectro-2")
        );
        // With 0.1 s frames and looping, the two regions swap every 0.1 s indefinitely.
        ballAnim.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject bolaEspectro, float delta) {

        stateTime+= delta;

        bolaEspectro.currentFrame = ballAnim.getKeyFrame(stateTime);

        bolaEspectro.sprite.setRegion(bolaEspectro.currentFrame);
        bolaEspectro.sprite.setX(bolaEspectro.bounds.x + bolaEspectro.bounds.width * 0.5f - bolaEspectro.currentFrame.getRegionWidth() * 0.5f);
        bolaEspectro.sprite.setY(bolaEspectro.bounds.y + bolaEspectro.bounds.height * 0.5f - bolaEspectro.currentFrame.getRegionHeight() * 0.5f);

        // Size is scaled to 0.9, but position comes from the full size. The sprite's centre
        // therefore sits 5 percent of the region's width left of the bounds' centre and 5 percent
        // of its height below it.
        bolaEspectro.sprite.setSize(Math.abs(bolaEspectro.currentFrame.getRegionWidth() * 0.9f), Math.abs(bolaEspectro.currentFrame.getRegionHeight() * 0.9f));

    }
}
