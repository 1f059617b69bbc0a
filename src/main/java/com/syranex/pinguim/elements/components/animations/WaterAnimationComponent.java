/*
 * Draws a body of water as a tinted region stretched over its whole bounds, and keeps a separate
 * 10-unit strip along its top edge. The strip is created once through the factory on the first
 * update and added to the stage. It is then repositioned to follow the water on every call.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.Color;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class WaterAnimationComponent implements GameComponent {

	GameObject waterTop;
	float alpha = 0;
	/**
	 * Default tint. The three-argument constructor replaces only red, green and blue, so alpha
	 * stays 0.5.
	 */
	final Color color = new Color(0,0.39f,1f,0.5f);

    public WaterAnimationComponent(){}

    public WaterAnimationComponent(float r, float g, float b){
        color.r = r;
        color.g = g;
        color.b = b;
    }

    @Override 
    public void update(Stage world, GameObject water, float delta) {

        //water
        if(waterTop == null){
        	// The strip's width is the water width, rounded once here, so 120.6 becomes 121; later
        	// width changes are not copied to it.
        	waterTop = ObjectFactory.getObject(ObjectType.DECORATION, 0, water.bounds.height - 10f , Math.round(water.bounds.width), 10);
        	waterTop.drawOrder = 6;
        	world.objects.add(waterTop);
        }
        // The strip is placed at water.bounds.y + height − 10. For example, a height
        // of 200 puts the strip 190 above the water's bottom edge.
        waterTop.bounds.x = water.bounds.x;
        waterTop.bounds.y = water.bounds.y + water.bounds.height - 10f;

        alpha += 20f * delta;
        if(water.currentFrame == null){
        	water.currentFrame = Assets.atlas.findRegion("water");
        	water.sprite.setRegion(water.currentFrame);
        }

        water.sprite.setX(water.bounds.x);
        water.sprite.setY(water.bounds.y);
        water.sprite.setColor(color);
        // The sprite is sized to the bounds rather than to the region, so the texture stretches to
        // fill the whole water area.
        water.sprite.setSize(Math.abs(water.bounds.width), water.bounds.height);

        // Aqui nao precisa de animacao, somente o water-top
        if(waterTop.currentFrame == null){
        	waterTop.currentFrame = Assets.atlas.findRegion("water-top");
        	waterTop.sprite.setRegion(waterTop.currentFrame);
        }
        waterTop.sprite.setX(waterTop.bounds.x);
        waterTop.sprite.setY(waterTop.bounds.y);
        // The strip gets its own white tint at 0.7 alpha, independent of the water colour.
        waterTop.sprite.setColor(new Color(1,1,1,0.7f));
        waterTop.sprite.setSize(Math.abs(waterTop.bounds.width), waterTop.bounds.height);
    }
}
