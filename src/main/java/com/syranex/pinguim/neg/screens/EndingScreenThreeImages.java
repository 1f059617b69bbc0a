/*
 * Plays a short comic of three panel sprites laid side by side, faded in one at a time by a state
 * machine driven by stateTime. The screen stays blank for 2 seconds, panels A and B each fade in
 * over 1 second and hold until 3 seconds, and panel C holds for 20 seconds before the screen
 * switches to EndingScreenEyes. Cinematic text is updated and drawn from the second panel onward.
 * Two taps within 2 seconds skip ahead, and BACK exits the app and marks the music to be stopped
 * on dispose.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenThreeImages extends BaseScreen {
    Sprite imageA;
    Sprite imageB;
    Sprite imageC;
    CinematicText text;

    /**
     * Advances 0 to 3 through the named constants; after the final switch it becomes 4, which
     * matches no case, so the panels keep their last colors.
     */
    int state=0;
    final int STATE_SEM_FIGURINHA =0;
    final int STATE_FIGURINHA_UM=1;
    final int STATE_FIGURINHA_DOIS=2;
    final int STATE_FIGURINHA_TRES =3;

    float elapsedTime = 0;
    float stateTime=0;
    boolean finished=false;
    boolean stopMusic = false;

    float startPositionX = 65;
    float startPositionY = 170;
    float intervalPositionY = 200;

    float textPositionX = 25;
    float textPositionY = 195;

    float touchInterval=0;

    public EndingScreenThreeImages(BlockIdGame game) {
        super(game);
        transitionEffect = new WhiteFadeInTransitionEffect(game, camera);
    }

    @Override
    public void show() {

        imageA = new Sprite(Assets.endingCineAtlas.findRegion("quadrinho1"));
        imageA.setPosition(startPositionX, startPositionY);

        imageB = new Sprite(Assets.endingCineAtlas.findRegion("quadrinho2"));
        // The panels are spaced along x by intervalPositionY, landing at 65, 265 and 465.
        imageB.setPosition(startPositionX+intervalPositionY, startPositionY);

        imageC = new Sprite(Assets.endingCineAtlas.findRegion("quadrinho3"));
        imageC.setPosition(startPositionX+2*intervalPositionY, startPositionY);

        elapsedTime = 0;
        text = new CinematicText("fim-chegada-campo");
    }

    @Override
    public void dispose() {
        // Music is stopped and the wake lock released only when the screen was left through BACK.
        if (stopMusic) {
            SoundManager.stopMusic();
            BlockIdGame.wakeLockController.release();
        }
    }	

    //show the images one by one
    @Override
    public void update(float delta) {
        elapsedTime += delta;
        stateTime += delta;

        if (touchInterval > 0)
            touchInterval -= delta;

        if (!finished) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                stopMusic = true;
                Gdx.app.exit();
            }
        }
        switch(state){
            case STATE_SEM_FIGURINHA:
                // Zeroing color and alpha keeps all panels invisible during the opening pause.
                imageA.setColor(0f, 0f, 0f, 0f);
                imageB.setColor(0f, 0f, 0f, 0f);
                imageC.setColor(0f, 0f, 0f, 0f);
                if(stateTime > 2){
                    stateTime = 0;
                    state++;
                }
                break;

            case STATE_FIGURINHA_UM:
                // RGB and alpha ramp together from 0 to 1 over the first second, so the panel
                // fades in from transparent black; at stateTime 0.5 it is half gray and half
                // opaque.
                float value = Math.min(stateTime, 1);
                imageA.setColor(value, value, value, value);
                if(stateTime > 3){
                    stateTime = 0;
                    state++;

                }
                break;

            case STATE_FIGURINHA_DOIS:

                float valueB = Math.min(stateTime, 1);
                imageB.setColor(valueB, valueB, valueB, valueB);
                if(stateTime > 3){
                    stateTime = 0;
                    state++;
                }
                break;

            case STATE_FIGURINHA_TRES:

                float valueC = Math.min(stateTime, 1);
                imageC.setColor(valueC, valueC, valueC, valueC);
                // The last panel holds much longer; finished is set so a later tap cannot call
                // setScreen a second time.
                if(stateTime > 20){
                    stateTime = 0;
                    state++;
                    //change screen
                    game.setScreen(new EndingScreenEyes(game), 1, 1);
                    finished = true;
                }
                break;
        }

        // Text starts advancing when the second panel begins fading in, matching the condition in
        // draw.
        if(state > 1){
            text.update(delta);
        }
    }

    @Override
    public void draw(SpriteBatch spritebatch, float delta) {
        imageA.draw(spritebatch);
        imageB.draw(spritebatch);
        imageC.draw(spritebatch);

        if(state > 1){
            text.drawText(spritebatch, textPositionX, textPositionY);
        }

    }

    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        // The first tap arms a 2-second window that update counts down; a tap while it is still
        // above zero skips to the next screen, e.g. taps at 0 s and 1.5 s skip.
        if (touchInterval > 0) {
            if (!finished) {
                game.setScreen(new EndingScreenEyes(game), 1, 1);
                finished = true;
            }
        }else {
            touchInterval = 2;
        }
        return false;
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean onTouchDragged(float x, float y, int pointer) {
        return false;
    }




}
