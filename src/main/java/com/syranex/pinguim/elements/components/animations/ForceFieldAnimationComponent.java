/*
 * Loops a two-frame animation on the object and shows it at 30% alpha while the object is in HIT
 * state. After about a second of HIT it returns the object to STAND; in any other state the sprite
 * is fully transparent.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class ForceFieldAnimationComponent implements GameComponent {
    /**
     * Drives both the frame choice and the HIT timeout, and is reset to 0 whenever the state is
     * not HIT, so each hit starts on the first frame.
     */
    float stateTime;
    Animation ballAnim = new Animation(0.1f, Assets.atlas.findRegion("bola-espectro-1"), Assets.atlas.findRegion("bola-espectro-2"));
    {
        ballAnim.setPlayMode(Animation.LOOP);
    }
    @Override
    public void update(Stage world, GameObject bolaEspectro, float delta) {
        stateTime += delta;
        bolaEspectro.currentFrame = ballAnim.getKeyFrame(stateTime);
        bolaEspectro.sprite.setRegion(bolaEspectro.currentFrame);
        if(bolaEspectro.state==State.HIT) {
            // Together with the addition above, stateTime grows by twice delta per update in HIT;
            // at delta 0.016 that is 0.032, so the limit of 1 is passed after about half a second.
            stateTime += delta;
            if (stateTime > 1) {
                bolaEspectro.state = State.STAND;
            }
            bolaEspectro.sprite.setColor(1, 1, 1, 0.3f);
        }
        else
        {
            bolaEspectro.sprite.setColor(1, 1, 1, 0f);
            stateTime = 0;
        }
        // The sprite is stretched to the bounds rather than sized to the region.
        bolaEspectro.sprite.setBounds(
                bolaEspectro.bounds.x,
                bolaEspectro.bounds.y,
                bolaEspectro.bounds.width,
                bolaEspectro.bounds.height);
    }
}
