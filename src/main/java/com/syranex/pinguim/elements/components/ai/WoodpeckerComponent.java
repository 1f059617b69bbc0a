package com.syranex.pinguim.elements.components.ai;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.entities.WoodPlatform;

/**
 * Timers and base live in the instance, so each woodpecker needs its own component.
 */
public class WoodpeckerComponent implements GameComponent {

    //alterna a cada frame para decidir quando verificar a proximidade
    boolean verifyBallProximityFlag = false;
    //raio de acao do woodpecker
    final Circle sightRadius = new Circle(0.0F, 0.0F, 300.0F);
    //posicao de onde o passaro levantou voo
    final Vector2 base = new Vector2();
    final float FLYING_HEIGHT = 110.0F;
    //tempo atual de voo
    float flyingTime = 3.0F;
    //tempo maximo de voo
    final float FLYING_TIME = 3.0F;
    final float FLYING_IMPULSE = 400.0F;
    //indica se o ataque ainda pode ser realizado
    boolean enableAttack = true;
    //indica que o ataque ja foi realizado
    boolean attackPerformed = false;
    //altura maxima acima da base durante o ataque
    final float MAX_ATTACK_HEIGHT = 100.0F;
    //tempo de ataque
    float attackTime;
    final float ATTACK_TIME;

    public WoodpeckerComponent() {
        this.ATTACK_TIME = 2.0F;
    }

    public WoodpeckerComponent(float time) {
        this.ATTACK_TIME = time;
    }

    @Override
    public void update(Stage world, GameObject woodpecker, float delta) {
        //desloca a esfera para a posicao do inimigo
        sightRadius.x = woodpecker.bounds.x + woodpecker.bounds.width / 2;
        sightRadius.y = woodpecker.bounds.y + woodpecker.bounds.height / 2;
        //atuliza a direcao do passaro
        if (world.player.bounds.x < woodpecker.bounds.x) {
            woodpecker.direction = Direction.LEFT;
        } else {
            // When the x values are equal, the bird faces right.
            woodpecker.direction = Direction.RIGHT;
        }

        switch (woodpecker.state) {
            //verifica se o player ou a bola estao proximos
            case STAND:
                // Proximity is tested only on every other frame, and only while standing on the
                // ground.
                verifyBallProximityFlag = (verifyBallProximityFlag ? false : true);
                if (verifyBallProximityFlag && woodpecker.onGround) {
                    boolean startFlying = false;
                    //verifica se o player esta proximo
                    if (Intersector.overlaps(sightRadius, world.player.bounds)) {
                        startFlying = true;
                    } //verifica se a bola esta proxima
                    else if (world.objectMapper.contains(ObjectType.BALL) && world.objectMapper.get(ObjectType.BALL).size > 0) {
                        // Only the first entry of the BALL list is checked.
                        GameObject ball = world.objectMapper.get(ObjectType.BALL).get(0);
                        if (ball != null && Intersector.overlaps(sightRadius, ball.bounds)) {
                            startFlying = true;
                        }
                    }
                    if (startFlying) {
                        woodpecker.state = State.FLYING;
                        // Flight and attack heights are measured from this take-off corner of
                        // bounds.
                        base.x = woodpecker.bounds.x;
                        base.y = woodpecker.bounds.y;
                        flyingTime = FLYING_TIME;
                    }
                }
                break;
            case DYING:
                // Platform shaking is stopped on every frame while dying or stunned.
                if (woodpecker.linkedObjects.size() > 0) {
                    for (int i = 0; i < woodpecker.linkedObjects.size(); i++) {
                        woodpecker.linkedObjects.get(i).shakeTime = 0;
                    }
                }
                break;
            case STUN:
                if (woodpecker.linkedObjects.size() > 0) {
                    for (int i = 0; i < woodpecker.linkedObjects.size(); i++) {
                        woodpecker.linkedObjects.get(i).shakeTime = 0;
                    }
                }
                break;
            case ATTACKING:
                //assim que o passaro pousa, iniciamos o timer
                if (woodpecker.onGround) {
                    // The countdown only runs while the bird is on the ground. With ATTACK_TIME 2,
                    // the platforms fall 2 seconds after landing, however long the descent took.
                    attackTime -= delta;
                    for (int i = 0; i < woodpecker.linkedObjects.size(); i++) {
                        // Every linked object must be a WoodPlatform, or this cast throws. Shake
                        // is reset to the full ATTACK_TIME on each grounded frame, so the
                        // platforms keep shaking until they collapse.
                        WoodPlatform wp = (WoodPlatform) woodpecker.linkedObjects.get(i);
                        //abala os objetos
                        wp.shakeTime = ATTACK_TIME;
                    }
                } else {
                    //limita a subida do passaro durante o ataque
                    if (woodpecker.bounds.y > base.y + MAX_ATTACK_HEIGHT && woodpecker.velocity.y > 0) {
                        // Only upward motion is cut above base + 100, so the bird can still come
                        // down and land to start the timer.
                        woodpecker.velocity.y = 0;
                    }
                }
                //quando o timer acaba, realiza o ataque
                if (attackTime < 0) {
                    if (attackPerformed == false) {
                        for (int i = 0; i < woodpecker.linkedObjects.size(); i++) {
                            WoodPlatform wp = (WoodPlatform) woodpecker.linkedObjects.get(i);
                            //informa a platforma que ela deve colapsar
                            wp.platformComponent.fallingPlatform = true;
                            wp.platformComponent.timeToFall = 0.1f;
                            wp.platformComponent.isCollapsing = true;
                        }
                        attackPerformed = true;
                        //limpa a lista de objetos 
                        woodpecker.linkedObjects.clear();
                    }
                    // The state leaves ATTACKING even after the attack is done, so the bird goes
                    // back to watching for the player or ball.
                    woodpecker.state = State.STAND;
                }
                break;
            case FLYING:
                flyingTime -= delta;
                if (flyingTime < 0) {
                    woodpecker.state = State.STAND;
                } else {
                    // The bird climbs at 400 per second up to 110 above base, which takes about
                    // 0.28 s from the base. After that its vertical speed is held at zero until
                    // the 3 s flight ends.
                    if (woodpecker.bounds.y < base.y + FLYING_HEIGHT) {
                        woodpecker.velocity.y = FLYING_IMPULSE;
                    } else {
                        woodpecker.velocity.y = 0;
                    }
                    // ataca uma unica vez, se o player estiver vivo e proximo e o passaro tiver platformas ligadas
                    if (enableAttack 
                            && world.player.state != State.DYING && world.player.collidable 
                            && woodpecker.linkedObjects.size() > 0 
                            && Intersector.overlaps(sightRadius, world.player.bounds)) {
                        woodpecker.state = State.ATTACKING;
                        attackTime = ATTACK_TIME;
                        // enableAttack is never set back to true here, so one component attacks at
                        // most once.
                        enableAttack = false;
                    }

                }
                break;
        }

    }
}
