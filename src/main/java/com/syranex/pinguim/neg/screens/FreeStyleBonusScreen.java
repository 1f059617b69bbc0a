/*
 * Runs a timed freestyle minigame in three states. START waits 6 seconds and shows a title for the
 * last 4. ROLLING updates the bar, draws a countdown, then zooms the camera in and shows the bar.
 * After the bar has run more than 60 seconds, FINISHED zooms back out and shows the rank. Touches
 * during ROLLING are scored as hits or misses, and the first touch in FINISHED awards the prize
 * for the rank and returns to StageSelectScreen. Text is always drawn at zoom 1 by swapping the
 * camera zoom around each draw call.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.bonus.freestyle.FreeStyleBar;
import com.syranex.pinguim.neg.services.BonusManager;
import com.syranex.pinguim.neg.services.SoundManager;

public class FreeStyleBonusScreen extends BaseScreen{
    TextureRegion background;

    private float startTime = 6;
    private float zoomTime = 5;
    private int state = 0;
    private final int STATE_START =0;
    private final int STATE_ROLLING =1;
    private final int STATE_FINISHED = 2;

    private final FreeStyleBar bar = new FreeStyleBar();

    /**
     * Countdown seconds, decremented in draw: floor of count shows 3, 2 and 1 while it is above 1,
     * then "VAI!" until it reaches 0.
     */
    float count = 4;
    boolean closing= false;

    final  float ZOOM  = 1.42f;

    public FreeStyleBonusScreen(BlockIdGame game) {
        super(game);
    }

    @Override
    public void show() {
        bar.init();
        SoundManager.loadMusic("bonus1rx");
        SoundManager.playMusic(true, 0.5f);
        camera.zoom = ZOOM;
        // The texture is created here and freed in dispose, so each show and dispose pair must
        // match.
        background = new TextureRegion(new Texture(Gdx.files.internal("data/images/freestyle-background.png")));
    }

    @Override
    public void dispose() {
        background.getTexture().dispose();
    }

    @Override
    public void update(float delta) {
        switch(state){
            case STATE_START:
                startTime -= delta;
                if(startTime < 0){
                    state = STATE_ROLLING;
                }
                break;
            case STATE_ROLLING:
                bar.update(delta);
                // zoomTime starts at 5, so for the first 4 seconds of rolling the zoom stays at
                // ZOOM, covering the countdown.
                zoomTime -= delta;
                zoomTime = Math.max(0, zoomTime);
                // The interpolation factor is 1 minus zoomTime capped at 1; at zoomTime 0.25 it is
                // 0.75, giving 1.42 + 0.75 × (0.60 − 1.42) ≈ 0.805.
                camera.zoom = Interpolation.linear.apply(ZOOM, 0.60f , 1- Math.min(1, zoomTime));
                if(zoomTime <= 0){
                    bar.barVisible =true;
                }
                if(bar.elapsedTime > 60){
                    state = STATE_FINISHED;
                }
                break;
            case STATE_FINISHED:
                // zoomTime now counts up to 1, easing the zoom from 0.60 back to ZOOM.
                zoomTime += delta;
                zoomTime = Math.min(1, zoomTime);
                camera.zoom = Interpolation.linear.apply(0.60f, ZOOM, zoomTime );
                bar.barVisible =false;
                break;
        }
    }

    @Override
    public void draw(SpriteBatch spritebatch, float delta) {
        spritebatch.draw(background, -150, -100);

        // The zoom is saved so that text can be drawn at zoom 1 and the projection then restored
        // for the bar and later draws.
        float originalZoom =camera.zoom;
        switch(state){
            case STATE_START:
                // startTime starts at 6, so the title appears 2 seconds into START.
                if(startTime <4){
                    camera.zoom = 1;
                    camera.update();
                    spritebatch.setProjectionMatrix(camera.combined);
                    Assets.panelSmallFont.draw(spritebatch, "FREESTYLE!", 220,400);
                    camera.zoom = originalZoom;
                    camera.update();
                    spritebatch.setProjectionMatrix(camera.combined);
                }
                break;
            case STATE_ROLLING: // countdown
                count -= delta;
                camera.zoom = 1;
                camera.update();
                spritebatch.setProjectionMatrix(camera.combined);
                if(count>1){
                    Assets.panelSmallFont.draw(spritebatch, ""+Math.round(Math.floor(count)), 350,400);
                }else if(count > 0){
                    Assets.panelSmallFont.draw(spritebatch, "VAI!", 320,400);
                }
                camera.zoom = originalZoom;
                camera.update();
                spritebatch.setProjectionMatrix(camera.combined);
                break;
            case STATE_FINISHED:
                //show rank once zoomed out
                if(zoomTime >=1){
                    camera.zoom = 1;
                    camera.update();
                    spritebatch.setProjectionMatrix(camera.combined);
                    Assets.panelSmallFont.draw(spritebatch, "RANK:" + bar.getRank(), 260,400);
                    camera.zoom = originalZoom;
                    camera.update();
                    spritebatch.setProjectionMatrix(camera.combined);
                }
                break;
        }
        bar.draw(spritebatch, delta, camera);
    }


    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointer, int button) {
        switch(state){
            case STATE_ROLLING: // count hits and misses
                boolean result = bar.hit();
                if(result){
                    // The tally is kept here; bar.hit() only reports whether the touch counted as
                    // a hit.
                    bar.hit++;
                }else{
                    bar.miss++;
                }
                break;
            case STATE_FINISHED: // get prize
                if(!closing){
                    // Rank "S" gives the golden prize; any other rank is passed on to getPrize.
                    if ("S".equals(bar.getRank())) {
                        BonusManager.getGoldenPrize("zagallo-jovem");
                    } else {
                        BonusManager.getPrize(bar.getRank());
                    }
                    game.setScreen(new StageSelectScreen(game)
                        , 0.4f, 0.8f);
                    // closing makes sure the prize is awarded and the screen changed only once,
                    // however many taps follow.
                    closing = true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchDragged(float x, float y, int pointer) {
        return false;
    }


}
