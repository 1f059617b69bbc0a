/*
 * Loops a two-frame energy-ball animation on its own clock, stretches the sprite over the object's
 * bounds, and spins it in proportion to horizontal speed.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;

public class BigEnergyBallAnimationComponent implements GameComponent {
    Animation ballAnim = new Animation(0.1f, Assets.atlas.findRegion("bola-espectro-1"), Assets.atlas.findRegion("bola-espectro-2"));
    /**
     * This clock is advanced here rather than read from the object, so the loop runs whatever the
     * object's state timer does.
     */
    float stateTime;
    public BigEnergyBallAnimationComponent() {
        ballAnim.setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject bolaEspectro, float delta) {
        stateTime+=delta;

        bolaEspectro.currentFrame = ballAnim.getKeyFrame(stateTime);
        bolaEspectro.sprite.setRegion(bolaEspectro.currentFrame);
        bolaEspectro.sprite.setBounds(bolaEspectro.bounds.x, bolaEspectro.bounds.y, bolaEspectro.bounds.width, bolaEspectro.bounds.height);
        // A centred origin makes the ball turn in place. rotate adds to the current angle, so at
        // velocity.x 100 and delta 0.02 the ball turns a further 1.2 degrees clockwise on each
        // update.
        bolaEspectro.sprite.setOrigin(bolaEspectro.bounds.width / 2, bolaEspectro.bounds.height / 2);
        // spin the ball against its horizontal movement
        bolaEspectro.sprite.rotate(bolaEspectro.velocity.x * delta *-0.6f);
    }
}
