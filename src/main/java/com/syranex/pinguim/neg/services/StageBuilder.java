/*
 * Reads a stage description from an XML level file and turns it into a populated Stage: global
 * settings first (music, label, last-stage flag, up to four background layers, gravity), then
 * every child of the objects element, and then the optional foregroundobjects and
 * backgroundobjects sections. Each recognised tag name is parsed for its attributes, built through
 * ObjectFactory or a bare GameObject, given behaviour components, and appended to the matching
 * list on the Stage. Several tags depend on state built earlier in the same pass, notably
 * world.player and world.level, so the order of elements in the file matters. The setSprite and
 * getMovingPlatform helpers hold the sprite-centering and platform-parsing logic shared by many
 * tags.
 */
package com.syranex.pinguim.neg.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.BlockIdGame;
import com.syranex.pinguim.assets.Assets;
import com.syranex.pinguim.automoves.AutoMoveFactory;
import com.syranex.pinguim.automoves.AutoMoveScript;
import com.syranex.pinguim.elements.Direction;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.background.Background;
import com.syranex.pinguim.elements.components.AngryTriggerComponent;
import com.syranex.pinguim.elements.components.AutoMoveComponent;
import com.syranex.pinguim.elements.components.BalloonGeneratorComponent;
import com.syranex.pinguim.elements.components.CascadeKillComponent;
import com.syranex.pinguim.elements.components.CeniRideTriggerComponent;
import com.syranex.pinguim.elements.components.ChangeBackgroundColorTriggerComponent;
import com.syranex.pinguim.elements.components.DestroySewerTriggerComponent;
import com.syranex.pinguim.elements.components.DialogTriggerComponent;
import com.syranex.pinguim.elements.components.FollowRotationComponent;
import com.syranex.pinguim.elements.components.FreezeCameraComponent;
import com.syranex.pinguim.elements.components.GenerateKeeperGuardsComponent;
import com.syranex.pinguim.elements.components.GiantBubbleGeneratorComponent;
import com.syranex.pinguim.elements.components.GoalComponent;
import com.syranex.pinguim.elements.components.KeepSpriteBoundsComponent;
import com.syranex.pinguim.elements.components.LeverTooltipComponent;
import com.syranex.pinguim.elements.components.OverthrowComponent;
import com.syranex.pinguim.elements.components.PiranhaFakeShieldComponent;
import com.syranex.pinguim.elements.components.PiranhaShieldComponent;
import com.syranex.pinguim.elements.components.RainComponent;
import com.syranex.pinguim.elements.components.RatSourceHoleComponent;
import com.syranex.pinguim.elements.components.ReymarPiranhaIntroComponent;
import com.syranex.pinguim.elements.components.ThrowMapComponent;
import com.syranex.pinguim.elements.components.ThunderColorComponent;
import com.syranex.pinguim.elements.components.TimeMoveCameraComponent;
import com.syranex.pinguim.elements.components.UpCloudComponent;
import com.syranex.pinguim.elements.components.WaterComponent;
import com.syranex.pinguim.elements.components.animations.AnthillAnimationComponent;
import com.syranex.pinguim.elements.components.animations.CeniAttackAnimationComponent;
import com.syranex.pinguim.elements.components.animations.GoalFlagAnimationComponent;
import com.syranex.pinguim.elements.components.animations.MapScrollAnimationComponent;
import com.syranex.pinguim.elements.components.animations.PlatformAnimationComponent;
import com.syranex.pinguim.elements.components.animations.RainAnimationComponent;
import com.syranex.pinguim.elements.components.animations.ReymarSwimAnimationComponent;
import com.syranex.pinguim.elements.components.animations.SeaweedAnimationComponent;
import com.syranex.pinguim.elements.components.animations.WaterAnimationComponent;
import com.syranex.pinguim.elements.components.collisions.BreakableBallCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.CheckSlopesComponent;
import com.syranex.pinguim.elements.components.collisions.ComplexMapCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;
import com.syranex.pinguim.elements.components.collisions.ObstacleCollisionComponent;
import com.syranex.pinguim.elements.components.physics.AccelerationComponent;
import com.syranex.pinguim.elements.components.physics.GravityComponent;
import com.syranex.pinguim.elements.components.physics.PositionComponent;
import com.syranex.pinguim.entities.Lever;
import com.syranex.pinguim.entities.Player;
import com.syranex.pinguim.entities.Zagallo;
import com.syranex.pinguim.neg.services.camera.CameraChamber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields; the Stage being built is the only state carried from
 * tag to tag, apart from the static flags read and written on BlockIdGame.
 */
public class StageBuilder {
	
