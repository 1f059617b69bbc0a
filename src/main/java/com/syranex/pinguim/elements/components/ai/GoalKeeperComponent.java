/*
 * Runs a goalkeeper boss fight as a small state machine. The constructor lifts the keeper 500
 * units above its placed position and builds two guard objects, which join the world only when the
 * player lands nearby. The intro lowers the keeper and guards into place. During the fight the
 * guards fly back up and are disabled, while the keeper slides sideways to intercept rising balls
 * and eggs and pauses after each block. Once none of the keeper's linked objects has lives left, a
 * timed defeat sequence spawns two dialog triggers, moves the keeper down and back up, and finally
 * disables it.
 */
package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DialogTriggerComponent;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.animations.BirdGuardAnimationComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

//--------------------------------------------------------------------------------------------------------------------
/**
 * Controls the goalkeeper boss: intro, blocking balls and eggs, and defeat sequence
 * 
 */
public class GoalKeeperComponent implements GameComponent
//--------------------------------------------------------------------------------------------------------------------
{

    /**
     * Placed position of the keeper, recorded before it is lifted: the intro lowers the keeper to
     * this y, and the fight returns its left edge to this x.
     */
    final Vector2 startPosition = new Vector2();

    /**
     * A rising object is tracked only if it would reach the keeper in less than this many seconds.
     */
    float reflexTime = 1.5f;

    /**
     * The object currently being intercepted, its time to reach the keeper, and the predicted
     * centre x where it will arrive.
     */
    GameObject targetBall = null;
    float targetTime = 0;
    float targetX = 0;

    final float ADVANCING_VEL = 770;

    /**
     * Slow speed for returning to startPosition, and the pause after a block during which the
     * keeper's velocity is left unchanged.
     */
    final float RECOVERING_VEL = 130;
    float recoveryTime = 0;

    /**
     * Reused rectangle holding the target's bounds one frame ahead.
     */
    final Rectangle futureBallBounds = new Rectangle(0, 0, 0, 0);

    /**
     * Phase values; only the switch on state uses them, so their numeric order carries no meaning.
     */
    final int STATE_START = 0;

    final int STATE_INTRO = 2;
    final int STATE_FIGHT = 1;
    final int STATE_DEFEATED = 3;
    final int STATE_FLYING_AWAY = 4;
    int state = STATE_START;

    /**
     * Height at which the keeper and its guards start above their resting positions.
     */
    final float WAITING_HEIGHT = 500;

    /**
     * The intro clock starts below zero so the descent waits; the defeat clock is reset to minus
     * the dialog delay.
     */
    float startTime = -0.5f;
    float endTime = -3;

    public String defeatDialogFilename = "ceni-final";


    public String defeatDialogFilenameB = "ceni-final-b";
    /**
     * Player's y the first time they are seen on the ground, used as the landing height in the
     * defeat sequence.
     */
    float groundYHeight = 0;

    /**
     * Keeper's y at the moment of defeat, captured once through setSkyHeight.
     */
    float skyYHeight = 0;
    boolean setSkyHeight = true;

    /**
     * Starts at -1 so the guards stay in place for the first second of the fight.
     */
    float gangTime = -1;

    /**
     * Ensures the defeat dialogs are spawned only once.
     */
    boolean defeatDialog = true;

    GameObject gangA;
    GameObject gangB;
    
    //----------------------------------------------------------------------------------------------------------------
    public GoalKeeperComponent(GameObject object)
    //----------------------------------------------------------------------------------------------------------------
    {
        // The placed position is stored before the keeper is raised, so the intro descent has it
        // as its target.
        startPosition.x = object.bounds.x;
        startPosition.y = object.bounds.y;

        object.bounds.y += WAITING_HEIGHT;

        // Guards are placed relative to the keeper's centre, one 330 to the left and one 270 to
        // the right, at the raised height. They are created here but added to the world only in
        // STATE_START.
        gangA = ObjectFactory.getObject(ObjectType.ENEMY, object.bounds.x + object.bounds.width / 2 - 330, object.bounds.y, 60, 60);
        gangA.direction = Direction.RIGHT;
        gangA.componentList.add(new BirdGuardAnimationComponent());
        gangA.state = State.STAND;
        gangA.defaultDirection = Direction.RIGHT;

        gangA.drawOrder = 6;

        gangB = ObjectFactory.getObject(ObjectType.ENEMY, object.bounds.x + object.bounds.width / 2 + 270, object.bounds.y, 60, 60);
        gangB.direction = Direction.LEFT;
        gangB.componentList.add(new BirdGuardAnimationComponent());
        gangB.state = State.STAND;
        gangB.defaultDirection = Direction.RIGHT;

        gangB.drawOrder = 6;
    }
    //----------------------------------------------------------------------------------------------------------------
    @Override
    public void update(Stage world, GameObject keeper, float delta)
    //----------------------------------------------------------------------------------------------------------------
    {
        // Recorded only while still zero, so later jumps do not overwrite it.
        if (world.player.onGround && groundYHeight == 0){
            groundYHeight = world.player.bounds.y;
        }

        switch (state) {
            case STATE_START:

                // The fight begins once the player stands still on the ground within 500 units,
                // vertically, of the keeper's resting y.
                if (world.player.onGround && world.player.velocity.y == 0 && Math.abs(world.player.bounds.y - startPosition.y) < WAITING_HEIGHT){

                    state = STATE_INTRO;

                    world.objects.add(gangA);
                    world.objects.add(gangB);

                }
                break;

            // Entered once STATE_START has switched to it, so the intro clock runs only after the
            // player has landed near the keeper.
            case STATE_INTRO:

                // startTime rises at a fifth of real time: 2.5 seconds of waiting to get from -0.5
                // to 0, then 5 seconds for the descent from 0 to 1. The guards use startTime -
                // 0.2, so they trail the keeper by one second.
                startTime += delta * 0.2;

                if (startTime > 0){
                    keeper.bounds.y =(float) Interpolation.circle.apply((float) startPosition.y + WAITING_HEIGHT, startPosition.y, startTime);
                    gangA.bounds.y =(float) Interpolation.circle.apply((float) startPosition.y + WAITING_HEIGHT, startPosition.y, startTime - 0.2f);

                    gangB.bounds.y =(float) Interpolation.circle.apply((float) startPosition.y + WAITING_HEIGHT, startPosition.y, startTime - 0.2f);

                    // The fight starts once startTime passes 1.2, one second after the keeper
                    // reaches its resting y at 1.
                    if (startTime > 1.2){
                        keeper.state = State.CHARGING;

                        state = STATE_FIGHT;
                    }
                }
                break;

            case STATE_FIGHT:

                gangTime += delta;
                // gangTime runs from -1: the guards wait one second, rise back over the next
                // second as 1 - gangTime falls to 0, and are then disabled.
                if (gangTime > 1){
                    gangA.enabled = false;
                    gangB.enabled = false;
                }else if (gangTime > 0){
                    gangA.bounds.y =(float) Interpolation.circle.apply((float) startPosition.y + WAITING_HEIGHT, startPosition.y, 1 - gangTime);
                    gangB.bounds.y =(float) Interpolation.circle.apply((float) startPosition.y + WAITING_HEIGHT, startPosition.y, 1 - gangTime);

                }
                updateFight(world, keeper, delta);

                break;

            case STATE_DEFEATED:

                updateDefeat(world, keeper, delta);

                break;

        }

    }
    //----------------------------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------------------------
    private void updateDefeat(Stage world, GameObject keeper, float delta)
            //----------------------------------------------------------------------------------------------------------------
    {

        // CRYING is set first on every frame; the time windows below overwrite it where the keeper
        // must stand or charge, so CRYING shows only outside them.
        keeper.state = State.CRYING;
        keeper.velocity.x = 0;
        keeper.collidable = false;

        if (setSkyHeight) {
            skyYHeight = keeper.bounds.y;
            setSkyHeight = false;
        }

        if (defeatDialog){
            defeatDialog = false;
            // Two invisible dialog triggers are placed at the player's position: the first uses
            // defeatDialogFilename with delay 6, the second uses defeatDialogFilenameB with a
            // third of that, 2.
            final GameObject dialog = ObjectFactory.getObject(ObjectType.TRIGGER, world.player.bounds.x, world.player.bounds.y, 10, 10);
            final DialogTriggerComponent dialogTriggerComponent = new DialogTriggerComponent(defeatDialogFilename);
            dialog.componentList.add(dialogTriggerComponent);
            dialog.visible = false;

            float delay = 6;

            dialogTriggerComponent.delay = delay;

            // endTime starts at -6, so the windows below are timed against the first dialog's
            // delay.
            endTime = - delay;

            world.objects.add(dialog);

            final GameObject dialog2 = ObjectFactory.getObject(ObjectType.TRIGGER, world.player.bounds.x, world.player.bounds.y, 10, 10);
            final DialogTriggerComponent dialogTriggerComponent2 = new DialogTriggerComponent(defeatDialogFilenameB);
            dialog2.componentList.add(dialogTriggerComponent2);
            dialog2.visible = false;

            dialogTriggerComponent2.delay = delay/3;

            world.objects.add(dialog2);
        }

        endTime += delta;

        // From -6 to -5.5 the keeper drops linearly from its defeat height to groundYHeight;
        // EXIT_PERC runs from 0 to 0.5 and is doubled to cover 0 to 1.
        if (endTime < -5.5f) {
            float EXIT_PERC = (endTime + 6);
            keeper.bounds.y =(float) Interpolation.linear.apply((float) skyYHeight, (float) groundYHeight, EXIT_PERC * 2);
        }

        // From -2 to -1 the keeper rises back to skyYHeight over one second.
        if (endTime > -2 && endTime < -1){
            float EXIT_PERC = (endTime + 2);
            keeper.bounds.y =(float) Interpolation.linear.apply((float) groundYHeight, (float) skyYHeight, EXIT_PERC);
            keeper.state = State.STAND;
        }

        // From -1 to 1 the keeper shows CHARGING.
        if (endTime > -1 && endTime < 0){
            keeper.state = State.CHARGING;
        }

        if (endTime > 0 && endTime <= 1){
            keeper.state = State.CHARGING;
        }

        // After 1 the keeper heads toward skyYHeight + 480, but it is disabled at 1.5, when
        // EXIT_PERC is 0.5, so it covers about 240 units.
        if (endTime > 1){
            float EXIT_PERC = (endTime - 1);

            keeper.bounds.y =(float) Interpolation.linear.apply((float) skyYHeight, (float) (skyYHeight + WAITING_HEIGHT - 20), EXIT_PERC);
            keeper.state = State.STAND;
        }

        if (endTime > 1.5f){
            keeper.enabled = false;
        }
    }
    //----------------------------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------------------------
    private void updateFight(Stage world, GameObject keeper, float delta)
            //----------------------------------------------------------------------------------------------------------------
    {

        // A moving keeper shows STAND; a keeper at rest keeps whatever state it had.
        if (keeper.velocity.x != 0) {keeper.state = State.STAND;}

        if (recoveryTime > 0){
            recoveryTime -= delta;
        }

        // The keeper counts as defeated when no linked object has lives above zero, which includes
        // an empty list. The rest of this method still runs on the frame the state changes.
        boolean isDefeated = true;

        for (GameObject chicken : keeper.linkedObjects) {
            if (chicken.lives > 0){
                isDefeated = false;
                break;
            }
        }

        if (isDefeated){
            state = STATE_DEFEATED;
        }

        // reset target
        if (targetBall != null){
            // The target is dropped once it is falling (negative y velocity) or has risen above
            // the keeper's middle.
            if (targetBall.velocity.y < 0 || targetBall.bounds.y > keeper.bounds.y + keeper.bounds.height / 2){
                targetBall = null;
                targetTime = 0;
            }
        }

        if (targetBall == null){
            // Balls count only while collidable, while eggs are considered regardless; getTarget
            // keeps whichever candidate arrives soonest.
            if (world.objectMapper.contains(ObjectType.BALL)) {

                for (GameObject obj : world.objectMapper.get(ObjectType.BALL)) {
                    if (obj.collidable) {
                        getTarget(world, keeper, obj);
                    }
                }

            }

            if (world.objectMapper.contains(ObjectType.EGG)) {

                for (GameObject obj : world.objectMapper.get(ObjectType.EGG)) {
                    getTarget(world, keeper, obj);
                }
            }
        }

        if (targetBall != null) {

            if (recoveryTime <= 0) {
                // check if ball will hit us
                futureBallBounds.x = targetBall.bounds.x;
                futureBallBounds.y = targetBall.bounds.y;
                futureBallBounds.width = targetBall.bounds.width;
                futureBallBounds.height = targetBall.bounds.height;

                // The copy is advanced by one frame of the target's velocity. An overlap means the
                // ball reaches the keeper on the next frame, which counts as a block and starts a
                // one-second recovery.
                futureBallBounds.x += targetBall.velocity.x * delta;
                futureBallBounds.y += targetBall.velocity.y * delta;

                if (futureBallBounds.overlaps(keeper.bounds)) {
                    recoveryTime = 1;
                    targetBall = null;
                }
            }
        }

        // During recovery this block is skipped, so the keeper keeps the velocity it had.
        if (recoveryTime <= 0) {
            if (targetBall != null) {

                float centerX = keeper.bounds.x + keeper.bounds.width / 2;
                // The keeper stops within 10 units of targetX so it does not oscillate around it;
                // otherwise it moves at 770 toward it.
                if (Math.abs(targetX - centerX) < 10) {
                    keeper.velocity.x = 0;
                } else if (centerX < targetX) {
                    keeper.velocity.x = ADVANCING_VEL;
                } else {
                    keeper.velocity.x = -ADVANCING_VEL;
                }

            } else {
                // no ball incoming: return to start position
                if (Math.abs(keeper.bounds.x - startPosition.x) < 5) {
                    keeper.velocity.x = 0;
                } else if (keeper.bounds.x < startPosition.x) {
                    keeper.velocity.x = RECOVERING_VEL;
                } else {
                    keeper.velocity.x = -RECOVERING_VEL;
                }
            }
        }

        // Position is clamped to 0.6 of the game width on either side of startPosition.x: outward
        // motion is cut to zero, while motion back toward the start is kept.
        if (keeper.bounds.x < startPosition.x - BlockIdGame.GAME_WIDTH * 0.6f){
            keeper.velocity.x = Math.max(0, keeper.velocity.x);
        }

        if (keeper.bounds.x > startPosition.x +  BlockIdGame.GAME_WIDTH * 0.6f){
            keeper.velocity.x = Math.min(0, keeper.velocity.x);
        }

    }

    /**
     * Considers an object only when its top is below the keeper's bottom and it is moving upward,
     * and skips any object in the player's linkedObjects. Example: keeper y 600 and an object at y
     * 200, height 20, y velocity 400 give d = 600 - 200 + 20 = 420 and ballTime 1.05, under 1.5.
     * With x 100, width 20 and x velocity 100, targetX = 100 + 10 + 105 = 215.
     */
    protected void getTarget(final Stage world, final GameObject keeper, final GameObject obj) {
        if (obj.bounds.y + obj.bounds.height < keeper.bounds.y && obj.velocity.y > 0) {
            if (world.player.linkedObjects.contains(obj)){return;}
            
            float d = keeper.bounds.y - obj.bounds.y + obj.bounds.height;
            float ballTime = d / obj.velocity.y;
            if (ballTime < reflexTime) {

                if (targetBall == null){
                    targetBall = obj;
                    targetTime = ballTime;
                    targetX = targetBall.bounds.x + (targetBall.bounds.width / 2) + targetTime * targetBall.velocity.x;

                }else if (ballTime < targetTime){
                    targetBall = obj;
                    targetTime = ballTime;
                    targetX = targetBall.bounds.x + (targetBall.bounds.width / 2) + targetTime * targetBall.velocity.x;

                }
            }
        }
    }
}
//--------------------------------------------------------------------------------------------------------------------------
