/*
 * Shows only a cinematic text for 14 seconds and then switches to EndingScreenRomarinhoJump. The
 * same screen can be reached sooner by two taps within 2 seconds. BACK exits the app and makes
 * dispose stop the music and release the wake lock.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.cinematics.CinematicText;
import com.syranex.pinguim.neg.services.SoundManager;

public class EndingScreenWhatIf extends BaseScreen {
    CinematicText text;

    int state=0;
    final int STATE_SEM_FIGURINHA =0;
    final int STATE_FIGURINHA_UM=1;
    final int STATE_FIGURINHA_DOIS=2;
    final int STATE_FIGURINHA_TRES =3;

    float elapsedTime = 0;
    float stateTime=0;
    boolean finished=false;
    boolean stopMusic = false;

    float textPositionX = 25;
    float textPositionY = 195;

    float touchInterval=0;

    public EndingScreenWhatIf(BlockIdGame game) {
        super(game);
    }

    @Override
    public void show() {

        elapsedTime = 0;
        text = new CinematicText("fim-sera");
    }

    @Override
    public void dispose() {
        // Cleanup runs only after an exit through BACK.
        if (stopMusic) {
            SoundManager.stopMusic();
            BlockIdGame.wakeLockController.release();
        }
    }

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
        // The text advances every frame; no other timing gates it on this screen.
        text.update(delta);

        // stateTime counts up from 0 and is reset here, and finished blocks the tap shortcut from
        // switching screens again.
        if(stateTime > 14){
            stateTime = 0;
            state++;
            //change screen
            game.setScreen(new EndingScreenRomarinhoJump(game),1,0.2f );
            finished = true;
        }
    }

    @Override
    public void draw(SpriteBatch spritebatch, float delta) {
        text.drawText(spritebatch, textPositionX, textPositionY);
    }

    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        // A first tap arms a 2-second window, and a second tap inside it skips to the next screen.
        if (touchInterval > 0) {
            if (!finished) {
                game.setScreen(new EndingScreenRomarinhoJump(game), 1, 0.2f);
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
