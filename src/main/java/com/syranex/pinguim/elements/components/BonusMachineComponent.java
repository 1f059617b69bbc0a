/*
 * Turns an object into a bonus-stage entrance that fires when the player stands almost still on a
 * narrow strip just above it. With at least 30 accumulated coins, it stops the player and snaps
 * them into place. It then marks the stage finished, stores the bonus stage name and sets the
 * finish timer. With fewer coins, it tells the coin display to show for three seconds. The
 * world.finished check keeps the entrance from firing again once the stage is finished.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.math.Rectangle;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.neg.screens.ShowCoinsController;
import com.syranex.pinguim.neg.services.StageManager;

public class BonusMachineComponent implements GameComponent {

    int startStep;
    String nextStageName = "";
    public boolean silent = false;
    /**
     * Reused probe rectangle covering the middle third of the object's width, 10 units tall,
     * starting 1 unit above its top.
     */
    final Rectangle testBounds = new Rectangle();
    float deltaTime = 0;

    public BonusMachineComponent(String nextStageName) {
        this.nextStageName = nextStageName;
    }

    @Override
    public void update(Stage world, GameObject object, float delta) {

        testBounds.x = object.bounds.x + object.bounds.width / 3;
        testBounds.y = object.bounds.y + object.bounds.height + 1;
        testBounds.width = object.bounds.width / 3;
        testBounds.height = 10;

        // Player x must lie strictly between strip.x + 1 and strip.x + 8. For an object 90 wide at
        // x 300 the strip starts at 330, so x must be in (331, 338), and the player is then
        // snapped to 335.
        if (!world.finished && world.player.bounds.overlaps(testBounds) 
    		&& world.player.state != State.FLOATING 
            && Math.abs(world.player.velocity.y) < 5 
            && world.player.bounds.y > object.bounds.y + object.bounds.height
            && world.player.bounds.x > testBounds.x + 1
            && world.player.bounds.x < testBounds.x + 8) {

            if (StageManager.stageRecords.getAccumulatedCoins() >= 30) {

                world.player.velocity.x = 0;
                world.player.direction = Direction.LEFT;
                world.player.bounds.x = testBounds.x + 5;
                world.finished = true;
                world.finishTime = 5;
                world.bonusName = nextStageName;
                world.openBonus = true;
                world.enableCompleteLevel = false;
                object.state = State.CHARGING;

                if (silent) {
                    world.finishTime = 0.5F;
                }

                startStep = 1;

            } else {
                ShowCoinsController.showCoinsTime = 3;
            }
        }

        if (world.finished) {

            switch (startStep) {

                case 1:

                    deltaTime += delta;

                    if (deltaTime > 0.1F) {
                        startStep++;
                    }

                    break;                
            }
        }
    }
}
