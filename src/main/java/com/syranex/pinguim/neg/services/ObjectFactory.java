/*
 * Builds every kind of game object a stage uses and hands out a unique id to each from one static
 * counter. Most methods only pick a fixed hitbox size per kind and pass the caller's position and
 * options to that entity's constructor. The decoration helpers also set an atlas region, sprite
 * size, sprite position and draw order by hand. The build methods add several objects straight
 * into a Stage's object list. Any method that reads Assets.atlas needs the atlas loaded before it
 * is called.
 */
package com.syranex.pinguim.neg.services;

import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.ParticleObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.components.DisableInTheAbyssComponent;
import com.syranex.pinguim.elements.components.FenceSoundComponent;
import com.syranex.pinguim.elements.components.MacawGeneratorComponent;
import com.syranex.pinguim.elements.components.ShakeComponent;
import com.syranex.pinguim.elements.components.WaterLevelControllerComponent;
import com.syranex.pinguim.elements.components.animations.CageDoorAnimationComponent;
import com.syranex.pinguim.elements.components.animations.WaterPumpAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.BreakableBallCollisionComponent;
import com.syranex.pinguim.entities.Alligator;
import com.syranex.pinguim.entities.Anteater;
import com.syranex.pinguim.entities.BackgroundMonkey;
import com.syranex.pinguim.entities.Ball;
import com.syranex.pinguim.entities.BallBoy;
import com.syranex.pinguim.entities.Bat;
import com.syranex.pinguim.entities.Bee;
import com.syranex.pinguim.entities.BigBall;
import com.syranex.pinguim.entities.BonusMachine;
import com.syranex.pinguim.entities.ButterFly;
import com.syranex.pinguim.entities.Ceni;
import com.syranex.pinguim.entities.CheckPointOjbect;
import com.syranex.pinguim.entities.Chicken;
import com.syranex.pinguim.entities.Coin;
import com.syranex.pinguim.entities.CollectionButtonEntity;
import com.syranex.pinguim.entities.Eel;
import com.syranex.pinguim.entities.Egg;
import com.syranex.pinguim.entities.FallingPlatform;
import com.syranex.pinguim.entities.FlyingBallBoy;
import com.syranex.pinguim.entities.ForceField;
import com.syranex.pinguim.entities.GasTank;
import com.syranex.pinguim.entities.GiantAlligator;
import com.syranex.pinguim.entities.Goal;
import com.syranex.pinguim.entities.HommingBall;
import com.syranex.pinguim.entities.Jellyfish;
import com.syranex.pinguim.entities.JetBallBoy;
import com.syranex.pinguim.entities.Lever;
import com.syranex.pinguim.entities.Macaw;
import com.syranex.pinguim.entities.Monkey;
import com.syranex.pinguim.entities.MovingPlatform;
import com.syranex.pinguim.entities.Pigeon;
import com.syranex.pinguim.entities.Piranha;
import com.syranex.pinguim.entities.PiranhaSlow;
import com.syranex.pinguim.entities.Player;
import com.syranex.pinguim.entities.Possum;
import com.syranex.pinguim.entities.Quark;
import com.syranex.pinguim.entities.Rat;
import com.syranex.pinguim.entities.Reymar;
import com.syranex.pinguim.entities.Ronaldinho;
import com.syranex.pinguim.entities.RonaldinhoDefeated;
import com.syranex.pinguim.entities.Ronaldo;
import com.syranex.pinguim.entities.RonaldoSpring;
import com.syranex.pinguim.entities.Sloth;
import com.syranex.pinguim.entities.Snake;
import com.syranex.pinguim.entities.Spring;
import com.syranex.pinguim.entities.Stone;
import com.syranex.pinguim.entities.SwordFish;
import com.syranex.pinguim.entities.TorpedoFish;
import com.syranex.pinguim.entities.UnderwaterPiranha;
import com.syranex.pinguim.entities.WaterBallBoy;
import com.syranex.pinguim.entities.Whale;
import com.syranex.pinguim.entities.WoodPlatform;
import com.syranex.pinguim.entities.Woodpecker;
import com.syranex.pinguim.entities.Zagallo;

