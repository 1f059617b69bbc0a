/*
 * Moves a bubble upward through the stage's first WATER object. The water is looked up lazily, and
 * the bubble stays hidden until one exists. After that the bubble rises at 100 units per second
 * and is shown while fully inside the water. It disables itself once any part leaves.
 */
package com.syranex.pinguim.elements.components;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;

public class BubbleComponent implements GameComponent {

    GameObject water;
    float velocity = 100;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (this.water == null) {

            if (world.objectMapper.contains(ObjectType.WATER) 
                    && world.objectMapper.get(ObjectType.WATER).size > 0) {

                this.water = world.objectMapper.get(ObjectType.WATER).get(0);
            }

            object.visible = false;

        } else {

            // contains tests the whole rectangle, so the bubble is disabled as soon as an edge
            // crosses the water boundary, yet it still moves and is drawn this update.
            if (!this.water.bounds.contains(object.bounds)) {
                object.enabled = false;
            } else {
                object.visible = true;
            }

            object.bounds.y += (velocity * delta);

            animation(object);
        }
    }

    private void animation(GameObject object) {

        if (object.currentFrame == null) {

            object.currentFrame = Assets.atlas.findRegion("bubble");
            object.sprite.setRegion(object.currentFrame);
        }

        // Centres the region on the bounds: bounds x 10, width 20 and region width 16 give 10 + 10
        // - 8 = 12.
        object.sprite.setX(
                object.bounds.x 
                + object.bounds.width * 0.5f
                - object.currentFrame.getRegionWidth() * 0.5f);

        object.sprite.setY(
                object.bounds.y 
                + object.bounds.height * 0.5f
                - object.currentFrame.getRegionHeight() * 0.5f);

        object.sprite.setOrigin(object.bounds.width, 0);
        object.sprite.setSize(
                Math.abs(object.currentFrame.getRegionWidth()),
                Math.abs(object.currentFrame.getRegionHeight()));
    }    
}
