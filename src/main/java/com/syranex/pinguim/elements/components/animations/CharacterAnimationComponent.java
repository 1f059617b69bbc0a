/*
 * Chooses a character's frame on each update from its state and velocity, then fits its sprite to
 * that frame. The constructor builds one Animation per key from atlas regions. update looks up the
 * right animation, samples it at the object's stateTime and centres the sprite on the object's
 * bounds at the frame's pixel size. Only the run animation has more than one region, so it is the
 * only one whose play mode changes what is shown.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

import java.util.HashMap;
import java.util.Map;

public class CharacterAnimationComponent implements GameComponent {

    /**
     * Filled once in the constructor. update calls get with the shoot, falling, jump, run and
     * stand keys, so those entries must stay present or get returns null.
     */
    public final Map<String, Animation> animationMap = new HashMap<String, Animation>();
    public final String KEY_STAND = "stand";
    public final String KEY_SHOOT = "atack";
    public final String KEY_JUMP = "jump";
    public final String KEY_FALLING = "falling";
    public final String KEY_HIT = "hit";
    public final String KEY_DEAD = "dead";
    public final String KEY_RUN = "run";


    public CharacterAnimationComponent() {
        animationMap.put(KEY_STAND, new Animation(0.15f, Assets.atlas.findRegion("pop-stand")));
        animationMap.put(KEY_SHOOT, new Animation(0.04f, Assets.atlas.findRegion("pop-shot-body")));
        animationMap.put(KEY_JUMP, new Animation(0.15f, Assets.atlas.findRegion("pop-jump-up")));
        animationMap.put(KEY_FALLING, new Animation(0.15f, Assets.atlas.findRegion("pop-falling")));
        animationMap.put(KEY_RUN, new Animation(0.15f,
                                            Assets.atlas.findRegion("pop-run-1"),
                                            Assets.atlas.findRegion("pop-run-2"),
                                            Assets.atlas.findRegion("pop-run-3"),
                                            Assets.atlas.findRegion("pop-run-4")
        ));
        // Looping makes getKeyFrame wrap. With 0.15 s frames and four regions, stateTime 0.7 gives
        // index 4, and 4 mod 4 = 0, so the first run frame shows again. Without looping the last
        // frame would hold.
        animationMap.get(KEY_RUN).setPlayMode(Animation.LOOP);
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {


        // AIMING takes priority over movement. Every other state chooses by velocity, checking
        // vertical motion before horizontal, so an object that moves sideways while falling shows
        // the falling frame.
        switch (object.state) {

            case AIMING:
                object.currentFrame = animationMap.get(KEY_SHOOT).getKeyFrame(object.stateTime);
                break;

            default:
                if (object.velocity.y < 0) {
                    object.currentFrame = animationMap.get(KEY_FALLING).getKeyFrame(object.stateTime);
                } else if (object.velocity.y > 0) {
                    object.currentFrame = animationMap.get(KEY_JUMP).getKeyFrame(object.stateTime);
                } else if (object.velocity.x != 0) {
                    object.currentFrame = animationMap.get(KEY_RUN).getKeyFrame(object.stateTime);
                } else {
                    object.currentFrame = animationMap.get(KEY_STAND).getKeyFrame(object.stateTime);
                }

        }

        object.sprite.setRegion(object.currentFrame);
        // Centres the frame on the bounds. For bounds x 100, width 40 and a 60-pixel-wide frame, x
        // = 100 + 20 - 30 = 90.
        object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
        object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);


        // The sprite is sized to the region itself, so it draws at the region's unscaled pixel
        // size whatever the bounds are.
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth() ), Math.abs(object.currentFrame.getRegionHeight() ));
    }
}
