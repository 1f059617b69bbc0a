/*
 * Picks, on each update, the sprite frame for a player object and places its sprite, and also
 * drives a second decoration object that rolls beside the player while it walks carrying a ball or
 * egg. The constructor builds every animation from the atlas into animationMap. update reads the
 * object's state, velocity, linked objects, underwater, hanging and lookUp flags to choose a frame
 * and a horizontal offset. It then centres the sprite on the object's bounds and, when needed,
 * hands off to updateBallAnimation. The first update call adds the decoration to the stage, and
 * justDroppedRope, shiftX and shiftRotation carry over between calls.
 */
package com.syranex.pinguim.elements.components.animations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.neg.services.ObjectFactory;

import java.util.HashMap;
import java.util.Map;

public class RomarioAnimationComponent implements GameComponent {
	/**
	 * Filled once in the constructor and only read afterwards. Every key that update looks up must
	 * have been put here, or getKeyFrame is called on null and throws a NullPointerException.
	 */
	public final Map<String, Animation> animationMap = new HashMap<String, Animation>();
	/**
	 * These keys only need to match between put and get. Their string values are never shown or
	 * parsed.
	 */
	public final String KEY_STAND = "stand";
	public final String KEY_STAND_BLINK = "stand-blink";
	public final String KEY_SHOOT = "atack";
	public final String KEY_JUMP = "jump";
	public final String KEY_JUMP_SB = "jumpsb";
	public final String KEY_JUMP_EGG = "jumpegg";
	public final String KEY_FALLING = "falling";
	public final String KEY_FALLING_SB = "fallingsb";
	public final String KEY_FALLING_EGG = "fallingegg";
	public final String KEY_HIT = "hit";
	public final String KEY_DEAD = "dead";
	public final String KEY_RUN = "run";
	public final String KEY_RUN_SB = "runsb";
	public final String KEY_RUN_EGG = "runegg";
	public final String KEY_WALK = "walk";
	public final String KEY_WALK_SB = "walksb";
	public final String KEY_CHARGING = "chr";
	public final String KEY_CHARGING_EGG = "chregg";
	public final String KEY_CHARGING_STONE = "chrst";
	public final String KEY_SHOOTING = "shot";
	public final String KEY_FANFARRING = "fanfarring";
	public final String KEY_ANGRY = "angry";
	public final String KEY_ANGRY_SB = "angry sb";
	public final String KEY_DROP_ROPE = "drop rope";
	public final String KEY_DROP_ROPE_SB = "drop rope sb";
	public final String KEY_FLOATING = "float";
	public final String KEY_FLOATING_SB = "float sb";
	public final String KEY_SWIM_UP = "swimup";
	public final String KEY_SWIM_DOWN = "swimdown";
	public final String KEY_SWIM_UP_STONE = "swimupstone";
	public final String KEY_SWIM_DOWN_STONE = "swimdownstone";

	/**
	 * Set to true on any update where the object is at rest and hanging. It is cleared at the
	 * start of any update where the object is on the ground. While it is true and vertical
	 * velocity is nonzero, the drop-rope animations are chosen instead of the jump or fall ones.
	 */
	boolean justDroppedRope = false;

	/**
	 * Created hidden in the constructor and added to the stage on the first update. update hides
	 * it on every call, and only updateBallAnimation shows it again.
	 */
	private GameObject ballAnimation;

	/**
	 * Phase of the rolling motion, kept in [0, 2) by the modulo in updateBallAnimation and reset
	 * to 0 on any update that shows neither ball nor egg.
	 */
	private float shiftX = 0;
	/**
	 * Rotation in degrees, built up at 350 per second while rolling and reset with shiftX.
	 */
	private float shiftRotation = 0;
	
	/**
	 * The stage is not known in the constructor, so adding the decoration to world.objects waits
	 * for the first update. This flag makes that happen only once.
	 */
	private boolean firstUpdate = true;

