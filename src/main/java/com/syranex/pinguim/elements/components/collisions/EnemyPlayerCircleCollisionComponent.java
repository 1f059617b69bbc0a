/*
 * Kills the player when a non-dying enemy's circle touches the player's bounds, unless a carried
 * BALL or EGG absorbs the hit. The circle is rebuilt from the enemy's bounds on each update,
 * centred on them, with radius half the width. A dribble makes the player immune while it lasts
 * and for 0.5 seconds after it ends.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.ComponentManager;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.input.InputController;
import com.syranex.pinguim.reports.ReportManager;

public class EnemyPlayerCircleCollisionComponent implements GameComponent {
    public EnemyPlayerCircleCollisionComponent(){

    }
    //tempo após sair do drible em que a colisão com o jogador é ignorada
    float dribblingToleranceTime;
    boolean skip = false;
    final Circle circle = new Circle();
    @Override
    public void update(Stage world, GameObject object, float gameTime) {
        // Updated before the early return, so the circle always matches the current bounds.
        circle.x = object.bounds.x+object.bounds.width/2;
        circle.y = object.bounds.y+object.bounds.height/2;
        circle.radius = object.bounds.width/2;

        if(ComponentManager.skip || BlockIdGame.invincible || object.state == State.DYING || !object.collidable)
            return;

        // Counts down only on updates that pass the check above; it is reset to 0.5 on every
        // update while the player is DRIBBLING, so hits resume 0.5 seconds after the dribble ends.
        dribblingToleranceTime -= gameTime;

        if(world.player != null && world.player.state == State.DRIBBLING)
            dribblingToleranceTime = 0.5f;

        if (world.player != null && object.enabled && object.collidable && Intersector.overlaps(circle, world.player.bounds) && world.player.state != State.DRIBBLING && world.player.state != State.FANFARRING && object.state != State.STUN && dribblingToleranceTime <= 0 && world.player.invincibleTime <=0 && InputController.enableKeys ) {
            ReportManager.addEvent(world, "hit");
            // Looks for the first BALL or EGG in linkedObjects; i advances only on a miss, since a
            // match returns at once.
            for(int i=0; i < world.player.linkedObjects.size(); ){
                if(world.player.linkedObjects.get(i).objectType == ObjectType.BALL || world.player.linkedObjects.get(i).objectType == ObjectType.EGG) {
                    // The carried object dies instead of the player, who gets invincibleTime and
                    // goes back to STAND.
                    world.player.linkedObjects.get(i).state = State.DYING;
                    world.player.linkedObjects.remove(world.player.linkedObjects.get(i));
                    world.player.invincibleTime = world.player.defaultInvicibleTime;
                    world.player.state = State.STAND;
                    return;
                }
                else
                    i++;
            }
            // Reached only when no BALL or EGG was carried.
            world.player.hanging = false;
            world.player.state = State.DYING;
        }
    }
}