	/**
	 * Builds a complete Stage for the given level key by parsing the XML file and running the tag
	 * handlers described below; the key also becomes the Stage's first constructor argument and
	 * the default next stage for closestage elements. Attributes read with getAttribute(name) and
	 * no default are required: libGDX throws when they are absent, and Integer.parseInt or
	 * Float.parseFloat throws when their text is not a number, so a malformed level fails during
	 * loading rather than producing a half-built stage.
	 */
	public static Stage getStage(String filename) {
		// This static flag is written before it is read, so any later code that checks
		// BlockIdGame.getLevelsFromInternal sees true once a stage has been loaded this way.
		BlockIdGame.getLevelsFromInternal = true;
		XmlReader reader = new XmlReader();
		XmlReader.Element element = null;
		String path;
		if (BlockIdGame.runningAndroid) {
			path = "data/levels/world/android/objects/";
		} else {
			path = "data/levels/world/android/objects/";
		}
		// The file looked up is the objects folder joined with the key and ".xml"; for example the
		// key "stage1" resolves to data/levels/world/android/objects/stage1.xml.
		try {
			// Because the flag was set to true a few lines above, the internal-files branch is the
			// one taken here; the local-files branch reads the same relative path from local
			// storage.
			if (BlockIdGame.getLevelsFromInternal) {
				element = reader.parse(Gdx.files.internal(path + filename + ".xml"));
			} else {
				element = reader.parse(Gdx.files.local(path + filename + ".xml"));
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The root element's filename attribute is passed alongside the key; the code further down
		// reads world.level for tile sizes, so it relies on the Stage being set up from these two
		// values.
		Stage world = new Stage(filename,  element.getAttribute("filename"));
		
		// The music child element and its name attribute are required; getChildByName returns null
		// when the child is missing, and the getAttribute call would then fail.
		world.musicName = element.getChildByName("music").getAttribute("name");
		if (element.getAttributes().containsKey("label")) {
			world.label = element.getAttribute("label");
		}
		// Only the exact text "true" marks the last stage; any other value, or no attribute,
		// leaves lastStage at whatever the Stage already holds.
		if (element.getAttributes().containsKey("last")) {
			if("true".equals(element.getAttribute("last"))) {
				world.lastStage = true;
			}
		}
		// A Background object is created only when this element exists; its colour channels are
		// stored as floats divided by 10, so r="5" becomes 0.5 and r="10" becomes 1.0.
		if (element.getChildByName("background") != null) {
			world.background = new Background();
			world.background.filenameA = element.getChildByName("background").getAttribute("name");
			world.background.r = Float.parseFloat(element.getChildByName("background").getAttribute("r")) / 10.0f;
			world.background.g = Float.parseFloat(element.getChildByName("background").getAttribute("g")) / 10.0f;
			world.background.b = Float.parseFloat(element.getChildByName("background").getAttribute("b")) / 10.0f;
			// Only the exact value "vertical" switches the background to vertical; any other
			// orientation text is ignored.
			if (element.getChildByName("background").getAttributes().containsKey("orientation")) {
				if("vertical".equals(element.getChildByName("background").getAttribute("orientation"))) {
					world.background.vertical = true;
				}
			}
			// repA and divA are optional floats and stay at their Background defaults when
			// missing.
			if (element.getChildByName("background").getAttributes().containsKey("repA")) {
				world.background.repetitionsA =  Float.parseFloat(element.getChildByName("background").getAttribute("repA"));
			}
			if (element.getChildByName("background").getAttributes().containsKey("divA")) {
				world.background.divA =  Float.parseFloat(element.getChildByName("background").getAttribute("divA"));
			}
		}
		
		// The extra layers B, C and D write into world.background, so they expect the background
		// element above to have created it.
		if (element.getChildByName("background-b") != null) {
			world.background.filenameB = element.getChildByName("background-b").getAttribute("name");
			// shiftY and the repetition count are optional per layer; layer B uses repB and layer
			// C uses repC.
			if (element.getChildByName("background-b").getAttributes().containsKey("shiftY")) {
				world.background.shiftYB = Float.parseFloat(element.getChildByName("background-b").getAttribute("shiftY"));
			}
			if (element.getChildByName("background-b").getAttributes().containsKey("repB")) {
				world.background.repetitionsB =  Float.parseFloat(element.getChildByName("background-b").getAttribute("repB"));
			}
			
		}
		if (element.getChildByName("background-c") != null) {
			world.background.filenameC = element.getChildByName("background-c").getAttribute("name");
			if (element.getChildByName("background-c").getAttributes().containsKey("shiftY")) {
				world.background.shiftYC = Float.parseFloat(element.getChildByName("background-c").getAttribute("shiftY"));
			}
			if (element.getChildByName("background-c").getAttributes().containsKey("repC")) {
				world.background.repetitionsC =  Float.parseFloat(element.getChildByName("background-c").getAttribute("repC"));
			}
		}
		if (element.getChildByName("background-d") != null) {
			world.background.filenameD = element.getChildByName("background-d").getAttribute("name");
			if (element.getChildByName("background-d").getAttributes().containsKey("shiftY")) {
				world.background.shiftYD = Float.parseFloat(element.getChildByName("background-d").getAttribute("shiftY"));
			}
			// Only the presence of the full attribute is checked; full="false" still sets fullD to
			// true.
			if (element.getChildByName("background-d").getAttributes().containsKey("full")) {
				world.background.fullD = true;
			}	
		}
		
		
		// The gravity value is a float read from the value attribute; without this element
		// world.gravity keeps its Stage default.
		if (element.getChildByName("gravity") != null) {
			world.gravity = Float.parseFloat(element.getChildByName("gravity").getAttribute("value"));
		}

		// Every child of objects is compared against each tag name in turn through separate if
		// blocks; the names are all distinct, so a child builds at most one kind of object, and
		// unknown tag names are skipped. The objects element itself is required, since
		// getChildCount is called on it directly.
		XmlReader.Element objects = element.getChildByName("objects");
		for(int i=0; i < objects.getChildCount(); i++){
			
			// The player is added to the object list and also stored as world.player, which later
			// handlers such as stone and ball read, so those elements only see this player when
			// they come after it in the file.
			if("player".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				Player player = ObjectFactory.getPlayer(x, y);
				
				world.objects.add(player);
				world.player = player;
			}	
			
			// This handler also overwrites world.player, so if both player and ronaldinhoplayer
			// elements appear, the one later in the file becomes world.player while both stay in
			// the object list.
			if("ronaldinhoplayer".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject player = ObjectFactory.getRonaldinhoEnding(x, y);
				
				world.objects.add(player);
				world.player = player;
			}
			
			
			if("zagallo".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				Zagallo zagallo = ObjectFactory.getZagallo(x, y);
				
				world.objects.add(zagallo);
			}	
						
			
			// The delay is given in milliseconds and stored in seconds, so delay="2500" becomes
			// 2.5; triggerX is passed unchanged to ThrowMapComponent together with a scroll
			// animation on the same 40 by 40 item.
			if("throwmap".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				float delay = Float.parseFloat(objects.getChild(i).getAttribute("delay")) / 1000.0f;
				int triggerX = Integer.parseInt(objects.getChild(i).getAttribute("triggerX"));
				
				
				GameObject map = ObjectFactory.getObject(ObjectType.ITEM, x, y, 40, 40);
				map.componentList.add(new ThrowMapComponent(triggerX, delay));
				map.componentList.add(new MapScrollAnimationComponent());
				
				world.objects.add(map);
			}	
			
			// A fence element expands into size fence pieces laid side by side; draw-order is
			// optional and is applied to every piece only when present, otherwise each piece keeps
			// the order set by ObjectFactory.
			if("fence".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int size = Integer.parseInt(objects.getChild(i).getAttribute("size"));
				boolean hasDrawOrder = objects.getChild(i).getAttributes().containsKey("draw-order");
				int drawOrder = 0;
				if(hasDrawOrder) {
					drawOrder = Integer.parseInt(objects.getChild(i).getAttribute("draw-order"));
				}
				
				// Pieces are spaced 240 units apart from x: with x=100 and size=3 they land at
				// 100, 340 and 580; size 0 or negative adds no piece.
				for (int aux=0; aux < size; aux++) {
					GameObject fence = ObjectFactory.getFence(aux*240+x, y);
					if(hasDrawOrder) {
						fence.drawOrder = drawOrder;
					}
					world.objects.add(fence);
				}

			}	
			
			// Rails repeat the same pattern with a 125-unit step, so x=0 and size=4 gives pieces
			// at 0, 125, 250 and 375.
			if("rail".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int size = Integer.parseInt(objects.getChild(i).getAttribute("size"));
				
				for (int aux=0; aux < size; aux++) {
					world.objects.add(ObjectFactory.getRail(aux*125+x, y));
				}

			}
			if("railend".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getRailEnd(x, y));
			}
			
			if("decorationcagesmall".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getDecorationCageSmall(x, y));
			}
			if("decorationcagebig".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getDecorationCageBig(x, y));
			}
			if("possum".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getPossum(x, y));
			}	
			