	/**
	 * Each Animation takes a per-frame duration followed by its frames, so repeating a region
	 * holds it longer. Animations given no setPlayMode keep libGDX's default mode, which stops on
	 * the last frame once stateTime passes the total duration.
	 */
	public RomarioAnimationComponent() {
		// Kept hidden until updateBallAnimation sets it visible.
		ballAnimation = ObjectFactory.getObject(ObjectType.DECORATION, 0, 0,
				45, 45);
		ballAnimation.visible = false;

		// Ten copies of one region, then one different region, at 0.3 s each: the first region
		// holds for 3.0 s and the last shows for 0.3 s, in a 3.3 s loop.
		animationMap.put(
				KEY_STAND,
				new Animation(0.3f, Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb_piscando")));
		animationMap.get(KEY_STAND).setPlayMode(Animation.LOOP);

		// 47 frames at 0.16 s give a 7.52 s loop. Runs of repeated regions set how long each pose
		// is held, for example 14 copies of the first region hold it for 2.24 s.
		animationMap.put(
				KEY_STAND_BLINK,
				new Animation(0.16f, Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho piscando"),
						Assets.atlas.findRegion("romarinho piscando"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho olhando bola"),
						Assets.atlas.findRegion("romarinho olhando bola"),
						Assets.atlas.findRegion("romarinho olhando bola"),
						Assets.atlas.findRegion("romarinho olhando bola"),
						Assets.atlas.findRegion("romarinho olhando bola"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho piscando"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho piscando"),
						Assets.atlas.findRegion("romarinho piscando"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb2"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb2"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho") 
					));
		animationMap.get(KEY_STAND_BLINK).setPlayMode(Animation.LOOP);

		// Two frames, not looped: after 0.3 s of stateTime it stays on the second frame.
		animationMap.put(
				KEY_SHOOT,
				new Animation(0.15f, Assets.atlas.findRegion("romarinho chute3"),
						Assets.atlas.findRegion("romarinho chute4")
				));
		
		// Single-frame animations show the same region at any stateTime, so their duration and
		// loop mode make no visible difference.
		animationMap.put(
				KEY_JUMP,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho pulando")));
		animationMap.get(KEY_JUMP).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_JUMP_SB,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho pulandosb")));
		animationMap.get(KEY_JUMP_SB).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_JUMP_EGG,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho-ovo-pulo-1")));
		
		animationMap.put(
				KEY_FALLING,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho pulando2")));
		animationMap.get(KEY_FALLING).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_FALLING_SB,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho pulando2sb")));
		animationMap.get(KEY_FALLING_SB).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_FALLING_EGG,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho pulando2-ovo")));
		
		// Four frames at 0.1 s with the second region repeated last give a 0.4 s cycle that goes
		// forward and then back.
		animationMap.put(
				KEY_RUN,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho correndo1"),
						Assets.atlas.findRegion("romarinho correndo2"),
						Assets.atlas.findRegion("romarinho correndo3"),
						Assets.atlas.findRegion("romarinho correndo2")
				));
		
		animationMap.put(
				KEY_RUN_SB,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho correndo1sb"),
						Assets.atlas.findRegion("romarinho correndo2sb"),
						Assets.atlas.findRegion("romarinho correndo3sb"),
						Assets.atlas.findRegion("romarinho correndo2sb")
				));
		
		animationMap.put(
				KEY_RUN_EGG,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho correndo1-ovo"),
						Assets.atlas.findRegion("romarinho correndo2-ovo"),
						Assets.atlas.findRegion("romarinho correndo3-ovo"),
						Assets.atlas.findRegion("romarinho correndo2-ovo")
				));
		// The play modes for all three run animations are set only after all three have been put
		// in the map.
		animationMap.get(KEY_RUN).setPlayMode(Animation.LOOP);
		animationMap.get(KEY_RUN_SB).setPlayMode(Animation.LOOP);
		animationMap.get(KEY_RUN_EGG).setPlayMode(Animation.LOOP);
		
		// Six frames at 0.12 s give a 0.72 s loop. The five-frame variant below loops every 0.6 s.
		animationMap.put(
				KEY_WALK,
				new Animation(0.12f, Assets.atlas.findRegion("romarinhoc"),
						Assets.atlas.findRegion("romarinhob2"),
						Assets.atlas.findRegion("romarinhob"),
						Assets.atlas.findRegion("romarinho2"),
						
						Assets.atlas.findRegion("romarinho1"),
						Assets.atlas.findRegion("romarinho2")));
		animationMap.get(KEY_WALK).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_WALK_SB,
				new Animation(0.12f, Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho2sb"),
						Assets.atlas.findRegion("romarinhobsb"),
						Assets.atlas.findRegion("romarinhob2sb"),
						Assets.atlas.findRegion("romarinhocsb")
						));
		animationMap.get(KEY_WALK_SB).setPlayMode(Animation.LOOP);
		
		// One frame with a 1 s duration; the frame stays the same for any stateTime.
		animationMap.put(
				KEY_DEAD,
				new Animation(1f, Assets.atlas.findRegion("romarinho morto")));
		
		// Three frames at 0.1 s, not looped, so after 0.3 s each charging variant holds its third
		// frame.
		animationMap.put(
				KEY_CHARGING,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho chute1"),
						Assets.atlas.findRegion("romarinho chute2"),
						Assets.atlas.findRegion("romarinho chute3")
				));
		
		animationMap.put(
				KEY_CHARGING_EGG,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho chute1-ovo"),
						Assets.atlas.findRegion("romarinho chute2-ovo"),
						Assets.atlas.findRegion("romarinho chute3-ovo")
				));
		
		animationMap.put(
				KEY_CHARGING_STONE,
				new Animation(0.1f, Assets.atlas.findRegion("romarinho chute1-pedra"),
						Assets.atlas.findRegion("romarinho chute2-pedra"),
						Assets.atlas.findRegion("romarinho chute3-pedra")
				));
		
		// One frame, shown for as long as the state lasts.
		animationMap.put(
				KEY_SHOOTING,
				new Animation(0.05f, Assets.atlas.findRegion("romarinho chute4")));
		
		// Six frames at 0.16 s give a 0.96 s loop.
		animationMap.put(
				KEY_FANFARRING,
				new Animation(0.16f, 
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb2"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb1"),
						Assets.atlas.findRegion("romarinho emb2"),
						Assets.atlas.findRegion("romarinho emb1")
				));
		animationMap.get(KEY_FANFARRING).setPlayMode(Animation.LOOP);
		
