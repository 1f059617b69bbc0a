/*
 * Draws an object from atlas regions and manages two extra objects that it adds to the stage: a
 * head decoration that bobs over the body, and a particle effect. Each update moves the head onto
 * the body's bounds and keeps the particle in step. It then picks one of three looks: a stun
 * region, a looping eyes animation once lives reach zero, or a separate body with a visible head.
 * The body sprite is centred on its bounds and lowered by an offset that depends on the look
 * chosen.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class ChickenAnimationComponent implements GameComponent {

    /**
     * Accumulated delta that drives the head's bob. It is never reset, so the sine phase keeps
     * advancing across state changes.
     */
    float headMovementTime;

    /**
     * The head is added to the stage on the first update rather than in the constructor, because
     * only update receives the Stage.
     */
    boolean firstUpdate = true;

    /**
     * Body offset used only while the head is shown. The other two looks use -23 instead.
     */
    float offsetY = -40f;
    float headOffsetY = 0;
    GameObject particle = null;
    /**
     * Eight open frames and then one closed frame, at 0.2 s each. Looped, the cycle lasts 1.8 s,
     * and the closed frame shows during its last 0.2 s.
     */
    final Animation openedEyes =
            new Animation(0.2f,
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-aberto"),
                    Assets.atlas.findRegion("coruja-olho-fechado")
                    );

    final GameObject owlHead ;


    public ChickenAnimationComponent(GameObject chicken) {
        // The head starts with the body's bounds, using rounded width and height. It stays hidden
        // until update shows it.
        owlHead = ObjectFactory.getObject(ObjectType.DECORATION,
                chicken.bounds.x,
                chicken.bounds.y,
                Math.round(chicken.bounds.width),
                Math.round(chicken.bounds.height));
        owlHead.visible = false;
        openedEyes.setPlayMode(Animation.LOOP);
    }


    @Override
    public void update(Stage world, GameObject chicken, float delta) {
        headMovementTime+= delta;
        if(firstUpdate) {
            firstUpdate = false;
            world.objects.add(owlHead);
        }

        // The head is hidden at the start of every update, and only the third branch shows it
        // again. So it disappears as soon as the object is stunned or has no lives left.
        owlHead.visible = false;
        owlHead.bounds.x = chicken.bounds.x;
        owlHead.bounds.y = chicken.bounds.y;

        boolean useOffset= false;
        // Runs before the state branch, so the particle follows the same lives and STUN rules as
        // the head.
        updateParticle(world, chicken, delta);
        if(chicken.state == State.STUN) {
            chicken.currentFrame = Assets.atlas.findRegion("coruja-derrubada");
        }else if(chicken.lives <= 0) {
            chicken.currentFrame = Assets.atlas.findRegion("coruja-olho-aberto");
            chicken.currentFrame = openedEyes.getKeyFrame(chicken.stateTime);
        } else {
            chicken.currentFrame = Assets.atlas.findRegion("coruja-olho-fechado-corpo");

            owlHead.visible = true;
            useOffset = true;
            owlHead.currentFrame = Assets.atlas.findRegion("coruja-olho-fechado-cabeca");

            owlHead.sprite.setRegion(owlHead.currentFrame);
            owlHead.sprite.setX(owlHead.bounds.x + owlHead.bounds.width * 0.5f - owlHead.currentFrame.getRegionWidth() * 0.5f);
            owlHead.sprite.setY(owlHead.bounds.y + owlHead.bounds.height * 0.5f - owlHead.currentFrame.getRegionHeight() * 0.5f + headOffsetY );
            // The bob has a 2-pixel amplitude. sinDeg of headMovementTime * 100 completes one
            // cycle for every 3.6 s of accumulated time.
            owlHead.sprite.setY(owlHead.sprite.getY() + (MathUtils.sinDeg(headMovementTime * 100f)*2f));
            owlHead.sprite.setSize(Math.abs(owlHead.currentFrame.getRegionWidth()  ), Math.abs(owlHead.currentFrame.getRegionHeight()  ));
            // Keeps the head drawn one order above the body.
            owlHead.drawOrder = chicken.drawOrder+1;
        }

        float adjsutedOffset = -23f;
        if(useOffset) {
            adjsutedOffset = offsetY;
        }

        chicken.sprite.setRegion(chicken.currentFrame);
        chicken.sprite.setX(chicken.bounds.x + chicken.bounds.width * 0.5f - chicken.currentFrame.getRegionWidth() * 0.5f);
        chicken.sprite.setY(chicken.bounds.y + chicken.bounds.height * 0.5f - chicken.currentFrame.getRegionHeight() * 0.5f + adjsutedOffset);

        chicken.sprite.setSize(Math.abs(chicken.currentFrame.getRegionWidth() ), Math.abs(chicken.currentFrame.getRegionHeight() ));

    }

    /**
     * While the object has lives and is not stunned, keeps one particle going. It creates and adds
     * a new one to the stage when none exists or the current one is disabled, then pins it to the
     * top centre of the bounds on every call. Otherwise it only drops its reference and leaves the
     * stage's object list untouched.
     */
    private void updateParticle(Stage world, GameObject object, float delta) {
        if(object.lives > 0 && object.state != State.STUN) {
            if(particle == null || !particle.enabled) {
                // This spawn position is replaced a few lines below in the same call.
                particle = ObjectFactory.getParticle(object.bounds.x-45,
                        object.bounds.y + object.bounds.height/2f,
                        "zzz.fx");
                particle.drawOrder = 2;
                world.objects.add(particle);
            }
            particle.bounds.x = object.bounds.x + object.bounds.width/2f;
            particle.bounds.y = object.bounds.y + object.bounds.height;

        } else if(particle != null) {
            particle = null;
        }
    }
}
