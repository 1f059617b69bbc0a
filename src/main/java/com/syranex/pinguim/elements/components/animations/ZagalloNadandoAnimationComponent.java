/*
 * Draws a swimming figure that bobs up and down. The image depends on whether the state is AIMING,
 * RUNNING or anything else. The sprite's y is shifted by a sine wave driven by the component's own
 * accumulated time.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;

public class ZagalloNadandoAnimationComponent implements GameComponent {

	float deltaTime = 0f;

	@Override
	public void update(Stage world, GameObject object, float delta) {
		deltaTime += delta;
		// Multiplying by 360 gives one full sine cycle per second. The offset ranges from -48 to
		// 16 units, for example -16 at 0 s and 16 at 0.25 s.
		float secs = deltaTime * 360;
		float raised = MathUtils.sinDeg(secs) * 32f - 16f;
		if (object.state == State.AIMING) {
			object.currentFrame = Assets.atlas.findRegion("zagalo-nadando-3");
		} else if (object.state == State.RUNNING) {
			object.currentFrame = Assets.atlas.findRegion("zagalo-nadando-2");
		} else {
			object.currentFrame = Assets.atlas.findRegion("zagalo-nadando-1");
		}

		object.sprite.setRegion(object.currentFrame);

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(object.bounds.y + raised + object.bounds.height * 0.5f
				- object.currentFrame.getRegionHeight() * 0.5f);
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
	}

}
