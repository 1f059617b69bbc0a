/*
 * Drives a bonus machine drawn from three sprites: the object itself with a fixed base frame, plus
 * a top piece and an extra base piece that the first update spawns as decoration objects and adds
 * to the stage. Every later update re-anchors both pieces to the owner's bounds and switches the
 * top piece's draw order by the player's horizontal position. While the owner is in the CHARGING
 * state, both pieces step through their clips on a shared timer. Outside that state the top shows
 * its resting frame and the extra base is hidden.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

public class BonusMachineAnimationComponent implements GameComponent {
    /**
     * Top piece, created on the first update and kept for the component's life; every update after
     * that assumes it is non-null.
     */
    GameObject topo;
    /**
     * Extra base piece that carries the charging clip; it is visible only while the owner is
     * charging.
     */
    GameObject baseFake;
    /**
     * Guards the one-time creation of the two pieces, so each component instance spawns them
     * exactly once.
     */
    boolean firstUpdate = true;
    /**
     * Seconds spent in the current charging period, used as the shared clock for both clips.
     */
    float rechargeTime = 0;

    /**
     * Fifty frames at 0.1 s each, so the clip lasts 5 s; with the default play mode getKeyFrame
     * holds the last frame, the resting top, once rechargeTime passes 5 s. The first four entries
     * repeat the resting frame, so visible movement starts after 0.4 s.
     */
    final Animation animacaoTopo = new Animation(0.1f,
            Assets.atlas.findRegion("maquina-bonus-topo"),
            Assets.atlas.findRegion("maquina-bonus-topo"),
            Assets.atlas.findRegion("maquina-bonus-topo"),
            Assets.atlas.findRegion("maquina-bonus-topo"),
            Assets.atlas.findRegion("maquina-bonus-topo-2"),
            Assets.atlas.findRegion("maquina-bonus-topo-3"),
            Assets.atlas.findRegion("maquina-bonus-topo-4"),
            Assets.atlas.findRegion("maquina-bonus-topo-5"),
            Assets.atlas.findRegion("maquina-bonus-topo-6"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo-7"),
            Assets.atlas.findRegion("maquina-bonus-topo-8"),
            Assets.atlas.findRegion("maquina-bonus-topo")
    );
    /**
     * Also fifty frames at 0.1 s, so it ends at 5 s together with the top clip and then holds its
     * last frame, base-8.
     */
    final Animation animacaoBase = new Animation(0.1f,
            Assets.atlas.findRegion("maquina-bonus-base-2"),
            Assets.atlas.findRegion("maquina-bonus-base-3"),
            Assets.atlas.findRegion("maquina-bonus-base-4"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8"),
            Assets.atlas.findRegion("maquina-bonus-base-5"),
            Assets.atlas.findRegion("maquina-bonus-base-8")
    );

    @Override
    public void update(Stage world, GameObject object, float delta) {
        // Shift applied to all three sprites relative to their bounds: 30 px left and 10 px down.
        float offsetY = -10;
        float offsetX = -30;

        // The pieces are created here rather than in a constructor because the stage and the owner
        // are only available through update.
        if (firstUpdate) {
            firstUpdate = false;

            // The spawn position only matters until the re-anchoring further down in this same
            // call: for an owner at x = 100 the top starts at 100 + 66 - 126 = 40 and is moved to
            // 120 before this call returns.
            topo = ObjectFactory.getObject(ObjectType.DECORATION,
                    object.bounds.x + 66 - 126,
                    object.bounds.y + 90,
                    96, 118);
            topo.drawOrder = 5;
            world.objects.add(topo);

            baseFake = ObjectFactory.getObject(ObjectType.DECORATION,
                    object.bounds.x + 66,
                    object.bounds.y - 20,
                    96, 118);
            world.objects.add(baseFake);
        }
        // Draw order follows the player: with the owner at x = 100 the top sits at x = 120, so a
        // player beyond x = 180 gets order 3 and one at or left of it gets order 5.
        if (world.player.bounds.x > (topo.bounds.x + 60)) {
            topo.drawOrder = 3;
        } else {
            topo.drawOrder = 5;
        }

        // rechargeTime grows while charging and is cleared otherwise, so each charging period
        // plays both clips from the start.
        if (object.state == State.CHARGING) {
            rechargeTime += delta;
            // Both clips read the same clock, so their frames stay in step.
            topo.currentFrame = animacaoTopo.getKeyFrame(rechargeTime);
            baseFake.currentFrame = animacaoBase.getKeyFrame(rechargeTime);
            // The extra base is shown only during charging; the else branch hides it again.
            baseFake.visible = true;
        } else {
            rechargeTime = 0;
            // Resting frames are restored on each non-charging update, so the pieces never stay on
            // a mid-clip frame once charging ends.
            topo.currentFrame = Assets.atlas.findRegion("maquina-bonus-topo");
            baseFake.visible = false;
            baseFake.currentFrame = Assets.atlas.findRegion("maquina-bonus-base-2");
        }

        // Re-anchored on every update so the pieces follow the owner if it moves: top at owner +
        // (20, 90), extra base at owner + (102, -25).
        topo.bounds.x = object.bounds.x + 66 - 46;
        topo.bounds.y = object.bounds.y + 90;

        baseFake.bounds.x = object.bounds.x + 102;
        baseFake.bounds.y = object.bounds.y - 25;

        topo.sprite.setRegion(topo.currentFrame);
        // Each sprite is sized to its region's pixel size; Math.abs keeps the size positive, since
        // a flipped region reports a negative width or height.
        topo.sprite.setSize(Math.abs(topo.currentFrame.getRegionWidth()), Math.abs(topo.currentFrame.getRegionHeight()));
        topo.sprite.setPosition(topo.bounds.x + offsetX, topo.bounds.y + offsetY);

        baseFake.sprite.setRegion(baseFake.currentFrame);
        baseFake.sprite.setSize(Math.abs(baseFake.currentFrame.getRegionWidth()), Math.abs(baseFake.currentFrame.getRegionHeight()));
        baseFake.sprite.setPosition(baseFake.bounds.x + offsetX, baseFake.bounds.y + offsetY);

        // The owner always shows the plain base frame; the animated parts live only on the two
        // spawned pieces.
        object.currentFrame = Assets.atlas.findRegion("maquina-bonus-base");
        object.sprite.setRegion(object.currentFrame);
        object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
        object.sprite.setPosition(object.bounds.x + offsetX, object.bounds.y + offsetY);
    }
}
