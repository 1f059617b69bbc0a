/*
 * A three-frame looping fish animation, picked by color, that drifts along x at a fixed speed and
 * is drawn mirrored horizontally.
 */
package com.syranex.pinguim.neg.screens;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.syranex.pinguim.assets.Assets;

public class Fish {
  /**
   * Replaced by velX in the constructor; a positive value moves the fish toward smaller x, e.g. 60
   * moves it 1 unit per frame at 60 frames per second.
   */
  float VELOCITY = 60;
  float time=0f;
  float x;
  float y;

  final Animation animation;

  public Fish(int color, float startX, float startY, float velX){
    // Color 0 uses frames 1 to 3; any other value uses frames 4 to 6.
    if(color == 0){
      animation = new Animation(0.15f, Assets.atlas.findRegion("peixinho-1"),
        Assets.atlas.findRegion("peixinho-2"), Assets.atlas.findRegion("peixinho-3"));
    }else{
      animation = new Animation(0.15f, Assets.atlas.findRegion("peixinho-4"),
        Assets.atlas.findRegion("peixinho-5"), Assets.atlas.findRegion("peixinho-6"));
    }

    animation.setPlayMode(Animation.LOOP);

    x = startX;
    y = startY;
    this.VELOCITY = velX;

  }

  public void update(float deltaTime){

    time += deltaTime;
    x -= VELOCITY * deltaTime;
  }

  //frames are flipped horizontally only while drawing, then restored
  public void draw(SpriteBatch batch){
    // Flipping changes the region object the atlas hands out, so it is flipped back right after
    // drawing to leave it unflipped for other users of the same region.
    animation.getKeyFrame(time).flip(true, false);
    batch.draw(animation.getKeyFrame(time), x, y);
    animation.getKeyFrame(time).flip(true, false);

  }
}