		// 25 frames at 0.16 s make 4.0 s. This is not looped, so it then holds its final frame;
		// the same holds for the variant below.
		animationMap.put(
				KEY_ANGRY,
				new Animation(0.16f, 
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho olhando bola"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho olhando bola"),
					Assets.atlas.findRegion("romarinho olhando bola"),
					Assets.atlas.findRegion("romarinho olhando bola"),
					Assets.atlas.findRegion("romarinho olhando bola"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho piscando"),
					Assets.atlas.findRegion("romarinho piscando"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho piscando"),
					Assets.atlas.findRegion("romarinho piscando"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho"),
					Assets.atlas.findRegion("romarinho piscando"),
					Assets.atlas.findRegion("romarinho piscando")
				));
		
		animationMap.put(
				KEY_ANGRY_SB,
				new Animation(0.16f, 
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb"),
						Assets.atlas.findRegion("romarinho1sb_piscando"),
						Assets.atlas.findRegion("romarinho1sb_piscando")
					));
		
		// Two frames at 0.2 s, looped every 0.4 s.
		animationMap.put(
				KEY_DROP_ROPE,
				new Animation(0.2f, Assets.atlas.findRegion("romarinhocorda2"),
						Assets.atlas.findRegion("romarinhocorda22")
				));
		animationMap.get(KEY_DROP_ROPE).setPlayMode(Animation.LOOP);
		
		animationMap.put(
				KEY_DROP_ROPE_SB,
				new Animation(0.2f, Assets.atlas.findRegion("romarinhocorda2sb"),
						Assets.atlas.findRegion("romarinhocorda22sb")
				));
		animationMap.get(KEY_DROP_ROPE_SB).setPlayMode(Animation.LOOP);
		
		// Four frames at 0.15 s, not looped, so both floating animations hold their fourth frame
		// after 0.6 s.
		animationMap.put(
				KEY_FLOATING_SB,
				new Animation(0.15f, Assets.atlas.findRegion("romario-flutuando-1-sb"),
						Assets.atlas.findRegion("romario-flutuando-2-sb"),
						Assets.atlas.findRegion("romario-flutuando-3-sb"),
						Assets.atlas.findRegion("romario-flutuando-4-sb")
				));
		
		animationMap.put(
				KEY_FLOATING,
				new Animation(0.15f, Assets.atlas.findRegion("romario-flutuando-1"),
						Assets.atlas.findRegion("romario-flutuando-2"),
						Assets.atlas.findRegion("romario-flutuando-3"),
						Assets.atlas.findRegion("romario-flutuando-4")
				));
		
		// Three frames at 0.15 s, not looped. The up animations hold their last frame after 0.45
		// s, and the down ones have a single frame.
		animationMap.put(
				KEY_SWIM_UP,
				new Animation(0.15f, Assets.atlas.findRegion("romarinho-nadando-2"),
						Assets.atlas.findRegion("romarinho-nadando"),
						Assets.atlas.findRegion("romarinho-nadando-2")
				));
		
		animationMap.put(
				KEY_SWIM_DOWN,
				new Animation(0.15f, Assets.atlas.findRegion("romarinho-nadando")
				));
		
		animationMap.put(
				KEY_SWIM_UP_STONE,
				new Animation(0.15f, Assets.atlas.findRegion("romarinho-nadando-pedra-2"),
						Assets.atlas.findRegion("romarinho-nadando-pedra"),
						Assets.atlas.findRegion("romarinho-nadando-pedra-2")
				));
		
		animationMap.put(
				KEY_SWIM_DOWN_STONE,
				new Animation(0.15f, Assets.atlas.findRegion("romarinho-nadando-pedra")
				));
	}

	/**
	 * Sets object.currentFrame and a horizontal pixel offset ix, then lays out object.sprite from
	 * them. ix starts at 0, and branches that don't set it leave the sprite centred exactly on the
	 * bounds.
	 */
	@Override
	public void update(Stage world, GameObject object, float delta) {
		int ix = 0;

		boolean hasTheBall = false;
		boolean hasTheEgg = false;
		boolean showBall = false;
		boolean showEgg = false;
		
		// On the first call, a fixed region is set as the current frame before the state switch
		// runs, and the decoration joins the stage so it can be drawn later.
		if(firstUpdate) {
			object.currentFrame = Assets.atlas.findRegion("bola5");
			world.objects.add(ballAnimation);
			firstUpdate = false;
		}

		// Runs before the state switch, so on any update where the object is on the ground,
		// justDroppedRope is already false when the frame is chosen.
		if(object.onGround) {
			justDroppedRope = false;
		}
		
		// Stops at the first linked object that is a BALL or an EGG. Only one of the two flags can
		// end up true, and whichever comes first in linkedObjects wins.
		for (int i = 0; i < object.linkedObjects.size(); i++) {
			if (object.linkedObjects.get(i).objectType == ObjectType.BALL) {
				hasTheBall = true;
				break;
			}
			
			if(object.linkedObjects.get(i).objectType == ObjectType.EGG) {
				hasTheEgg = true;
				break;
			}
		}

		// The listed states have fixed animation choices. Every other state falls through to the
		// default branch, which chooses from velocity and flags.
		switch (object.state) {
		case AIMING:
			object.currentFrame = animationMap.get(KEY_SHOOT).getKeyFrame(
					object.stateTime);
			
			break;
		case DYING:
			object.currentFrame = animationMap.get(KEY_DEAD).getKeyFrame(
					object.stateTime);
			break;
			
		case SHOOTING:
			object.currentFrame = animationMap.get(KEY_SHOOTING).getKeyFrame(
					object.stateTime);
			break;
			
		// Only the egg changes the charging frames, with a separate set when underwater. With a
		// ball or with nothing linked, the plain charging animation is used.
		case CHARGING:
			if(hasTheEgg) {
				if(object.underwater) {
					object.currentFrame = animationMap.get(KEY_CHARGING_STONE).getKeyFrame(
							object.stateTime);
				} else {
					object.currentFrame = animationMap.get(KEY_CHARGING_EGG).getKeyFrame(
							object.stateTime);
				}
			} else {
				object.currentFrame = animationMap.get(KEY_CHARGING).getKeyFrame(
						object.stateTime);
			}
			
			break;
			
		// Without a ball this state shows the standing loop instead.
		case FANFARRING:
			if(hasTheBall) {
				object.currentFrame = animationMap.get(KEY_FANFARRING).getKeyFrame(
						object.stateTime);
			} else {
				object.currentFrame = animationMap.get(KEY_STAND).getKeyFrame(
						object.stateTime);
			}
			
			break;
		
		// Always uses the swim-up animations, whatever the vertical velocity.
		case SWIMMING: 
			if(hasTheEgg) {
				object.currentFrame = animationMap.get(KEY_SWIM_UP_STONE).getKeyFrame(
						object.stateTime);
			} else {
				object.currentFrame = animationMap.get(KEY_SWIM_UP).getKeyFrame(
						object.stateTime);
			}
			
			break;
		
		case ANGRY:
			if(hasTheBall) {
				object.currentFrame = animationMap.get(KEY_ANGRY).getKeyFrame(
						object.stateTime);
			} else {
				object.currentFrame = animationMap.get(KEY_ANGRY_SB).getKeyFrame(
						object.stateTime);
			}
			
			break;	
			
		case FLOATING:
			if(hasTheBall) {
				object.currentFrame = animationMap.get(KEY_FLOATING).getKeyFrame(
						object.stateTime);
			} else {
				object.currentFrame = animationMap.get(KEY_FLOATING_SB).getKeyFrame(
						object.stateTime);
			}
			
			break;
		
		// The order of checks is: falling, rising, moving sideways, then at rest. Vertical
		// velocity is checked first, so any nonzero y picks a fall or jump frame even while moving
		// sideways.
		default:
			if (object.velocity.y < 0) {
				if (hasTheBall) {
					// After leaving a rope the drop-rope frames show, with the sprite shifted 10
					// px toward the facing direction.
					if(justDroppedRope) {
						object.currentFrame = animationMap.get(KEY_DROP_ROPE)
								.getKeyFrame(object.stateTime);
						if(object.direction == Direction.RIGHT) {
							ix = 10;
						} else {
							ix = -10;
						}
						
						
					} else {
						object.currentFrame = animationMap.get(KEY_FALLING)
								.getKeyFrame(object.stateTime);
					}
					
					
				} else if(hasTheEgg) {
					if(object.underwater) {
						object.currentFrame = animationMap.get(KEY_SWIM_DOWN_STONE)
								.getKeyFrame(object.stateTime);
					} else {
						object.currentFrame = animationMap.get(KEY_FALLING_EGG)
								.getKeyFrame(object.stateTime);
					}
					
				} else {
					if(justDroppedRope) {
						object.currentFrame = animationMap.get(KEY_DROP_ROPE_SB)
								.getKeyFrame(object.stateTime);
						if(object.direction == Direction.RIGHT) {
							ix = 10;
						} else {
							ix = -10;
						}
					} else {
						if(object.underwater) {
							object.currentFrame = animationMap.get(KEY_SWIM_DOWN)
									.getKeyFrame(object.stateTime);
						} else {
							object.currentFrame = animationMap.get(KEY_FALLING_SB)
									.getKeyFrame(object.stateTime);
						}
					}
					
				}
			} else if (object.velocity.y > 0) {
				if (hasTheBall) {
					if(justDroppedRope) {
						object.currentFrame = animationMap.get(KEY_DROP_ROPE)
								.getKeyFrame(object.stateTime);
						if(object.direction == Direction.RIGHT) {
							ix = 10;
						} else {
							ix = -10;
						}
						
					} else {
						if(object.underwater) {
							object.currentFrame = animationMap.get(KEY_SWIM_DOWN)
									.getKeyFrame(object.stateTime);
						} else {
							object.currentFrame = animationMap.get(KEY_JUMP)
									.getKeyFrame(object.stateTime);
						}
					}
					
				} else if(hasTheEgg) {
					object.currentFrame = animationMap.get(KEY_JUMP_EGG)
							.getKeyFrame(object.stateTime);
				} else {
					if(justDroppedRope) {
						object.currentFrame = animationMap.get(KEY_DROP_ROPE_SB)
								.getKeyFrame(object.stateTime);
						if(object.direction == Direction.RIGHT) {
							ix = 10;
						} else {
							ix = -10;
						}
					} else {
						if(object.underwater) {
							object.currentFrame = animationMap.get(KEY_SWIM_DOWN)
									.getKeyFrame(object.stateTime);
						} else {
							object.currentFrame = animationMap.get(KEY_JUMP_SB)
									.getKeyFrame(object.stateTime);
						}
					}
				}
			} else if (Math.abs(object.velocity.x) != 0) {
				// Above 250 units of horizontal speed the run frames are used, otherwise the walk
				// frames. For example, vx = 300 runs and vx = -100 walks.
				if(Math.abs(object.velocity.x) > 250) {
					if (hasTheBall) {
						object.currentFrame = animationMap.get(KEY_RUN)
								.getKeyFrame(object.stateTime);
						// Looks at the tile 3 px beyond the leading edge at the bottom of the
						// bounds. A slopeUp tile when moving right adds 18 px, and a slopeDown
						// tile when moving left subtracts 18 px. A null tile adds nothing.
						if(object.velocity.x > 0) {
							int tx = world.level.getSquareByPixelX(MathUtils
									.round(object.bounds.x
											+ object.bounds.width + 3));
							int ty = world.level.getSquareByPixelY(MathUtils
									.round(object.bounds.y));
							Tile t = world.level.getTileAtSquare(tx, ty);
							if (t != null && t.slopeUp) {
								ix += 18;
							}
						} else {
							int tx = world.level.getSquareByPixelX(MathUtils
									.round(object.bounds.x - 3));
							int ty = world.level.getSquareByPixelY(MathUtils
									.round(object.bounds.y));
							Tile t = world.level.getTileAtSquare(tx, ty);
							if (t != null && t.slopeDown) {
								ix -= 18;
							}
						}
					} else if(hasTheEgg) {
						object.currentFrame = animationMap.get(KEY_RUN_EGG)
								.getKeyFrame(object.stateTime);
					} else {
						// Here the 25 px offset follows the direction field, not the sign of the
						// velocity.
						object.currentFrame = animationMap.get(KEY_RUN_SB)
								.getKeyFrame(object.stateTime);
						if(object.direction == Direction.LEFT){
							ix = -25;
						} else {
							ix = 25;
						}
					}
					
				} else {
				
					// Walking always uses the walk frames without a carried item. A carried ball
					// or egg is drawn as the separate decoration, switched on through showBall or
					// showEgg.
					object.currentFrame = animationMap.get(KEY_WALK_SB).getKeyFrame(
							object.stateTime);
					if(hasTheBall) {
						showBall = true;
					} else if(hasTheEgg) {
						showEgg = true;
						// Underwater with the egg and moving slower than 10, for example vx = 5, a
						// fixed region replaces the walk frame and the decoration stays hidden.
						if(object.underwater) {
							if(Math.abs(object.velocity.x) < 10) {
								object.currentFrame = Assets.atlas.findRegion("romarinho-ss-pedra");
								showEgg = false;
							}
						}
					}
					
					if(object.direction == Direction.RIGHT) {
						ix = 10;
					} else {
						ix = -10;
					}
				}
				
			} else {
				// Hanging at rest sets justDroppedRope. Once vertical velocity becomes nonzero
				// before landing, the falling or rising branches pick the drop-rope frames.
				if (object.hanging) {
					if(hasTheBall) {
						object.currentFrame = Assets.atlas.findRegion("romarinhocorda1");
					} else {
						object.currentFrame = Assets.atlas.findRegion("romarinhocorda1sb");
					}
					if(object.direction == Direction.RIGHT) {
						ix = 10;
					} else {
						ix = -10;
					}
					justDroppedRope = true;
					
				} else {
					// A ball or egg at rest uses still regions, or the blinking loop when holding
					// the ball and not looking up. The choice also depends on lookUp and, for the
					// egg, on underwater.
					if(hasTheBall || hasTheEgg) {
						if(object.direction == Direction.RIGHT) {
							ix = 10;
						} else {
							ix = -10;
						}
						if(object.lookUp) {
							if(hasTheBall) {
								object.currentFrame = Assets.atlas.findRegion("romarinho-olhando-cima");
							} else {
								if(object.underwater) {
									object.currentFrame = Assets.atlas.findRegion("romarinho-olhando-cima-pedra");
								} else {
									object.currentFrame = Assets.atlas.findRegion("romarinho-olhando-cima-ovo");
								}
							}
						} else {
							if(hasTheBall) {
								object.currentFrame = animationMap.get(KEY_STAND_BLINK)
										.getKeyFrame(object.stateTime);
							} else {
								object.currentFrame = Assets.atlas.findRegion("romarinho-ovo");
							}
						}
					} else {
						object.currentFrame = animationMap.get(KEY_STAND).getKeyFrame(
								object.stateTime);
						if(object.direction == Direction.RIGHT){
							ix = 10;
						} else {
							ix = -10;
						}
					}
				
				}
			}
			
			
			break;
		}

		// Centres the region on the centre of the bounds, then adds ix. For example, bounds.x =
		// 100, width = 40, region width 60 and ix = 10 give 100 + 20 - 30 + 10 = 100.
		object.sprite.setRegion(object.currentFrame);

		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f
				- object.currentFrame.getRegionWidth() * 0.5f + ix);
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f
				- object.currentFrame.getRegionHeight() * 0.5f);