			if("pigeon".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getPigeon(x, y));
			}	
			
			if("bee".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getBee(x, y));
			}
			
			if("sloth".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getSloth(x, y));
			}
			
			if("monkey".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getMonkey(x, y));
			}
			
			// The optional time attribute is parsed as an integer and widened to float, so "3"
			// gives 3.0; when absent the woodpecker gets 2.0.
			if("woodpecker".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				float time = 2.0f;
				
				if(objects.getChild(i).getAttributes().containsKey("time")) {
					time = Integer.parseInt(objects.getChild(i).getAttribute("time"));
				}
				
				
				GameObject woodpecker = ObjectFactory.getWoodpecker(x, y, time);
				world.objects.add(woodpecker);
				
				// Only the first child is checked, and only when its tag is woodplatform; other or
				// additional children of a woodpecker are ignored.
				if(objects.getChild(i).getChildCount() > 0) {
					if("woodplatform".equals(objects.getChild(i).getChild(0).getName())){
						XmlReader.Element woodPlatformElement = objects.getChild(i).getChild(0);
						int px = Integer.parseInt(woodPlatformElement.getAttribute("x"));
						int py = Integer.parseInt(woodPlatformElement.getAttribute("y"));
						String orientation = woodPlatformElement.getAttribute("orientation");
						int size = Integer.parseInt(woodPlatformElement.getAttribute("size"));
						
						List<GameObject> platformPieces = new ArrayList<GameObject>();
						
						// Pieces step one tile width from px, rightwards for orientation "right"
						// and leftwards for anything else; with tileWidth 32, px=200 and size 3
						// they go to 200, 232, 264 or to 200, 168, 136. This reads world.level, so
						// the level must already be loaded on the Stage.
						for(int j = 0; j < size; j++) {
							int positionX = px;
							if("right".equals(orientation)) {
								positionX += world.level.tileWidth*j;
							} else {
								positionX -= world.level.tileWidth*j;
							}
							GameObject woodPiece = ObjectFactory.getWoodPlatform(positionX, py);
							platformPieces.add(woodPiece);
							world.objects.add(woodPiece);
							// Each piece is also linked from the woodpecker, so the woodpecker's
							// linkedObjects holds every piece of its platform.
							woodpecker.linkedObjects.add(woodPiece);
						}
						
						// Every piece is linked to every other piece but not to itself, so a
						// platform of size 3 gets two links per piece and six links in total; the
						// equals check is what keeps a piece out of its own list.
						for(GameObject goFather : platformPieces) {
							for(GameObject goChild : platformPieces) {
								if(!goFather.equals(goChild)) {
									goFather.linkedObjects.add(goChild);
								}
							}
							
						}
						
					}
				}
				

			}
			
			if("macaw".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject macaw = ObjectFactory.getMacaw(x, y);
				// The macaw defaults to facing left, and only direction="right" turns it right;
				// the swordfish handler below follows the same rule.
				macaw.direction = Direction.LEFT;
				if(objects.getChild(i).getAttributes().containsKey("direction")) {
					if("right".equals(objects.getChild(i).getAttribute("direction"))) {
						macaw.direction = Direction.RIGHT;
					}
				}
				
				world.objects.add(macaw);
			} 
			
			if("macawgenerator".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
								
				GameObject macawgen = ObjectFactory.getMacawGenerator(x, y);
				
				world.objects.add(macawgen);
			} 
			
			// A quark is assembled from five extra parts around the main body: a head and two legs
			// as decorations, and two hidden enemy hitboxes. The body links to the head and both
			// legs, while the head links back to the body.
			if("quark".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				
				GameObject quark = ObjectFactory.getQuark(x,y);
				// The left leg sits 85 units right of x and the right leg 10 units right of x,
				// both 110 units below y; the head shares the body's origin at a larger 120 by 120
				// size.
				GameObject quarkLegLeft = ObjectFactory.getObject(ObjectType.DECORATION, x + 85, y - 110, 100, 100);
				GameObject quarkLegRight = ObjectFactory.getObject(ObjectType.DECORATION, x + 10, y - 110, 100, 100);
				GameObject quarkHead = ObjectFactory.getObject(ObjectType.DECORATION, x , y, 120, 120);
				
				quark.linkedObjects.add(quarkLegLeft);
				quarkHead.linkedObjects.add(quark);
				
				quark.linkedObjects.add(quarkHead);
				
				// The leg sprites are set up with the same centering arithmetic as setSprite,
				// placing each region's centre on the centre of the leg's bounds and sizing the
				// sprite to the region; the legs get draw orders 5 and 2 so they layer
				// differently.
				quarkLegLeft.currentFrame = Assets.atlas.findRegion("jaburu-perna");
				quarkLegLeft.sprite.setRegion(quarkLegLeft.currentFrame);
				quarkLegLeft.sprite.setX(quarkLegLeft.bounds.x + quarkLegLeft.bounds.width * 0.5f - quarkLegLeft.currentFrame.getRegionWidth() * 0.5f);
				quarkLegLeft.sprite.setY(quarkLegLeft.bounds.y + quarkLegLeft.bounds.height * 0.5f - quarkLegLeft.currentFrame.getRegionHeight() * 0.5f);
				quarkLegLeft.sprite.setSize(Math.abs(quarkLegLeft.currentFrame.getRegionWidth()), Math.abs(quarkLegLeft.currentFrame.getRegionHeight()));
				quarkLegLeft.drawOrder = 5;
				
				quark.linkedObjects.add(quarkLegRight);
				quarkLegRight.currentFrame = Assets.atlas.findRegion("jaburu-perna-dentro");
				quarkLegRight.sprite.setRegion(quarkLegRight.currentFrame);
				quarkLegRight.sprite.setX(quarkLegRight.bounds.x + quarkLegRight.bounds.width * 0.5f - quarkLegRight.currentFrame.getRegionWidth() * 0.5f);
				quarkLegRight.sprite.setY(quarkLegRight.bounds.y + quarkLegRight.bounds.height * 0.5f - quarkLegRight.currentFrame.getRegionHeight() * 0.5f);
				quarkLegRight.sprite.setSize(Math.abs(quarkLegRight.currentFrame.getRegionWidth()), Math.abs(quarkLegRight.currentFrame.getRegionHeight()));
				quarkLegRight.drawOrder = 2;
				// All four visible parts are made non-pushable so that pushing logic cannot
				// separate them from each other.
				quark.pushable = false;
				quarkHead.pushable = false;
				quarkLegLeft.pushable = false;
				quarkLegRight.pushable = false;

				
				world.objects.add(quark);
				world.objects.add(quarkHead);
				world.objects.add(quarkLegLeft);
				world.objects.add(quarkLegRight);
								
				// Two invisible enemy hitboxes rotate with the quark around the point (x+90,
				// y+20), each with its own pair of float arguments to FollowRotationComponent, and
				// each can hit the player through EnemyPlayerCollisionComponent.
				GameObject quarkWeapon = ObjectFactory.getObject(ObjectType.ENEMY, x - 60, y, 20, 20);
				quarkWeapon.componentList.add(new FollowRotationComponent(quark, x+90, y+20, 110.0f, 160.0f));
				quarkWeapon.componentList.add(new EnemyPlayerCollisionComponent());
				quarkWeapon.linkedObjects.add(quark);
				quarkWeapon.visible = false;
				world.objects.add(quarkWeapon);
				
				GameObject quarkWeapon2 = ObjectFactory.getObject(ObjectType.ENEMY, x - 60, y, 20, 20);
				quarkWeapon2.componentList.add(new FollowRotationComponent(quark, x+90, y+20, 85.0f, 110.0f));
				quarkWeapon2.componentList.add(new EnemyPlayerCollisionComponent());
				quarkWeapon2.linkedObjects.add(quark);
				quarkWeapon2.visible = false;
				world.objects.add(quarkWeapon2);
								
				// CascadeKillComponent ties both hitboxes, both legs and the head to the quark
				// body, so these parts are handled together with it.
				quarkWeapon.componentList.add(new CascadeKillComponent(quark));
				quarkWeapon2.componentList.add(new CascadeKillComponent(quark));
				quarkLegLeft.componentList.add(new CascadeKillComponent(quark));
				quarkLegRight.componentList.add(new CascadeKillComponent(quark));
				quarkHead.componentList.add(new CascadeKillComponent(quark));	

				quarkWeapon.pushable = false;
				quarkWeapon2.pushable = false;
				
			} 
			
			// The optional delay is in milliseconds and turned into seconds, so delay="750"
			// becomes 0.75; without it the overload without a delay is used.
			if("anteater".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				float delay = 0;
				boolean setDelay = false;
				if(objects.getChild(i).getAttributes().containsKey("delay")) {
					setDelay = true;
					delay = Float.parseFloat(objects.getChild(i).getAttribute("delay")) / 1000.0f;
				}
				
				// getAttribute with a null default does not throw when direction is missing; a
				// missing value, or anything other than "right", builds a left-facing anteater.
				if("right".equals(objects.getChild(i).getAttribute("direction", null))) {
					if(setDelay) {
						world.objects.add(ObjectFactory.getAnteater(x, y, Direction.RIGHT, delay));
					} else {
						world.objects.add(ObjectFactory.getAnteater(x, y, Direction.RIGHT));
					}
					
					// Each anteater gets a small 15 by 9 anthill decoration with gravity,
					// acceleration, map and obstacle collision, position, slope checks and its own
					// animation; it is placed 168 units right of x for a right-facing anteater and
					// 15 units left of x for a left-facing one.
					GameObject anthill = ObjectFactory.getObject(ObjectType.DECORATION, x+168, y, 15, 9);
					anthill.componentList.add(new GravityComponent());
					anthill.componentList.add(new AccelerationComponent());
					anthill.componentList.add(new ComplexMapCollisionComponent());
					anthill.componentList.add(new ObstacleCollisionComponent());
					anthill.componentList.add(new PositionComponent());
					anthill.componentList.add(new CheckSlopesComponent());
					anthill.componentList.add(new AnthillAnimationComponent());
					world.objects.add(anthill);
				} else {
					if(setDelay) {
						world.objects.add(ObjectFactory.getAnteater(x, y, Direction.LEFT, delay));
					} else {
						world.objects.add(ObjectFactory.getAnteater(x, y, Direction.LEFT));
					}

					GameObject anthill = ObjectFactory.getObject(ObjectType.DECORATION, x-15, y, 15, 9);
					anthill.componentList.add(new GravityComponent());
					anthill.componentList.add(new AccelerationComponent());
					anthill.componentList.add(new ComplexMapCollisionComponent());
					anthill.componentList.add(new ObstacleCollisionComponent());
					anthill.componentList.add(new PositionComponent());
					anthill.componentList.add(new CheckSlopesComponent());
					anthill.componentList.add(new AnthillAnimationComponent());
					world.objects.add(anthill);
				}
			} 
			
			if("stone".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				// The stone receives world.player as it stands when this element is reached, so it
				// depends on a player element earlier in the file; the ball handler below works
				// the same way.
				GameObject stone = ObjectFactory.getStone(x, y, world.player);
				
				world.objects.add(stone);
			} 
			
			if("swordfish".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject fish = ObjectFactory.getSwordFish(x, y);
				fish.direction = Direction.LEFT;
				if(objects.getChild(i).getAttributes().containsKey("direction")) {
					if("right".equals(objects.getChild(i).getAttribute("direction"))) {
						fish.direction = Direction.RIGHT;
					}
				}
				
				world.objects.add(fish);
			}	
			
			if("torpedo".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject fish = ObjectFactory.getTorpedoFish(x, y);
				fish.direction = Direction.LEFT;
				world.objects.add(fish);
			}	
			
			if("jellyfish".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject fish = ObjectFactory.getJellyFish(x, y);
				world.objects.add(fish);
			}
			
			// The delay attribute is required and converted from milliseconds to seconds before
			// being given to GiantBubbleGeneratorComponent on a 100 by 20 decoration.
			if("bubblegeneartor".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				float delay = Float.parseFloat(objects.getChild(i).getAttribute("delay")) / 1000.0f;

				GameObject bubblegenerator = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 100, 20);
				bubblegenerator.componentList.add(new GiantBubbleGeneratorComponent(delay));
				world.objects.add(bubblegenerator);
				
			}
			
			if("seaweed".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// Only color="purple" selects animation type 1; any other colour or no colour uses
				// type 0.
				int type = 0;
				if(objects.getChild(i).getAttributes().containsKey("color")) {
					if("purple".equals(objects.getChild(i).getAttribute("color"))) {
						type = 1;
					}
				}
				
				GameObject seaweed = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 159, 158);
				seaweed.componentList.add(new SeaweedAnimationComponent(type));
				seaweed.drawOrder = 6;
				world.objects.add(seaweed);
				
			}
			
			if("eel".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject eel = ObjectFactory.getEel(x, y);
				world.objects.add(eel);
			}
			
			if("alligator".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// init and delay are parsed as integers and then divided by 1000, so init="1200"
				// and delay="3000" give 1.2 and 3.0 seconds.
				float initialTime = Integer.parseInt(objects.getChild(i).getAttribute("init"));
				float attackTime = Integer.parseInt(objects.getChild(i).getAttribute("delay"));
				initialTime /= 1000.f;
				attackTime /= 1000.f;
				GameObject fish = ObjectFactory.getAlligator(x, y, initialTime, attackTime);
				world.objects.add(fish);
			}	
			
			if("bat".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject bat = ObjectFactory.getBat(x, y);
				world.objects.add(bat);
			} 
			
			if("snake".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject snake = ObjectFactory.getSnake(x, y);
				world.objects.add(snake);
			}
			
			// A rat element creates two 100 by 100 holes, one at the begin point and one at the
			// end point, both drawn with the same sprite; only the source hole gets a component,
			// which holds the destination hole and the interval in seconds.
			if("rat".equals(objects.getChild(i).getName())){
				int beginX = Integer.parseInt(objects.getChild(i).getAttribute("beginX"));
				int beginY = Integer.parseInt(objects.getChild(i).getAttribute("beginY"));
				int endX = Integer.parseInt(objects.getChild(i).getAttribute("endX"));
				int endY = Integer.parseInt(objects.getChild(i).getAttribute("endY"));
				float interval = Integer.parseInt(objects.getChild(i).getAttribute("interval"));
				interval /= 1000.f;
				int holeWidth = 100;
				int holeHeight = 100;

				GameObject sourceHole = ObjectFactory.getObject(ObjectType.DECORATION, beginX, beginY, holeWidth, holeHeight);
				GameObject destinyHole = ObjectFactory.getObject(ObjectType.DECORATION, endX, endY, holeWidth, holeHeight);
				
				sourceHole.componentList.add(new RatSourceHoleComponent(destinyHole, interval));
				setSprite(sourceHole, "rathole");
				setSprite(destinyHole, "rathole");
				world.objects.add(sourceHole);
				world.objects.add(destinyHole);
			}
			
			if("ball".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getBall(x, y, world.player));
			}
			
			if("coin".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getCoin(x, y));
			}
			
			if("collectionbutton".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				String name = objects.getChild(i).getAttribute("name");
				
				world.objects.add(ObjectFactory.getCollectionButton(x, y, name));
			}
			
			if("tree".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getTree(x, y));
			}	
			
			if("palmtree".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getPalmTree(x, y));
			}	
		
			
			if("castle".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getCastle(x,y));
			}	
			
			
			
			// Width and height come straight from the element, and the obstacle is drawn by a
			// platform animation tinted magenta.
			if("breakableball".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
					
				
				GameObject obstacle = ObjectFactory.getObject(ObjectType.OBSTACLE, x, y, width, height);
				obstacle.componentList.add(new BreakableBallCollisionComponent());
				obstacle.componentList.add(new PositionComponent());
				obstacle.componentList.add(new PlatformAnimationComponent(Color.MAGENTA));
				world.objects.add(obstacle);
			}	
			
			
			if("spring".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// With a power attribute the spring is built through the three-argument overload;
				// without one, ObjectFactory's own default applies.
				if(objects.getChild(i).getAttributes().containsKey("power")) {
					int power = Integer.parseInt(objects.getChild(i).getAttribute("power"));
					world.objects.add(ObjectFactory.getSpring(x, y, power));
				} else {
					world.objects.add(ObjectFactory.getSpring(x, y));
				}
			
			}
			
			if("gastank".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				// The gas tank gets a separate 40 by 40 tooltip decoration at the same position,
				// holding a reference to the tank; levers and water switches are set up the same
				// way.
				GameObject gt = ObjectFactory.getGasTank(x, y);
				world.objects.add(gt);	
				GameObject toolTip = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 40, 40);
				toolTip.componentList.add(new LeverTooltipComponent(gt));
				world.objects.add(toolTip);
			}	
			
			if("cloud".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				int type = Integer.parseInt(objects.getChild(i).getAttribute("type"));
				int velX = Integer.parseInt(objects.getChild(i).getAttribute("velX"));
				int velY = Integer.parseInt(objects.getChild(i).getAttribute("velY"));
				
				GameObject gt = ObjectFactory.getObject(ObjectType.CLOUD, x, y, width, height);
				// Cloud type 3 and type 2 pick their own sprites and draw order 1, while any other
				// type number falls back to the first sprite with draw order 5.
				if(type == 3) {
					setSprite(gt, "nuvem-3");
					gt.drawOrder = 1;
				} else if(type == 2) {
					setSprite(gt, "nuvem-2");
					gt.drawOrder = 1;
				} else {
					setSprite(gt, "nuvem-1");
					gt.drawOrder = 5;
				}	
				// The integer velocities are copied into the cloud's velocity, and
				// PositionComponent plus KeepSpriteBoundsComponent are added so that position and
				// sprite follow that velocity.
				gt.velocity.x = velX;
				gt.velocity.y = velY;
				gt.componentList.add(new PositionComponent());
				gt.componentList.add(new KeepSpriteBoundsComponent());
				// setSprite sized the sprite to the atlas region, so this call stretches it back
				// to the element's width and height; the colour call then sets alpha to 0.85.
				gt.sprite.setBounds(x, y, width, height);
				gt.sprite.setColor(1, 1, 1, 0.85f);
				world.objects.add(gt);				
	
			}	
			// The platform is built from this element's own attributes, and any lever children
			// each get a lever bound to it plus a tooltip.
			if("movingplatform".equals(objects.getChild(i).getName())){
				GameObject movingPlatform =  getMovingPlatform(objects.getChild(i));
				world.objects.add(movingPlatform);
			
				for (int j = 0; j < objects.getChild(i).getChildCount(); j++) {
					
					if("lever".equals(objects.getChild(i).getChild(j).getName())){
						int lx = Integer.parseInt(objects.getChild(i).getChild(j).getAttribute("x"));
						int ly = Integer.parseInt(objects.getChild(i).getChild(j).getAttribute("y"));
						GameObject lever = ObjectFactory.getLever(lx, ly, movingPlatform);
						world.objects.add(lever);
						// The platform is frozen as soon as it has at least one lever child,
						// whatever the lever's position.
						movingPlatform.freeze = true;
						GameObject toolTip = ObjectFactory.getObject(ObjectType.DECORATION, lx, ly, 40, 40);
						toolTip.componentList.add(new LeverTooltipComponent(lever));
						world.objects.add(toolTip);
					}
				}
			}
			// A standalone lever treats every child element as a moving platform, whatever its tag
			// name, so each child must carry all eight attributes read by getMovingPlatform; each
			// platform is frozen and linked from the lever.
			if("lever".equals(objects.getChild(i).getName())){
				int lx = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int ly = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				Lever lever = ObjectFactory.getLever(lx, ly);
				
				for (int j = 0; j < objects.getChild(i).getChildCount(); j++) {
					GameObject mp =  getMovingPlatform(objects.getChild(i).getChild(j));
					mp.freeze = true;
					lever.linkedObjects.add(mp);
					
					world.objects.add(mp);
				}
				
				// The lever is added after its platforms, and a tooltip decoration bound to it is
				// added last.
				world.objects.add(lever);
				GameObject toolTip = ObjectFactory.getObject(ObjectType.DECORATION, lx, ly, 40, 40);
				toolTip.componentList.add(new LeverTooltipComponent(lever));
				world.objects.add(toolTip);
			}
			
			if("fallingplatform".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				// Unlike most timings in this file, time is passed to getFallingPlatform as the
				// raw integer without dividing by 1000.
				int time = Integer.parseInt(objects.getChild(i).getAttribute("time"));
					
				world.objects.add(ObjectFactory.getFallingPlatform(x, y, width, height, time));
			}	
			
			if("cage".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// Cages and cage doors are added by ObjectFactory directly onto the Stage, so
				// nothing is appended here.
				ObjectFactory.buildCage(world, x, y);	
			}	
			
			
			if("cagedoor".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				ObjectFactory.buildCageDoor(world, x, y);	
			}	
			
			
			if("helpsign".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				String image = objects.getChild(i).getAttribute("image");
				
				
				ObjectFactory.buildHelpSign(world, x, y, image);
			}
			
			
			if("bonusmachine".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				String name = objects.getChild(i).getAttribute("bonus");
				
				world.objects.add(ObjectFactory.getBonusMachine(x, y, name));	
				
			}
			
			
			if("brokenbonusmachine".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject panel = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 140, 20);
				setSprite(panel, "maquina-quebrada");
				world.objects.add(panel);	
				
			}
				
			
			if("divisioncloud".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = 4050; 
				int height = 600;
				
				GameObject cloud = ObjectFactory.getObject(ObjectType.DECORATION, x, y, width, height);
				setSprite(cloud, "nuvem-divisao");
				cloud.componentList.add(new UpCloudComponent());
				cloud.drawOrder = 6;
				cloud.sprite.setBounds(x,  y, width, height);
				world.objects.add(cloud);	
				
			}		
			
			
			if("goal".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// Only the presence of silent matters; silent="false" still makes a silent goal.
				// The next attribute is required.
				boolean silent = false;
				String next = objects.getChild(i).getAttribute("next");
				
				if(objects.getChild(i).getAttributes().containsKey("silent")) {
					silent = true;
				}
				
				
				GameObject goal = ObjectFactory.getGoal(x, y, silent, next);
				world.objects.add(goal);
				
				// Each goal gets a 80 by 60 flag decoration placed 80 units left of x and 150
				// units above y, linked to the goal so its animation can follow it.
				GameObject flag = ObjectFactory.getObject(ObjectType.DECORATION, x-80, y + 150, 80, 60);
				flag.linkedObjects.add(goal);
				flag.componentList.add(new GoalFlagAnimationComponent());
				world.objects.add(flag);
				
			}	
			
			// A dialog trigger is an invisible TRIGGER box of the given size whose
			// DialogTriggerComponent loads the named dialog file; the optional delay is stored in
			// seconds, so delay="500" becomes 0.5.
			if("dialogtrigger".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				
				GameObject trigger = ObjectFactory.getObject(ObjectType.TRIGGER, x, y, width, height);
				
				DialogTriggerComponent dtc = new DialogTriggerComponent(objects.getChild(i).getAttribute("filename"));
				trigger.componentList.add(dtc);
				trigger.visible = false;
				
				if(objects.getChild(i).getAttributes().containsKey("delay")) {
					float delay  = Float.parseFloat(objects.getChild(i).getAttribute("delay")) / 1000.0f;
					dtc.delay = delay;
				}
							
				// With a goto attribute a hidden, silent 20 by 200 goal is created at the
				// trigger's corner and handed to the dialog component; it is not added to
				// world.objects, so only the component holds it. openarea, when present, is copied
				// into the goal's enableArea.
				if(objects.getChild(i).getAttributes().containsKey("goto")) {
					GameObject goal = ObjectFactory.getObject(ObjectType.GOAL, x, y, 20, 200);
					GoalComponent gc = new GoalComponent(objects.getChild(i).getAttribute("goto"));
					if(objects.getChild(i).getAttributes().containsKey("openarea")) {
						String area = objects.getChild(i).getAttribute("openarea");	
						gc.enableArea = area;
					}
					gc.silent = true;
					goal.visible = false;
					goal.componentList.add(gc);					
					
					dtc.goalComponent = goal;
				}				
							
				world.objects.add(trigger);	
			}	
			
			
			// start and end are optional millisecond values converted to seconds, so start="1000"
			// and end="4000" give 1.0 and 4.0; missing ones keep AngryTriggerComponent's defaults.
			if("angrytrigger".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				
				GameObject trigger = ObjectFactory.getObject(ObjectType.TRIGGER, x, y, width, height);
				
				AngryTriggerComponent atc = new AngryTriggerComponent();
				trigger.componentList.add(atc);
				trigger.visible = false;
				
				if(objects.getChild(i).getAttributes().containsKey("start")) {
					float start = Float.parseFloat(objects.getChild(i).getAttribute("start")) / 1000.0f;
					atc.start = start;
				}
				
				if(objects.getChild(i).getAttributes().containsKey("end")) {
					float end = Float.parseFloat(objects.getChild(i).getAttribute("end")) / 1000.0f;
					atc.end = end;
				}			
				
							
				world.objects.add(trigger);	
			}	
			
			if("destroysewertrigger".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				
				GameObject trigger = ObjectFactory.getObject(ObjectType.TRIGGER, x, y, width, height);
				
				// The music name is assigned to the component only when the attribute exists, so a
				// missing attribute leaves the component's own default in place.
				String musicName = "";
				boolean music = false;
				
				if(objects.getChild(i).getAttributes().containsKey("music")) {
					music = true;
					musicName = objects.getChild(i).getAttribute("music");
				}
				
				DestroySewerTriggerComponent dstc = new DestroySewerTriggerComponent();
				if(music) {
					dstc.music = musicName;
				}
				
				trigger.componentList.add(dstc);
				trigger.visible = false;
				
							
				world.objects.add(trigger);	
			}	
			

			
			// The balloon generator ignores any position in the file and is always placed at (100,
			// 100) with collisions disabled.
			if("ballongenerator".equals(objects.getChild(i).getName())){
				
				GameObject balloonGenerator = ObjectFactory.getObject(ObjectType.DECORATION, 100.0f, 100.0f, 100, 20);	
				balloonGenerator.collidable = false;
				BalloonGeneratorComponent bgc = new BalloonGeneratorComponent();
				
				// active="true" switches the generator on and size="small" selects the small size;
				// any other values leave the component defaults.
				if(objects.getChild(i).getAttributes() != null && objects.getChild(i).getAttributes().containsKey("active")) {
					String strActive = objects.getChild(i).getAttribute("active");
					if("true".equals(strActive)) {
						bgc.active = true;
					}
				}
				if(objects.getChild(i).getAttributes() != null && objects.getChild(i).getAttributes().containsKey("size")) {
					String strActive = objects.getChild(i).getAttribute("size");
					if("small".equals(strActive)) {
						bgc.smallSize = true;
					}
				}		
				
				
				balloonGenerator.componentList.add(bgc);
				world.objects.add(balloonGenerator);
				
				
			}
		
			if("ballboy".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject goal = ObjectFactory.getBallBoy(x, y);
				world.objects.add(goal);
				
			}	
			if("checkpoint".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject checkPoint = ObjectFactory.getCheckPoint(x, y);
				world.objects.add(checkPoint);
				
			}	
			
			if("flyingballboy".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int range = Integer.parseInt(objects.getChild(i).getAttribute("range"));
				
				// The flying ball boy receives fixed 80 and 150 arguments together with the range
				// from the file.
				GameObject flyingballboy = ObjectFactory.getFlyingBallBoy(x, y, 80, 150, range);
				world.objects.add(flyingballboy);				
			}
			
			if("waterballboy".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int range = Integer.parseInt(objects.getChild(i).getAttribute("range"));
				
				GameObject waterballboy = ObjectFactory.getWaterBallBoy(x, y, range);
				world.objects.add(waterballboy);				
			}
			
			if("jetballboy".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				GameObject jetballboy = ObjectFactory.getJetBallBoy(x, y);
				world.objects.add(jetballboy);				
			}
			
			
			if("butterfly".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				
				world.objects.add(ObjectFactory.getButterfly(x, y));		
			}	
			
			// Rain takes no attributes and is a 1 by 1 decoration at the origin carrying the rain
			// logic, its animation and the thunder colour effect.
			if("rain".equals(objects.getChild(i).getName())){
				GameObject rain = ObjectFactory.getObject(ObjectType.DECORATION, 0.0f, 0.0f, 1, 1);
				rain.componentList.add(new RainComponent());
				rain.componentList.add(new RainAnimationComponent());
				rain.componentList.add(new ThunderColorComponent());
				world.objects.add(rain);			
				
			}	
			
			if("water".equals(objects.getChild(i).getName())){
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// The water spans the whole level width, computed as the tile count times the tile
				// width, so 200 tiles of 32 give 6400; only y comes from the file.
				GameObject water = ObjectFactory.getWater(world.level.width*world.level.tileWidth, y);
				water.componentList.add(new WaterComponent());
				// When r is present, r, g and b are all required and divided by 255, so r="128"
				// becomes about 0.502; otherwise the animation's default colour is used.
				if(objects.getChild(i).getAttributes().containsKey("r")) {
					float r = Float.parseFloat(objects.getChild(i).getAttribute("r")) / 255.0f;
					float g = Float.parseFloat(objects.getChild(i).getAttribute("g")) / 255.0f;
					float b = Float.parseFloat(objects.getChild(i).getAttribute("b")) / 255.0f;
					water.componentList.add(new WaterAnimationComponent(r, g, b));
				} else {
					water.componentList.add(new WaterAnimationComponent());	
				}
				world.objects.add(water);

				
			}	
			
			if("waterswitch".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				GameObject chicken = ObjectFactory.getWaterSwitch(x, y, height);
				world.objects.add(chicken);
				GameObject toolTip = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 40, 40);
				toolTip.componentList.add(new LeverTooltipComponent(chicken));
				world.objects.add(toolTip);
			}	
			if("watermeterpanel".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				String meter = objects.getChild(i).getAttribute("meter");
				
				GameObject panel = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 45, 45);
				// The sprite name is built by appending the meter attribute to a fixed prefix, so
				// the atlas must contain a region for each meter value used.
				setSprite(panel, "water-metter-" + meter);
				world.objects.add(panel);	
				
			}
			
			if("chicken".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				GameObject chicken = ObjectFactory.getChicken(x, y);
				world.objects.add(chicken);
			}	
			
			
			// A lockarea becomes a CameraChamber registered on the chambers manager, with optional
			// music, time, shift, lockY and a set of child objects that are created, added to the
			// world and listed as the chamber's lockers.
			if("lockarea".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				float tempWidth = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				
				
				// The file width is scaled by GAME_WIDTH over 840 and floored; for example a width
				// of 420 yields half of GAME_WIDTH, rounded down.
				int width = (int)Math.floor((BlockIdGame.GAME_WIDTH*tempWidth)/840.0f);
				int y = 0;
				if(objects.getChild(i).getAttributes().containsKey("y")) {
					y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				}
				// Without a height attribute the chamber height defaults to the level's width in
				// pixels, the tile count times the tile width.
				int cheight = world.level.width*world.level.tileWidth;
				if(objects.getChild(i).getAttributes().containsKey("height")) {
					cheight = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				}
				CameraChamber chamber = new CameraChamber(x, y, width, cheight);
				if(objects.getChild(i).getAttributes().containsKey("music")) {
					chamber.musicName = objects.getChild(i).getAttribute("music");
				}
				// time is given in milliseconds and stored in seconds, so time="2000" becomes 2.0.
				if(objects.getChild(i).getAttributes().containsKey("time")) {
					chamber.time = Float.parseFloat(objects.getChild(i).getAttribute("time"));
					chamber.time /= 1000.0f;
				}
				// shift="end" stores 1 and shift="endx" stores 2; any other value leaves the
				// chamber's default shift.
				if(objects.getChild(i).getAttributes().containsKey("shift")) {
					if("end".equals(objects.getChild(i).getAttribute("shift"))) {
						chamber.shift = 1;
					}	
					if("endx".equals(objects.getChild(i).getAttribute("shift"))) {
						chamber.shift = 2;
					}	
				}	
				
				// A lockY attribute both stores the value and turns on useLockY.
				if(objects.getChild(i).getAttributes().containsKey("lockY")) {
					int lockY = Integer.parseInt(objects.getChild(i).getAttribute("lockY"));
					chamber.useLockY = true;
					chamber.lockY = lockY;
				}	
				
				
				// useLockers is turned on as soon as the lockarea has any child, even one whose
				// tag matches none of the cases below.
				for(int childIndex = 0; childIndex < objects.getChild(i).getChildCount(); childIndex++) {
					chamber.useLockers = true;
					
					if("coin".equals(objects.getChild(i).getChild(childIndex).getName())){
						int cx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int cy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject c = ObjectFactory.getCoin(cx, cy);
						chamber.lockers.add(c);
						world.objects.add(c);
					}	
					
					if("ronaldo".equals(objects.getChild(i).getChild(childIndex).getName())){
						int rx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int ry = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject c = ObjectFactory.getRonaldo(rx, ry);
						chamber.lockers.add(c);
						world.objects.add(c);
					}
					
					if("ronaldinho".equals(objects.getChild(i).getChild(childIndex).getName())){
						int rx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int ry = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						
						GameObject c = ObjectFactory.getRonaldinho(rx, ry);
						// Ronaldinho lockers always start facing left.
						c.direction = Direction.LEFT;
						chamber.lockers.add(c);
						world.objects.add(c);
					}	
					if("giantAlligator".equals(objects.getChild(i).getChild(childIndex).getName())){
						int gx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int gy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject all = ObjectFactory.getGiantAlligator(gx, gy);
						chamber.lockers.add(all);
						chamber.velocityX = 175;
						chamber.velocityX = 125;
						world.objects.add(all);
					}
					
					// A timed-movement child adds a 10 by 10 decoration at the chamber's own x and
					// y whose TimeMoveCameraComponent gets both velocities and a duration
					// converted to seconds; velX is also copied onto the chamber.
					if("timed-movement".equals(objects.getChild(i).getChild(childIndex).getName())){
						float velX = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("velX"));
						float velY = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("velY"));
						float time = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("time")) / 1000.0f;
						GameObject tm = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 10, 10);
						tm.componentList.add(new TimeMoveCameraComponent(velX, velY, time));
						chamber.lockers.add(tm);
						chamber.velocityX = velX;
						world.objects.add(tm);
					}
					
					// A ceni child builds a whole set of related objects: the ceni itself as a
					// locker, three fake goals, an enemy with an overthrow attack, optional linked
					// chickens and an invisible guard spawner.
					if("ceni".equals(objects.getChild(i).getChild(childIndex).getName())){
						int cx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int cy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject c = ObjectFactory.getCeni(cx, cy);
						chamber.lockers.add(c);
						world.objects.add(c);
						
						// The fake goals are 1 by 1 GOAL objects 160 units below cy, one at cx and
						// one on each side a third of GAME_WIDTH away, using integer division;
						// with cx=1000 and a GAME_WIDTH of 900 they land at x 700, 1000 and 1300.
						int shift = 160;
						/*** comeca fakegoals***/
						GameObject fakeGoal = ObjectFactory.getObject(ObjectType.GOAL, cx - BlockIdGame.GAME_WIDTH /3, cy - shift, 1, 1);
						fakeGoal.drawOrder = 1;
						world.objects.add(fakeGoal);
						
						GameObject fakeGoal2 = ObjectFactory.getObject(ObjectType.GOAL, (BlockIdGame.GAME_WIDTH /3) + cx, cy - shift, 1, 1);
						fakeGoal2.drawOrder = 1;
						world.objects.add(fakeGoal2);				
						
						GameObject fakeGoal3 = ObjectFactory.getObject(ObjectType.GOAL, cx, cy - shift, 1, 1);
						fakeGoal3.drawOrder = 1;
						world.objects.add(fakeGoal3);
						/*** termina fakegoals***/
						
						GameObject derruba = ObjectFactory.getObject(ObjectType.ENEMY, cx - BlockIdGame.GAME_WIDTH * 0.59f, cy, 120, 30);
						// The derruba object is placed 0.59 of GAME_WIDTH left of cx and carries
						// the overthrow behaviour, position updates and the ceni attack animation.
						derruba.componentList.add(new OverthrowComponent());
						derruba.componentList.add(new PositionComponent());
						derruba.componentList.add(new CeniAttackAnimationComponent());
						world.objects.add(derruba);
						
						// Only chicken grandchildren are read; each chicken is added to the world
						// and linked from the ceni.
						if(objects.getChild(i).getChild(childIndex).getChildCount() > 0) {
							for(int childIdx = 0; childIdx < objects.getChild(i).getChild(childIndex).getChildCount(); childIdx++) {
								if("chicken".equals(objects.getChild(i).getChild(childIndex).getChild(childIdx).getName())){
									int chx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getChild(childIdx).getAttribute("x"));
									int chy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getChild(childIdx).getAttribute("y"));
									GameObject chicken = ObjectFactory.getChicken(chx, chy);
									c.linkedObjects.add(chicken);
									world.objects.add(chicken);
								}	
							}
						}
						
						// Guard spawn points are derived from the ceni's rounded half width: with
						// a width of 100, cx=1000 and a GAME_WIDTH of 800 the left point is
						// 50+1000-400-90 = 560 and the right point is 50+1000+400+50 = 1500, both
						// at cy-25.
						GameObject spawner = ObjectFactory.getObject(ObjectType.SPAWNER, cx, cy, 1, 1);
						spawner.componentList.add(new GenerateKeeperGuardsComponent(c, 
								Math.round(c.bounds.width)/2 + cx - (BlockIdGame.GAME_WIDTH/2) - 90, 
								cy - 25,
								Math.round(c.bounds.width)/2 + cx + (BlockIdGame.GAME_WIDTH/2) + 50,
								cy - 25
								));
						spawner.visible = false;
						world.objects.add(spawner);
					}	
					
					if("reymar".equals(objects.getChild(i).getChild(childIndex).getName())){
						int rx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int ry = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject c = ObjectFactory.getReymar(rx, ry);
						chamber.lockers.add(c);
						world.objects.add(c);	
						
						// The piranha shield is a 1 by 1 decoration 100 units left of and 600
						// units below the reymar, holding a reference to it and linked from it.
						GameObject piranhaShield = ObjectFactory.getObject(ObjectType.DECORATION, rx - 100, ry - 600, 1, 1);
						piranhaShield.componentList.add(new PiranhaShieldComponent(c));
						c.linkedObjects.add(piranhaShield);
						world.objects.add(piranhaShield);
						
						
						
						// A large 1000 by 5000 trigger starting 620 units left of rx, at a fixed y
						// of 5, carries the intro component with the reymar's coordinates.
						GameObject piranhaFakeShield = ObjectFactory.getObject(ObjectType.TRIGGER, rx - 620, 5.0f, 1000, 5000);
						piranhaFakeShield.componentList.add(new ReymarPiranhaIntroComponent(rx, ry));
						world.objects.add(piranhaFakeShield);						
					}	
					
					if("whale".equals(objects.getChild(i).getChild(childIndex).getName())){
						int wx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int wy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						GameObject fish = ObjectFactory.getWhale(wx, wy);
						chamber.lockers.add(fish);
						world.objects.add(fish);	
						
						// The whale gets an 80 by 400 companion placed 100 units right of it and
						// 275 units below it; that object can hit the player and is tied to the
						// whale through CascadeKillComponent.
						GameObject reymar = ObjectFactory.getObject(ObjectType.DECORATION, wx + 100, wy - 275, 80, 400);
						reymar.componentList.add(new EnemyPlayerCollisionComponent());
						reymar.componentList.add(new CascadeKillComponent(fish));
						reymar.componentList.add(new ReymarSwimAnimationComponent());
						world.objects.add(reymar);
					}	
					
					if("dialogtrigger".equals(objects.getChild(i).getChild(childIndex).getName())){
						int dx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int dy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						int dwidth = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("width"));
						int height = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("height"));
						
						GameObject trigger = ObjectFactory.getObject(ObjectType.TRIGGER, dx, dy, dwidth, height);
						
						DialogTriggerComponent dtc = new DialogTriggerComponent(objects.getChild(i).getChild(childIndex).getAttribute("filename"));
						trigger.componentList.add(dtc);
						trigger.visible = false;
						
						if(objects.getChild(i).getChild(childIndex).getAttributes().containsKey("delay")) {
							float delay  = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("delay")) / 1000.0f;
							dtc.delay = delay;
						}
						
						// Only the presence of silent is checked; such triggers are listed in
						// musicLockers as well as in lockers.
						if(objects.getChild(i).getChild(childIndex).getAttributes().containsKey("silent")) {
							chamber.musicLockers.add(trigger);
						}
						
						
						chamber.lockers.add(trigger);
						world.objects.add(trigger);	
					}	
					
					// Unlike the other chamber children, this trigger is not added to lockers;
					// instead its component receives the chamber itself. delay, r, g and b are all
					// required, with delay in milliseconds and colours divided by 10 as for the
					// background.
					if("changebackgroundcolortrigger".equals(objects.getChild(i).getChild(childIndex).getName())){
						int chx = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("x"));
						int chy = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("y"));
						int chwidth = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("width"));
						int height = Integer.parseInt(objects.getChild(i).getChild(childIndex).getAttribute("height"));
						
						GameObject trigger = ObjectFactory.getObject(ObjectType.TRIGGER, chx, chy, chwidth, height);
						
						float delay = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("delay")) / 1000.0f;
						float r = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("r")) / 10.0f;
						float g = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("g")) / 10.0f;
						float b = Float.parseFloat(objects.getChild(i).getChild(childIndex).getAttribute("b")) / 10.0f;
						
						
						ChangeBackgroundColorTriggerComponent dtc = new ChangeBackgroundColorTriggerComponent(delay, r, g, b, chamber);
						trigger.componentList.add(dtc);
						trigger.visible = false;
						
						
						
						world.objects.add(trigger);	
					}	
				}

				
				// The chamber is registered only after all of its children are processed, so its
				// lockers and flags are complete when it joins the manager.
				world.chambersManager.cameraChambers.add(chamber);
			}	
			
			if("closestage".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				
				GameObject goal = ObjectFactory.getObject(ObjectType.GOAL, x, y, width, height);
				
				// Without a next attribute the closing goal points back to this stage's own key.
				String next = filename;
				
				if(objects.getChild(i).getAttributes().containsKey("next")) {
					next = objects.getChild(i).getAttribute("next");
				}
									
				GoalComponent gc = new GoalComponent(next);
				gc.silent = true;
				goal.visible = false;
				goal.componentList.add(gc);
				
				if(objects.getChild(i).getAttributes().containsKey("openarea")) {
					String area = objects.getChild(i).getAttribute("openarea");	
					gc.enableArea = area;
				}
						
				
				world.objects.add(goal);
				
			}	
			
			// The freeze-camera box is an invisible GOAL-type object of the given size carrying
			// FreezeCameraComponent.
			if("freezecam".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				int width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				int height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				
				GameObject trigger = ObjectFactory.getObject(ObjectType.GOAL, x, y, width, height);
				
				FreezeCameraComponent fcc = new FreezeCameraComponent();
				
				trigger.visible = false;
				trigger.componentList.add(fcc);
				
				world.objects.add(trigger);	
			}	
			
			if("autoscript".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
				// The autoscript box defaults to 100 by 100 when width or height is missing.
				int width = 100;
				int height = 100;
				
				if(objects.getChild(i).getAttributes().containsKey("width")) {
					width = Integer.parseInt(objects.getChild(i).getAttribute("width"));
				}
				
				if(objects.getChild(i).getAttributes().containsKey("height")) {
					height = Integer.parseInt(objects.getChild(i).getAttribute("height"));
				}
				
				String file = objects.getChild(i).getAttribute("filename");
				
				GameObject trigger = ObjectFactory.getObject(ObjectType.GOAL, x, y, width, height);
				
				trigger.visible = false;
				
				// The script file is loaded into an AutoMoveScript while the stage is being built,
				// so a faulty script shows up at load time.
				AutoMoveScript script = AutoMoveFactory.createScript(file);
				AutoMoveComponent amc = new AutoMoveComponent(script);
				
				trigger.componentList.add(amc);
				
				world.objects.add(trigger);	
			}	
			
			if("ceniride".equals(objects.getChild(i).getName())){
				int x = Integer.parseInt(objects.getChild(i).getAttribute("x"));
				int y = Integer.parseInt(objects.getChild(i).getAttribute("y"));
			
				
				// The ceni ride trigger is always 1000 by 1000 and invisible; only its position
				// comes from the file.
				GameObject ceniRideTrigger = ObjectFactory.getObject(ObjectType.TRIGGER, x, y, 1000, 1000);
				ceniRideTrigger.visible = false;
				ceniRideTrigger.componentList.add(new CeniRideTriggerComponent());
				world.objects.add(ceniRideTrigger);
				
				
			}	

		}
		
		// foregroundobjects is optional; its items go to world.foregroundObjects instead of
		// world.objects.
		XmlReader.Element foregroundObjects = element.getChildByName("foregroundobjects");
		if (foregroundObjects != null) {

			
			for(int i=0; i < foregroundObjects.getChildCount(); i++){		
				if("coin".equals(foregroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("y"));
					GameObject fakeCoin = ObjectFactory.getCoin(x, y);
					// Foreground coins are built like normal coins and then retyped as DECORATION.
					fakeCoin.objectType = ObjectType.DECORATION;
					world.foregroundObjects.add(fakeCoin);
				}
				
				if("pipe".equals(foregroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("x"));
					
					// Pipes always start at y 0 with a 58 by 600 box, and the sprite is stretched
					// to that box after setSprite sized it to the atlas region.
					GameObject pipe = ObjectFactory.getObject(ObjectType.DECORATION, x, 0.0f, 58, 600);	
					setSprite(pipe, "pipe");
					pipe.sprite.setBounds(pipe.bounds.x, pipe.bounds.y, pipe.bounds.width, pipe.bounds.height);
					
					pipe.objectType = ObjectType.DECORATION;
					world.foregroundObjects.add(pipe);
				}
				
				if("lightpole".equals(foregroundObjects.getChild(i).getName())){
					int beginX = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("beginX"));
					int endX = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("endX"));
					// Both poles are fixed at y 100 with 128 by 192 boxes; only beginX and endX
					// come from the file.
					int poleY = 100;
					
					GameObject leftPole = ObjectFactory.getObject(ObjectType.DECORATION, beginX, poleY, 128, 192);
					GameObject rightPole = ObjectFactory.getObject(ObjectType.DECORATION, endX, poleY, 128, 192);
					setSprite(leftPole, "poste");
					setSprite(rightPole, "poste");
					
					// The wire starts 160 units right of the left pole at y 240 and is half of the
					// span plus 40 wide, so beginX=100 and endX=900 give a width of 420.
					GameObject wire = ObjectFactory.getObject(ObjectType.DECORATION, beginX + 160, 240, (endX-beginX + 40) / 2, 82);
					setSprite(wire, "fiodoposte");
					wire.sprite.setBounds(wire.bounds.x, wire.bounds.y, wire.bounds.width, wire.bounds.height);
					
					// The wire is added before the poles, so within the foreground list it comes
					// first.
					world.foregroundObjects.add(wire);
					world.foregroundObjects.add(leftPole);
					world.foregroundObjects.add(rightPole);
				}

				
				
				if("fence".equals(foregroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("y"));
					int size = Integer.parseInt(foregroundObjects.getChild(i).getAttribute("size"));
					
					for (int aux=0; aux < size; aux++) {
						GameObject fence = ObjectFactory.getFence(aux*240+x, y);
						// Foreground fence pieces use the same 240-unit spacing as in objects, but
						// are tinted gray and have no draw-order option.
						fence.sprite.setColor(Color.GRAY);
						world.foregroundObjects.add(fence);
					}

				}	
			
			}
			
		}

		
		// backgroundobjects is optional; its items go to world.backgroundObjects.
		XmlReader.Element backgroundObjects = element.getChildByName("backgroundobjects");
		if (backgroundObjects != null) {

			for(int i=0; i < backgroundObjects.getChildCount(); i++){
				if("cage".equals(backgroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("y"));
					
					GameObject cage = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 130, 82);
					setSprite(cage, "jaula-background");
					// Sprite.scale adds the amount to the current scale on both axes, so this
					// raises the cage's scale by 1.
					cage.sprite.scale(1f);
					world.backgroundObjects.add(cage);
				}
				
				if("monkey".equals(backgroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("y"));
					
					GameObject monkey = ObjectFactory.getBackgroundMonkey(x, y);
					world.backgroundObjects.add(monkey);
				}
				
				if("airplane".equals(backgroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("y"));
					int velX = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("velX"));
					int velY = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("velY"));
					// move-scale is a percentage stored as a fraction in backgroundScale, so
					// move-scale="25" becomes 0.25; it is required for airplanes and background
					// clouds.
					float moveScale = Float.parseFloat(backgroundObjects.getChild(i).getAttribute("move-scale")) / 100.0f;
					GameObject airplane = ObjectFactory.getObject(ObjectType.DECORATION, x, y, 279, 80);
					setSprite(airplane, "airplane");
					airplane.velocity.x = velX;
					airplane.velocity.y = velY;
					airplane.componentList.add(new PositionComponent());
					airplane.componentList.add(new KeepSpriteBoundsComponent());
					airplane.backgroundScale = moveScale;
					world.backgroundObjects.add(airplane);
				}
				
				
				if("cloud".equals(backgroundObjects.getChild(i).getName())){
					int x = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("x"));
					int y = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("y"));
					int width = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("width"));
					int height = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("height"));
					int type = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("type"));
					int velX = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("velX"));
					int velY = Integer.parseInt(backgroundObjects.getChild(i).getAttribute("velY"));
					float moveScale = Float.parseFloat(backgroundObjects.getChild(i).getAttribute("move-scale")) / 100.0f;
					GameObject gt = ObjectFactory.getObject(ObjectType.CLOUD, x, y, width, height);
					// For background clouds only types 3 and 2 set a draw order; any other type
					// keeps whatever order ObjectFactory gave it.
					if(type == 3) {
						setSprite(gt, "nuvem-3");
						gt.drawOrder = 1;
					} else if(type == 2) {
						setSprite(gt, "nuvem-2");
						gt.drawOrder = 1;
					} else {
						setSprite(gt, "nuvem-1");
					}	
					gt.velocity.x = velX;
					gt.velocity.y = velY;
					gt.componentList.add(new PositionComponent());
					gt.componentList.add(new KeepSpriteBoundsComponent());
					gt.sprite.setBounds(x, y, width, height);
					gt.backgroundScale = moveScale;
					world.backgroundObjects.add(gt);				
		
				}
			
			}
		}
		return world;
	}
	
	
	
	/**
	 * Adds a single 1 by 1 decoration 600 units below the given point carrying
	 * PiranhaFakeShieldComponent.
	 */
	protected static void createFakePiranhaShield(Stage world, int rx, int ry) {
		GameObject piranhaFakeShieldA = ObjectFactory.getObject(ObjectType.DECORATION, rx, ry - 600, 1, 1);
		piranhaFakeShieldA.componentList.add(new PiranhaFakeShieldComponent());
		world.objects.add(piranhaFakeShieldA);
	}


	/**
	 * Points the object at a named atlas region and centres a region-sized sprite on the object's
	 * bounds; callers that want the sprite to fill the bounds call sprite.setBounds afterwards.
	 */
	public static void setSprite(GameObject object, String spriteName) {
		object.currentFrame = Assets.atlas.findRegion(spriteName);
		object.sprite.setRegion(object.currentFrame);
		// The sprite's corner is the bounds centre minus half the region size: bounds x=100 and
		// width 40 with a 60-wide region gives 100+20-30 = 90.
		object.sprite.setX(object.bounds.x + object.bounds.width * 0.5f - object.currentFrame.getRegionWidth() * 0.5f);
		object.sprite.setY(object.bounds.y + object.bounds.height * 0.5f - object.currentFrame.getRegionHeight() * 0.5f);
		
		// The sprite is sized to the absolute region width and height.
		object.sprite.setSize(Math.abs(object.currentFrame.getRegionWidth()), Math.abs(object.currentFrame.getRegionHeight()));
	}
	
	/**
	 * Parses the eight required integer attributes of a platform element and passes them unchanged
	 * to ObjectFactory; both the movingplatform tag and the children of a standalone lever use it.
	 */
	private static GameObject getMovingPlatform(XmlReader.Element movingPlatformElement) {
		int x = Integer.parseInt(movingPlatformElement.getAttribute("x"));
		int y = Integer.parseInt(movingPlatformElement.getAttribute("y"));
		int width = Integer.parseInt(movingPlatformElement.getAttribute("width"));
		int height = Integer.parseInt(movingPlatformElement.getAttribute("height"));
		int originX = Integer.parseInt(movingPlatformElement.getAttribute("originX"));
		int originY = Integer.parseInt(movingPlatformElement.getAttribute("originY"));
		int endX = Integer.parseInt(movingPlatformElement.getAttribute("endX"));
		int endY = Integer.parseInt(movingPlatformElement.getAttribute("endY"));
		
		GameObject movingPlatform = ObjectFactory.getMovingPlatform(x, y, width, height, originX, originY, endX, endY);
		return movingPlatform;
	}
}
