/*
 * Holds debug cheats run on each update. Three input sequences are tracked by separate step
 * counters, and two raw key codes act on release. Each sequence is a small state machine: it
 * advances on the expected command, resets to 0 on certain wrong commands and ignores any other
 * command. The machines are fed in order (stage select, invincibility, coins), and all see the
 * same input, so one command can advance more than one of them.
 */
package com.syranex.pinguim.elements.components;

import com.badlogic.gdx.Gdx;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.neg.services.StageManager;
import com.syranex.pinguim.neg.services.input.Command;
import com.syranex.pinguim.neg.services.input.InputController;

public class CheatComponent implements GameComponent {

    /**
     * Progress in the stage-select sequence UP DOWN UP DOWN UP DOWN UP JUMP.
     */
    int step = 0;
    /**
     * Progress in the invincibility sequence LEFT DOWN LEFT DOWN RIGHT DOWN UP JUMP.
     */
    int stepI = 0;
    /**
     * Progress in the coin sequence DOWN LEFT DOWN RIGHT DOWN UP DOWN JUMP.
     */
    int stepC = 0;
    /**
     * Set while raw key 41 is held, so the coin bonus is granted once, on release, rather than on
     * every update of a hold.
     */
    boolean keyMoney = false;
    /**
     * Same release detection for raw key 75, which toggles invincibility.
     */
    boolean keyInvincible = false;

    @Override
    public void update(Stage world, GameObject object, float delta) {

        cheatSelectStage(world);
        cheatInvincible();
        cheatCoins(world);
    }

    /**
     * Grants 50 inventory coins either from raw key 41 or from the coin sequence; both paths can
     * fire in the same update.
     */
    protected void cheatCoins(Stage world) {

        // Holding the key for several updates only keeps keyMoney true; the coins are added on the
        // first update where the key is up.
        if (Gdx.input.isKeyPressed(41)) {
            keyMoney = true;
        }

        if (keyMoney && !Gdx.input.isKeyPressed(41)) {
            world.inventory.coins += 50;
            keyMoney = false;
        }

        // Each case names the next expected command. For example, after DOWN LEFT DOWN (stepC 3),
        // RIGHT moves on to 4, while LEFT or JUMP drops back to 0.
        switch (stepC) {

            case 0:
                if (InputController.test(Command.DOWN)) {
                    stepC = 1;
                }
                break;

            // Commands not listed in a case, such as repeating DOWN here, leave the step
            // unchanged.
            case 1:
                if (InputController.test(Command.LEFT)) {
                    stepC = 2;
                } else if (InputController.test(Command.UP)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 2:
                if (InputController.test(Command.DOWN)) {
                    stepC = 3;
                } else if (InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 3:
                if (InputController.test(Command.RIGHT)) {
                    stepC = 4;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 4:
                if (InputController.test(Command.DOWN)) {
                    stepC = 5;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 5:
                if (InputController.test(Command.UP)) {
                    stepC = 6;
                } else if (InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 6:
                if (InputController.test(Command.DOWN)) {
                    stepC = 7;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepC = 0;
                }
                break;

            case 7:
                if (InputController.test(Command.JUMP)) {
                    // The sequence resets after paying out, so each full entry gives 50 coins
                    // once.
                    world.inventory.coins += 50;
                    stepC = 0;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)) {
                    stepC = 0;
                }
                break;
        }
    }

    /**
     * Changes the game-wide BlockIdGame.invincible flag, either by toggling it on release of raw
     * key 75 or by setting it when the sequence completes.
     */
    protected void cheatInvincible() {

        if (Gdx.input.isKeyPressed(75)) {
            keyInvincible = true;
        }

        if (keyInvincible && !Gdx.input.isKeyPressed(75)) {
            // Release flips the flag, whereas the sequence below only ever sets it to true.
            BlockIdGame.invincible = !BlockIdGame.invincible;
            keyInvincible = false;
        }

        // Wrong-command sets differ by step: steps 1 to 3 reset on RIGHT or JUMP, steps 4 and 5 on
        // LEFT or JUMP, step 6 on LEFT, RIGHT or JUMP, and step 7 on LEFT or RIGHT.
        switch (stepI) {

            case 0:
                if (InputController.test(Command.LEFT)) {
                    stepI = 1;
                }
                break;

            case 1:
                if (InputController.test(Command.DOWN)) {
                    stepI = 2;
                } else if (InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            case 2:
                if (InputController.test(Command.LEFT)) {
                    stepI = 3;
                } else if (InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            case 3:
                if (InputController.test(Command.DOWN)) {
                    stepI = 4;
                } else if (InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            case 4:
                if (InputController.test(Command.RIGHT)) {
                    stepI = 5;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            case 5:
                if (InputController.test(Command.DOWN)) {
                    stepI = 6;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            case 6:
                if (InputController.test(Command.UP)) {
                    stepI = 7;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    stepI = 0;
                }
                break;

            // stepI is not reset on JUMP, so further JUMPs keep setting invincible until LEFT or
            // RIGHT clears the step.
            case 7:
                if (InputController.test(Command.JUMP)) {
                    BlockIdGame.invincible = true;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)) {
                    stepI = 0;
                }
                break;
        }
    }

    /**
     * Ends the current stage and unlocks all stages through StageManager.enableAll when the
     * sequence completes.
     */
    protected void cheatSelectStage(Stage world) {

        // From step 0 only UP starts the sequence. Every later step resets on LEFT, RIGHT or JUMP,
        // except the last, where JUMP completes it.
        switch (step) {

            case 0:
                if (InputController.test(Command.UP)) {
                    step = 1;
                }
                break;

            case 1:
                if (InputController.test(Command.DOWN)) {
                    step = 2;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 2:
                if (InputController.test(Command.UP)) {
                    step = 3;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 3:
                if (InputController.test(Command.DOWN)) {
                    step = 4;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 4:
                if (InputController.test(Command.UP)) {
                    step = 5;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 5:
                if (InputController.test(Command.DOWN)) {
                    step = 6;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 6:
                if (InputController.test(Command.UP)) {
                    step = 7;
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)
                        || InputController.test(Command.JUMP)) {
                    step = 0;
                }
                break;

            case 7:
                if (InputController.test(Command.JUMP)) {
                    // step stays at 7 after firing, so another JUMP repeats the action until LEFT
                    // or RIGHT resets it.
                    world.finished = true;
                    StageManager.enableAll();
                } else if (InputController.test(Command.LEFT)
                        || InputController.test(Command.RIGHT)) {
                    step = 0;
                }
                break;
        }
    }
}