		// The sprite is sized to the region's pixel size, so the frame is drawn unscaled.
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()),
				Math.abs(object.currentFrame.getRegionHeight()));
		
		// Hidden on every call, so the decoration is visible only on updates where the walk branch
		// asked for it.
		ballAnimation.visible = false;

		// Resetting the phase and rotation makes the next rolling sequence start from the same
		// position.
		if (!showBall && !showEgg) {
			shiftRotation = 0;
			shiftX = 0;
		} else {
			updateBallAnimation(object, delta, showBall, ix);
		}
	}

	/**
	 * Places, picks and spins the decoration for this update, then tints the player sprite. It
	 * relies on update having already set ix and the object's bounds and direction.
	 */
	protected void updateBallAnimation(GameObject object, float delta,
			boolean showBall, int ix) {
		// Starts from the object's x and 13 px below its y; the side offsets below are added to
		// this.
		ballAnimation.bounds.x = object.bounds.x;
		ballAnimation.bounds.y = object.bounds.y - 13;

		// shiftX rises by 5 per second and wraps at 2. realShiftX folds it into a triangle wave
		// between 0 and 1: shiftX = 1.5 gives realShiftX = 0.5.
		shiftX += 5 * delta;
		shiftX %= 2;
		float realShiftX = shiftX;
		if (shiftX > 1) {
			realShiftX = 2 - shiftX;
		}
		
		// Interpolation.linear.apply(-32, 0, a) equals -32 + 32a. Facing right, x = object x +
		// decoration width + (-32..0); facing left, x = object x - width + (0..32). With
		// realShiftX = 0.5 the offset is -16 on the right and +16 on the left. Rotation runs at
		// 350 degrees per second, with opposite signs for the two directions.
		if (object.direction == Direction.RIGHT) {
			ballAnimation.bounds.x += ballAnimation.bounds.width;
			shiftRotation -= delta * 350;
			ballAnimation.bounds.x += Interpolation.linear.apply(-32, 0,
					realShiftX);
		} else {
			ballAnimation.bounds.x -= ballAnimation.bounds.width;
			shiftRotation += delta * 350;
			ballAnimation.bounds.x -= Interpolation.linear.apply(-32, 0,
					realShiftX);
		}
		
		// Keeps the decoration's draw order one above the object's on every call.
		ballAnimation.drawOrder = object.drawOrder + 1;

		// Shows the ball region when showBall is set. Otherwise it shows the egg, or a stone
		// region when underwater.
		if (showBall) {
			ballAnimation.currentFrame = Assets.atlas.findRegion("bola5");
		} else {
			if(object.underwater) {
				ballAnimation.currentFrame = Assets.atlas.findRegion("stone");
			} else {
				ballAnimation.currentFrame = Assets.atlas.findRegion("ovo");
			}
			
		}
		
		ballAnimation.sprite.setRegion(ballAnimation.currentFrame);
		// Uses the same centring as the player sprite and the same ix, so the decoration shifts
		// together with the player's offset.
		ballAnimation.sprite.setX(ballAnimation.bounds.x
				+ ballAnimation.bounds.width * 0.5f
				- ballAnimation.currentFrame.getRegionWidth() * 0.5f + ix);
		ballAnimation.sprite.setY(ballAnimation.bounds.y
				+ ballAnimation.bounds.height * 0.5f
				- ballAnimation.currentFrame.getRegionHeight() * 0.5f);
		ballAnimation.sprite.setSize(
				Math.abs(ballAnimation.currentFrame.getRegionWidth()),
				Math.abs(ballAnimation.currentFrame.getRegionHeight()));

		ballAnimation.visible = true;
		// The origin is set at the sprite's centre so that setRotation spins it about its middle.
		ballAnimation.sprite.setOrigin(ballAnimation.sprite.getWidth() / 2,
				ballAnimation.sprite.getHeight() / 2);
		
		ballAnimation.sprite.setRotation(shiftRotation);
		
		// This tint is applied only on updates that reach updateBallAnimation. On other updates
		// the player sprite keeps the colour it was last given.
		if (BlockIdGame.invincible) {
			object.sprite.setColor(Color.YELLOW);
		} else {
			object.sprite.setColor(Color.WHITE);
		}
	}

}
