/*
 * Builds a decoration-type game object whose behaviour comes entirely from the components appended
 * to the inherited componentList: gravity, an alligator AI that is handed the init and attack
 * values, map and obstacle collision, position, slope checks, death and an animation. The
 * constructor only assembles that list and sets the starting state.
 */
package com.syranex.pinguim.entities;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.DeathComponent;
import com.syranex.pinguim.elements.components.ai.AlligatorComponent;
import com.syranex.pinguim.elements.components.animations.AlligatorAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;

public class Alligator extends GameObject {

    /**
     * Typed as DECORATION rather than ENEMY even though it has an AI component, so any code that
     * selects objects by ObjectType groups it with scenery.
     */
    public Alligator (long id, float x, float y, float width, float height, float init, float attack) {
        super(id, ObjectType.DECORATION, x, y, width, height);

        componentList.add(new GravityComponent());
        // init and attack are passed through unchanged; Alligator itself never reads them.
        componentList.add(new AlligatorComponent(init,attack));
        componentList.add(new ComplexMapCollisionComponent());
        componentList.add(new ObstacleCollisionComponent());
        componentList.add(new PositionComponent());
        componentList.add(new CheckSlopesComponent());
        // Only launchY is changed, to 500, before the component is added; launchX keeps its
        // default.
        DeathComponent dc = new DeathComponent();
        dc.launchY = 500f;
        componentList.add(dc);
        componentList.add(new AlligatorAnimationComponent());

        state = State.STAND;
    }

}
