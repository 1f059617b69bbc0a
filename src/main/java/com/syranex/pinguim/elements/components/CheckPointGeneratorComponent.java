/*
 * One-shot marker that records a checkpoint at its own position the first time the player's x
 * passes it, then disables itself.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.CheckPoint;
import com.syranex.pinguim.neg.services.StageManager;

public class CheckPointGeneratorComponent implements GameComponent {

    @Override
    public void update(Stage world, GameObject object, float delta) {

        if (world.player.bounds.x > object.bounds.x) {

            boolean saveCheckPoint = true;

            // Only x is compared, not the map name. With a saved checkpoint at x 800, a marker at
            // 500 leaves it alone, while a marker at an equal x overwrites it.
            if (StageManager.checkPoint != null && StageManager.checkPoint.position.x > object.bounds.x) {
                saveCheckPoint = false;
            }

            if (saveCheckPoint) {

                StageManager.checkPoint
                        = new CheckPoint(
                                world.mapName,
                                new Vector2(object.bounds.x, object.bounds.y));
            }

            object.enabled = false;
        }
    }
}