public class ObjectFactory {

	/**
	 * Post-incremented by every factory method, so the first object gets id 0, the next id 1, and
	 * so on. It is shared by all methods here and nothing in this class resets it, so ids keep
	 * growing across stages for the life of the process.
	 */
	private static long sequence = 0;
	
	/**
	 * Generic builder behind all the decoration, wall and switch helpers below, so those objects
	 * draw their ids from the same counter as the typed entities.
	 */
	public static GameObject getObject(ObjectType type, float x, float y, int width, int height){
		return new GameObject(sequence++, type, x, y, width, height);
	}
	
	/**
	 * Each typed getter below fixes the width and height of the hitbox for its kind; here the
	 * player is 50 by 80, and only position comes from the caller.
	 */
	public static Player getPlayer(float x, float y) {
		return new Player(sequence++, x, y, 50, 80);
	}
	
	public static Possum getPossum(float x, float y) {
		return new Possum(sequence++, x, y, 75, 60);
	}
	
	public static Bee getBee(float x, float y) {
		return new Bee(sequence++, x, y, 30, 30);
	}
	
	public static Sloth getSloth(float x, float y) {
		return new Sloth(sequence++, x, y, 90, 110);
	}
	
	public static Monkey getMonkey(float x, float y) {
		return new Monkey(sequence++, x, y, 25, 70);
	}
	
	/**
	 * Same as the two-argument overload, but it passes moveHorizontal through; the other overload
	 * leaves that choice to Monkey's own constructor.
	 */
	public static Monkey getMonkey(float x, float y, boolean moveHorizontal) {
		return new Monkey(sequence++, x, y, 25, 70, moveHorizontal);
	}
	
	public static BackgroundMonkey getBackgroundMonkey(float x, float y) {
		return new BackgroundMonkey(sequence++, x, y, 25, 70);
	}
	
	public static GameObject getAnteater(int x, int y, Direction direction) {
		return new Anteater(sequence++, x, y, 170, 60, direction);
	}
	
	/**
	 * Adds a delay to the Anteater built by the overload above; size and direction handling are
	 * the same.
	 */
	public static GameObject getAnteater(int x, int y, Direction direction, float delay) {
		return new Anteater(sequence++, x, y, 170, 60, direction, delay);
	}
	
	public static Coin getCoin(float x, float y) {
		return new Coin(sequence++, x, y, 30, 30);
	}
	
	/**
	 * The name string is handed to the button entity unchanged, so it must be whatever
	 * CollectionButtonEntity expects to look up.
	 */
	public static CollectionButtonEntity getCollectionButton(float x, float y, String name) {
		return new CollectionButtonEntity(sequence++, x, y, 60, 60, name);
	}
	
	/**
	 * The ball keeps a reference to the given player object, so the caller must pass the live
	 * player rather than a copy.
	 */
	public static Ball getBall(int x, int y, GameObject player) {
		return new Ball(sequence++, x, y, 45, 45, player);
	}
	
	public static Spring getSpring(float x, float y) {
		return new Spring(sequence++, x, y, 70, 40);
	}
	
	/**
	 * Same 70 by 40 spring as the overload above, but with an explicit power; the float overload
	 * leaves power to Spring's default.
	 */
	public static Spring getSpring(int x, int y, int power) {
		return new Spring(sequence++, x, y, 70, 40, power);
	}
	
	/**
	 * Centers the tree image on a small 100 by 20 hitbox, then shifts it 55 left. For x = 0 and a
	 * region 300 wide, sprite x = 0 + 50 - 150 - 55 = -155. The sprite takes the region's own
	 * size, not the hitbox size.
	 */
	public static GameObject getTree(int x, int y){
		GameObject arvore = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 100, 20);
		int offsetX = -55;
		// The region must exist in the atlas, since its width and height are read on the next
		// lines.
		arvore.currentFrame = Assets.atlas.findRegion("arvore");
		arvore.sprite.setRegion(arvore.currentFrame);
		// Draw order 2 puts the tree among the rear layers; higher values in this class, up to 6,
		// are used for things meant to appear in front.
		arvore.drawOrder = 2;
		arvore.sprite.setX(arvore.bounds.x + arvore .bounds.width*0.5f - arvore.currentFrame.getRegionWidth() * 0.5f + offsetX);
		arvore.sprite.setY(arvore.bounds.y + arvore.bounds.height*0.5f - arvore.currentFrame.getRegionHeight() * 0.5f);
		arvore.sprite.setSize(Math.abs(arvore.currentFrame.getRegionWidth()), Math.abs(arvore.currentFrame.getRegionHeight()));
		return arvore;
	} 
	
	/**
	 * Same centering as getTree but with no horizontal shift and a hitbox the size of the whole
	 * palm, 273 by 400.
	 */
	public static GameObject getPalmTree(int x, int y){
		GameObject arvore = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 273, 400);
		arvore.currentFrame = Assets.atlas.findRegion("palmeira");
		arvore.sprite.setRegion(arvore.currentFrame);
		arvore.drawOrder = 2;
		arvore.sprite.setX(arvore.bounds.x + arvore .bounds.width*0.5f - arvore.currentFrame.getRegionWidth() * 0.5f);
		arvore.sprite.setY(arvore.bounds.y + arvore.bounds.height*0.5f - arvore.currentFrame.getRegionHeight() * 0.5f);
		arvore.sprite.setSize(Math.abs(arvore.currentFrame.getRegionWidth()), Math.abs(arvore.currentFrame.getRegionHeight()));
		return arvore;
	} 
	
	/**
	 * Centers the cage image on a 250 by 180 decoration box with no shift, at draw order 2 like
	 * the trees.
	 */
	public static GameObject getDecorationCage(int x, int y){
		GameObject jaula = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 250, 180);
		jaula.currentFrame = Assets.atlas.findRegion("jaula-nova");
		jaula.sprite.setRegion(jaula.currentFrame);
		jaula.drawOrder = 2;
		jaula.sprite.setX(jaula.bounds.x + jaula .bounds.width*0.5f - jaula.currentFrame.getRegionWidth() * 0.5f);
		jaula.sprite.setY(jaula.bounds.y + jaula.bounds.height*0.5f - jaula.currentFrame.getRegionHeight() * 0.5f);
		jaula.sprite.setSize(Math.abs(jaula.currentFrame.getRegionWidth()), Math.abs(jaula.currentFrame.getRegionHeight()));
		return jaula;
	}
	
	/**
	 * Unlike the other decorations, the sprite is stretched to the 554 by 580 bounds instead of
	 * keeping the region's natural size, so the image scales if the region differs.
	 */
	public static GameObject getCastle(int x, int y) {
		GameObject castle = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 554, 580);
		castle.currentFrame = Assets.atlas.findRegion("castle");
		castle.sprite.setRegion(castle.currentFrame);
		castle.drawOrder = 2;
		castle.sprite.setBounds(castle.bounds.x, castle.bounds.y, castle.bounds.width, castle.bounds.height);
		return castle;
	}
	
	/**
	 * All path values go straight to MovingPlatform; width and height are free here, unlike most
	 * getters, which fix them.
	 */
	public static MovingPlatform getMovingPlatform(float x, float y, float width, float height, int originX, int originY, int endX, int endY) {
		return new MovingPlatform(sequence++, x, y, width, height, originX, originY, endX, endY);
	}
	
	/**
	 * timeToFall is passed unchanged; what it measures is up to FallingPlatform.
	 */
	public static FallingPlatform getFallingPlatform(float x, float y, float width, float height, float timeToFall) {
		return new FallingPlatform(sequence++, x, y, width, height, timeToFall);
	}
	
	/**
	 * Default particle box is 10 by 10; use the other overload when the particle needs a real
	 * footprint.
	 */
	public static ParticleObject getParticle(float x, float y, String filename) {
		return new ParticleObject(sequence++, ObjectType.DECORATION, x, y, 10, 10, filename);
	}
	
	public static ParticleObject getParticle(float x, float y, int width, int height, String filename) {
		return new ParticleObject(sequence++, ObjectType.DECORATION, x, y, width, height, filename);
	}
	
	/**
	 * Adds six objects to the stage in this order: back of the cage, front of the cage, two
	 * invisible walls, the door and a sign. offsetX shifts everything but the top wall 15 left, so
	 * for x = 100 the inner image starts at 155, the left wall at 85, the door at 495 and the sign
	 * at 525.
	 */
	public static void buildCage(Stage world, int x, int y) {
		int offsetX = -15;
		GameObject cageInside = ObjectFactory.getObject(ObjectType.DECORATION, x+offsetX+70, y+16, 410, 410);
		// Draw order 3 keeps the inner image behind the door (5) and behind the outer image and
		// sign (6), so whatever is caged appears between them.
		cageInside.drawOrder = 3;
		cageInside.currentFrame = Assets.atlas.findRegion("cage-inside");
		cageInside.sprite.setRegion(Assets.atlas.findRegion("cage-inside"));
		cageInside.sprite.setSize(Math.abs(cageInside.currentFrame.getRegionWidth()), Math.abs(cageInside.currentFrame.getRegionHeight()));
		cageInside.sprite.setPosition(cageInside.bounds.x, cageInside.bounds.y);
		world.objects.add(cageInside);
		
		GameObject cageOutside = ObjectFactory.getObject(ObjectType.DECORATION, x+offsetX, y, 410, 410);
		cageOutside.drawOrder = 6;
		cageOutside.currentFrame = Assets.atlas.findRegion("cage-outside");
		cageOutside.sprite.setRegion(Assets.atlas.findRegion("cage-outside"));
		cageOutside.sprite.setSize(Math.abs(cageOutside.currentFrame.getRegionWidth()), Math.abs(cageOutside.currentFrame.getRegionHeight()));
		// The outer sprite is drawn 5 left and 60 below its bounds, so its image reaches below the
		// cage's base.
		cageOutside.sprite.setPosition(cageOutside.bounds.x - 5, cageOutside.bounds.y - 60);
		world.objects.add(cageOutside);
		
		// The left wall and the roof are invisible obstacles: they block movement but draw
		// nothing, so the cage images carry the look.
		GameObject leftWall = ObjectFactory.getObject(ObjectType.OBSTACLE, x+offsetX, y, 75, 410);
		leftWall.visible = false;
		world.objects.add(leftWall);
		// The roof sits 25 below the top of the 410-high box (y + 385) and, unlike the other
		// parts, starts at x with no offset.
		GameObject top = ObjectFactory.getObject(ObjectType.OBSTACLE, x, y+410-25, 410, 25);
		top.visible = false;
		world.objects.add(top);
		
		// The door sits at the right edge of the 410-wide cage, 30 above its base, and is the only
		// part carrying behavior components.
		GameObject cageDoor = getCageDoor(x+offsetX+410, y+30);
		world.objects.add(cageDoor);
		
		// The sign stands 30 right of the door and starts 100 below the cage's base.
		GameObject sign = ObjectFactory.getObject(ObjectType.DECORATION, x+offsetX+410+30, y-100, 50, 150);
		sign.currentFrame = Assets.atlas.findRegion("cage-sign");
		sign.sprite.setRegion(Assets.atlas.findRegion("cage-sign"));
		sign.sprite.setSize(Math.abs(sign.currentFrame.getRegionWidth()), Math.abs(sign.currentFrame.getRegionHeight()));
		sign.sprite.setPosition(sign.bounds.x, sign.bounds.y);
		sign.drawOrder = 6;
		world.objects.add(sign);
	}

	/**
	 * Adds only a door, for stages that place a breakable door without the rest of the cage.
	 */
	public static void buildCageDoor(Stage world, int x, int y) {
		GameObject cageDoor = getCageDoor(x, y);
		world.objects.add(cageDoor);
	}

	/**
	 * The door is a 25 by 300 obstacle, so it blocks movement until its components change that.
	 * Components are appended in the order written; anything that walks componentList sees them in
	 * that order.
	 */
	public static GameObject getCageDoor(int x, int y) {
		GameObject cageDoor = ObjectFactory.getObject(ObjectType.OBSTACLE, x, y, 25, 300);
		cageDoor.drawOrder = 5;
		cageDoor.componentList.add(new BreakableBallCollisionComponent());
		cageDoor.componentList.add(new DisableInTheAbyssComponent());
		cageDoor.componentList.add(new ShakeComponent());
		cageDoor.componentList.add(new FenceSoundComponent());
		cageDoor.componentList.add(new CageDoorAnimationComponent());
		return cageDoor;
	}
	
	public static Lever getLever(int lx, int ly) {
		return new Lever(sequence++, lx, ly, 80, 50);
	}
	
	/**
	 * Passes a platform object to Lever; the overload above builds a lever with no linked
	 * platform.
	 */
	public static Lever getLever(int lx, int ly, GameObject movingPlatform) {
		return new Lever(sequence++, lx, ly, 80, 50, movingPlatform);
	}

	public static GameObject getBallBoy(int x, int y) {
		return new BallBoy(sequence++, x, y, 45, 82);
	}

	public static Zagallo getZagallo(int x, int y) {
		return new Zagallo(sequence++, x, y, 60, 100);
	}

	public static GameObject getRonaldo(int x, int y) {
		return new Ronaldo(sequence++, x, y, 80, 130);
	}

	public static GameObject getRonaldinho(int x, int y) {
		return new Ronaldinho(sequence++, x, y, 65, 175);
	}
	
	public static GameObject getRonaldoSpring(int x, int y) {
		return new RonaldoSpring(sequence++, x, y, 80, 130);
	}

	/**
	 * Only x, y and range reach FlyingBallBoy; the size is fixed at 80 by 150.
	 */
	public static GameObject getFlyingBallBoy(int x, int y, int i, int j, int range) {
		return new FlyingBallBoy(sequence++, x, y, 80, 150, range);
	}

	public static GameObject getWaterBallBoy(int x, int y, int range) {
		return new WaterBallBoy(sequence++, x, y, 80, 150, range);
	}
	
	public static GameObject getJetBallBoy(int x, int y) {
		return new JetBallBoy(sequence++, x, y, 80, 150);
	}

	public static GameObject getGasTank(int x, int y) {
		return new GasTank(sequence++, x, y, 20, 85);
	}

	public static GameObject getMacaw(int x, int y) {
		return new Macaw(sequence++, x, y, 90, 40);
	}

	/**
	 * The checkpoint's bounds are only 1 by 1, so it occupies a single point at (x, y).
	 */
	public static GameObject getCheckPoint(int x, int y) {
		return new CheckPointOjbect(sequence++, x, y, 1, 1);
	}
	
	public static GameObject getPigeon(int x, int y) {
		return new Pigeon(sequence++, x, y, 30, 30);
	}

	/**
	 * Adds two objects: the board from "help-sign" at draw order 1, then the picture named by
	 * image 64 higher at draw order 2, so the picture draws over the board. image must name a
	 * region in the atlas, since its width and height are read right away.
	 */
	public static void buildHelpSign(Stage world, int x, int y, String image) {
		GameObject sign = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 256, 192);
		sign.currentFrame = Assets.atlas.findRegion("help-sign");
		sign.sprite.setRegion(sign.currentFrame);
		// Sprite size comes from the region, not from the 256 by 192 bounds, so a region of
		// another size does not match the hitbox.
		sign.sprite.setSize(Math.abs(sign.currentFrame.getRegionWidth()), Math.abs(sign.currentFrame.getRegionHeight()));
		sign.sprite.setPosition(sign.bounds.x, sign.bounds.y);
		sign.drawOrder = 1;
		world.objects.add(sign);
		
		GameObject signPaint = ObjectFactory.getObject(ObjectType.DECORATION, x, y+64, 256, 128);
		signPaint.currentFrame = Assets.atlas.findRegion(image);
		signPaint.sprite.setRegion(signPaint.currentFrame);
		signPaint.sprite.setSize(Math.abs(signPaint.currentFrame.getRegionWidth()), Math.abs(signPaint.currentFrame.getRegionHeight()));
		signPaint.sprite.setPosition(signPaint.bounds.x, signPaint.bounds.y);
		signPaint.drawOrder = 2;
		world.objects.add(signPaint);
	}

	public static GameObject getWoodPlatform(int x, int y) {
		return new WoodPlatform(sequence++, x, y, 32, 20);
	}

	public static GameObject getWoodpecker(int x, int y, float time) {
		return new Woodpecker(sequence++, x, y, 60, 90, time);
	}

	/**
	 * silent and next go to Goal unchanged; the 20 by 200 box makes it a tall, thin trigger.
	 */
	public static GameObject getGoal(int x, int y, boolean silent, String next) {
		return new Goal(sequence++, x, y, 20, 200, silent, next);
	}

	public static GameObject getButterfly(int x, int y) {
		return new ButterFly(sequence++, x, y, 5, 5);
	}

	public static GameObject getQuark(int x, int y) {
		return new Quark(sequence++, x, y, 120, 120);
	}

	/**
	 * Like getBall, the egg keeps a reference to the player object passed in.
	 */
	public static GameObject getEgg(float x, float y, GameObject player) {
		return new Egg(sequence++, x, y, 45, 45, player);
	}

	public static GameObject getChicken(int x, int y) {
		return new Chicken(sequence++, x, y, 96, 120);
	}

	public static GameObject getCeni(int x, int y) {
		return new Ceni(sequence++, x, y, 160, 50);
	}
	
	/**
	 * An invisible 10 by 10 decoration that exists only to carry its component, so placing it has
	 * effects even though nothing is drawn.
	 */
	public static GameObject getMacawGenerator(int x, int y) {
		GameObject mg = new GameObject(sequence++, ObjectType.DECORATION, x, y, 10, 10);
		mg.visible = false;
		mg.componentList.add(new MacawGeneratorComponent());
		return mg;
	}
	
	/**
	 * The water body always starts at the world origin (0, 0); only its width and height come from
	 * the caller. Draw order 6 puts it in front of most scenery.
	 */
	public static GameObject getWater(int width, int height) {
		GameObject water = new GameObject(sequence++, ObjectType.WATER, 0, 0, width, height);
		water.drawOrder = 6;
		return water;
	}

	public static GameObject getReymar(int x, int y) {
		return new Reymar(sequence++, x, y, 20, 160);
	}

	public static GameObject getSwordFish(int x, int y) {
		return new SwordFish(sequence++, x, y, 205, 35);
	}
	
	public static GameObject getTorpedoFish(int x, int y) {
		return new TorpedoFish(sequence++, x, y, 205, 35);
	}

	public static GameObject getJellyFish(int x, int y) {
		return new Jellyfish(sequence++, x, y, 90, 80);
	}

	/**
	 * Both timing values go straight to Alligator; their meaning is defined there.
	 */
	public static GameObject getAlligator(int x, int y, float initialTime, float attackTime) {
		return new Alligator(sequence++, x, y, 60, 30, initialTime, attackTime);
	}

	public static GameObject getEel(int x, int y) {
		return new Eel(sequence++, x, y, 180, 64);
	}
	
	/**
	 * Like getBall, the stone keeps a reference to the player object passed in.
	 */
	public static GameObject getStone(int x, int y, GameObject player) {
		return new Stone(sequence++, x, y, 45, 45, player);
	}
	
	public static GameObject getWhale(int x, int y) {
		return new Whale(sequence++, x, y, 770, 330);
	}
	
	public static GameObject getPiranha(float x, float y) {
		return new Piranha(sequence++, x, y, 80, 150);
	}
	
	public static GameObject getPiranhaSlow(float x, float y) {
		return new PiranhaSlow(sequence++, x, y, 80, 150);
	}
	
	public static UnderwaterPiranha getUnderwaterPiranha(float x, float y) {
		return new UnderwaterPiranha(sequence++, x, y, 90, 80);
	}

	public static GameObject getBat(int x, int y) {
		return new Bat(sequence++, x, y, 70, 60);
	}
	
	/**
	 * The rat is handed two existing objects, source and destiny, which the caller must have built
	 * first.
	 */
	public static GameObject getRat(int x, int y, GameObject source, GameObject destiny) {
		return new Rat(sequence++, x, y, 60, 40, source, destiny);
	}
	
	public static GameObject getSnake(int x, int y) {
		return new Snake(sequence++, x, y, 60, 60);
	}

	public static GameObject getGiantAlligator(int x, int y) {
		return new GiantAlligator(sequence++, x, y, 500, 200);
	}

	/**
	 * The name string is passed unchanged to BonusMachine; the 140 by 20 box is wide and flat.
	 */
	public static GameObject getBonusMachine(int x, int y, String name) {
		return new BonusMachine(sequence++, x, y, 140, 20, name);
	}

	/**
	 * Centers the fence image on a 240 by 80 decoration box; offsetX is zero, so there is no
	 * shift, and draw order 3 puts it in the middle layers.
	 */
	public static GameObject getFence(int x, int y) {
		GameObject fence = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 240, 80);
		int offsetX = 0;
		fence.currentFrame = Assets.atlas.findRegion("grade12");
		fence.sprite.setRegion(fence.currentFrame);
		fence.drawOrder = 3;
		fence.sprite.setX(fence.bounds.x + fence .bounds.width*0.5f - fence.currentFrame.getRegionWidth() * 0.5f + offsetX);
		fence.sprite.setY(fence.bounds.y + fence.bounds.height*0.5f - fence.currentFrame.getRegionHeight() * 0.5f);
		fence.sprite.setSize(Math.abs(fence.currentFrame.getRegionWidth()), Math.abs(fence.currentFrame.getRegionHeight()));
		return fence;
	}

	/**
	 * Same centering as getFence but with another region, a 125 by 110 box and draw order 6, so
	 * the rail draws in front of most objects.
	 */
	public static GameObject getRail(int x, int y) {
		GameObject fence = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 125, 110);
		int offsetX = 0;
		fence.currentFrame = Assets.atlas.findRegion("grade5");
		fence.sprite.setRegion(fence.currentFrame);
		fence.drawOrder = 6;
		fence.sprite.setX(fence.bounds.x + fence .bounds.width*0.5f - fence.currentFrame.getRegionWidth() * 0.5f + offsetX);
		fence.sprite.setY(fence.bounds.y + fence.bounds.height*0.5f - fence.currentFrame.getRegionHeight() * 0.5f);
		fence.sprite.setSize(Math.abs(fence.currentFrame.getRegionWidth()), Math.abs(fence.currentFrame.getRegionHeight()));
		return fence;
	}
	
	/**
	 * The only fence piece built as an obstacle: a 17-wide post that blocks movement, drawn at
	 * order 6 like the rail.
	 */
	public static GameObject getRailEnd(int x, int y) {
		GameObject fence = ObjectFactory.getObject(ObjectType.OBSTACLE, x, y, 17, 110);
		int offsetX = 0;
		fence.currentFrame = Assets.atlas.findRegion("grade-obstaculo");
		fence.sprite.setRegion(fence.currentFrame);
		fence.drawOrder = 6;
		fence.sprite.setX(fence.bounds.x + fence .bounds.width*0.5f - fence.currentFrame.getRegionWidth() * 0.5f + offsetX);
		fence.sprite.setY(fence.bounds.y + fence.bounds.height*0.5f - fence.currentFrame.getRegionHeight() * 0.5f);
		fence.sprite.setSize(Math.abs(fence.currentFrame.getRegionWidth()), Math.abs(fence.currentFrame.getRegionHeight()));
		return fence;
	}

	/**
	 * Same centering with a 156 by 130 box and draw order 1, the rearmost layer used in this
	 * class.
	 */
	public static GameObject getDecorationCageSmall(int x, int y) {
		GameObject fence = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 156, 130);
		int offsetX = 0;
		fence.currentFrame = Assets.atlas.findRegion("grade4");
		fence.sprite.setRegion(fence.currentFrame);
		fence.drawOrder = 1;
		fence.sprite.setX(fence.bounds.x + fence .bounds.width*0.5f - fence.currentFrame.getRegionWidth() * 0.5f + offsetX);
		fence.sprite.setY(fence.bounds.y + fence.bounds.height*0.5f - fence.currentFrame.getRegionHeight() * 0.5f);
		fence.sprite.setSize(Math.abs(fence.currentFrame.getRegionWidth()), Math.abs(fence.currentFrame.getRegionHeight()));
		return fence;
	}
	
	/**
	 * Larger version of the cage decoration above, 228 by 186, also at draw order 1.
	 */
	public static GameObject getDecorationCageBig(int x, int y) {
		GameObject fence = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 228, 186);
		int offsetX = 0;
		fence.currentFrame = Assets.atlas.findRegion("grade3");
		fence.sprite.setRegion(fence.currentFrame);
		fence.drawOrder = 1;
		fence.sprite.setX(fence.bounds.x + fence .bounds.width*0.5f - fence.currentFrame.getRegionWidth() * 0.5f + offsetX);
		fence.sprite.setY(fence.bounds.y + fence.bounds.height*0.5f - fence.currentFrame.getRegionHeight() * 0.5f);
		fence.sprite.setSize(Math.abs(fence.currentFrame.getRegionWidth()), Math.abs(fence.currentFrame.getRegionHeight()));
		return fence;
	}

	/**
	 * height is passed only to the water-level component; the 50 by 50 switch itself is a plain
	 * decoration that draws no region set here.
	 */
	public static GameObject getWaterSwitch(int x, int y, int height) {
		GameObject waterSwitch = getObject(ObjectType.DECORATION, x, y, 50, 50);
		waterSwitch.componentList.add(new WaterLevelControllerComponent(height));
		waterSwitch.componentList.add(new WaterPumpAnimationComponent());
		return waterSwitch;
	}

	public static GameObject getRonaldinhoEnding(int x, int y) {
		return new RonaldinhoDefeated(sequence++, x, y, 171, 97);
	}

	public static GameObject getHommingBall(int x, int y) {
		return new HommingBall(sequence++, x, y, 40, 40);
	}

	/**
	 * The force field is sized by a radius instead of a width and height.
	 */
	public static GameObject getForceField(int x, int y, int radius) {
		return new ForceField(sequence++, x, y, radius);
	}
	
	/**
	 * source is dereferenced to read its direction, so it must not be null. The ball is 200 by
	 * 200; both branches move bounds.x 40 left of where the constructor put it, and only the speed
	 * sign differs.
	 */
	public static GameObject getBigBall(int x, int y, GameObject source) {
		BigBall bb = new BigBall(sequence++, x, y, 200, 200, source);
		// LEFT gives velocity.x -150; any other direction, not only RIGHT, gives +150. For a
		// source facing left with x = 1000, bounds.x becomes 960 and the ball moves left at 150.
		if (source.direction == Direction.LEFT) {
			bb.bounds.x -= 40;
			bb.velocity.x = -150;
		}else {
			bb.bounds.x -= 40;
			bb.velocity.x = 150;
		}
		
		return bb;
	}
}
