/*
 * Builds and runs a mixing screen in which the player taps one of four apple buttons, drags the
 * candy, milkjug and sugar sprites onto a plate, then drags a spoon across three small checkpoint
 * sprites to step a mixture animation, after which a bouncing arrow leads to the second mixing
 * scene. createResource must run before createScene, because it stores the activity and the
 * texture regions that every builder method reads. Touches arrive through the SpriteClickHandler
 * callbacks: each sprite is tagged with a string, and identifyClickButton and moveParticularSprite
 * branch on that tag. The static value field carries the chosen apple from the button tap through
 * to the tiles picked during dragging and stirring.
 */
package com.tormeno.candy.apples.maker.scene;

import com.tormeno.candy.apples.maker.Game;
import com.tormeno.candy.apples.maker.interfaces.SpriteClickHandler;
import com.tormeno.candy.apples.maker.manager.ResourcesManager;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene1 extends Scene implements SpriteClickHandler {
	/**
	 * Set by createResource and returned by getMixtureSceneInstance, so it stays null until
	 * createResource has run once.
	 */
	private static MixingScene1 instance;
	/**
	 * value holds the last apple button tapped (1 to 4), or 0 after initilazeVariable; being
	 * static, it is readable through the class without the instance.
	 */
	public static int value,selectedvalue;
	private TiledTextureRegion mixtureScreenRegion, dialogRegion, newTransImgRegion, animregion;
	private GameAnimatedSprite spoon, bg, mixtureinplate, newTransImg, dialog, yesButton, noButton,
	candy, transrent1, transrent2, transrent3, btncontainer, applebtn1,applebtn2,applebtn3,
	applebtn4, candyinplate, milkjug, milkinplate, sugar, sugarinplate, plate ;
	private GameAnimatedSprite[] ingredient;
	private boolean isIceCollided;
	private int selectedShake;
	private Game activity;
	public GameAnimatedSprite creaminplate,creaminplate3, rightArrow;
	public GameAnimatedSprite text;
	public int count;

	public static MixingScene1 getMixtureSceneInstance() {
		return instance;
	}

	/**
	 * Must be called before createScene: it records this object as the shared instance and loads
	 * the regions that the builder methods pass to getAnimatedSprite.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		getResourceManager()
				.getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		mixtureScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/mixture_screen/", "makingscene.xml", new int[1], 40);
		animregion = getResourceManager().getAnimatedRegion(
				"gfx/mixture_screen/", "animations.xml", new int[1], 44);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}

	/**
	 * Builders run in paint order, since each attachChild draws above the children attached before
	 * it: background first, then buttons, ingredients, plate, spoon and checkpoints, and the
	 * dialog overlay last so it covers everything.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		Buttons();
		Ingridents();
		plate();
		spoon();
		transprents();
		arrow();
		activity.admobInterstial();
		dialog();

	}
	/**
	 * Shows the quit dialog: the overlay returns to full scale and the dialog grows from 0 to 1
	 * while spinning two full turns (0 to 720 degrees) over 0.4 seconds. Old modifiers are cleared
	 * first so a second call restarts the effect instead of stacking another one.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0,
						720)));
	}
	/**
	 * The overlay, dialog and buttons form one tree, with the buttons as children of the dialog
	 * and the dialog as a child of the overlay. Scaling the overlay or the dialog to 0 therefore
	 * hides the buttons too, and the whole tree starts at scale 0 until appearDialog runs.
	 */
	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100,
				newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0);

		dialog = activity.getAnimatedSprite(0, 10, 100, 50, dialogRegion);
		newTransImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		// Because yesButton already has the dialog as its parent, performActionsOnSprite leaves it
		// there instead of attaching it to the scene.
		yesButton = activity.getAnimatedSprite(10, 34, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = activity.getAnimatedSprite(50, 34, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	
	/**
	 * Loops forever: a bounce-eased move right by getSize("w",6) over one second, then a plain
	 * move back over one second. The start x is read once, when the modifier is built, so the
	 * arrow must already be in place.
	 */
	private void animateRightArrow(GameAnimatedSprite sprite) {
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1f, sprite.getX(),
						sprite.getX() + activity.getSize("w",6), EaseBounceOut.getInstance()),
						new MoveXModifier(1f, sprite.getX()
								+ activity.getSize("w",6), sprite.getX()))));
	}

	/**
	 * The tag string is what identifyClickButton and moveParticularSprite later receive for this
	 * sprite. The parent check keeps sprites already nested in another entity, such as the dialog
	 * buttons, under that parent.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	/**
	 * Resets the per-run state each time createScene runs, so a rebuilt scene starts with no apple
	 * chosen.
	 */
	private void initilazeVariable() {
		isIceCollided = false;
		selectedvalue = 0;
		count = 0;
		value = 0;
	}

	/**
	 * reset() runs first so state from an earlier run is cleared before the touch settings are
	 * applied. Front-to-back traversal sends each touch to the topmost touch area, and move
	 * binding keeps a dragged sprite receiving move events once the finger leaves its bounds.
	 */
	private void actionsOnScene() {
		reset();
		 setCullingEnabled(true);
		 setOnAreaTouchTraversalFrontToBack();
		 setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		 setTouchAreaBindingOnActionDownEnabled(true);
		 setTouchAreaBindingOnActionMoveEnabled(true);
	}
	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}
	/**
	 * Each apple button's idle tile is 26 + 2*(n-1), and identifyClickButton switches it to the
	 * next tile when pressed; for example, applebtn3 shows 30, then 31.
	 */
	private void Buttons() {
		btncontainer = activity.getAnimatedSprite( 0, 2, 100, 18 , mixtureScreenRegion);
		attachChild(btncontainer);
		btncontainer.animate(new long[] { 1 }, new int[] { 25 });
		applebtn1 = activity.getAnimatedSprite(0,4, 24, 14,mixtureScreenRegion);
		attachChild(applebtn1);
		applebtn1.animate(new long[] { 1 }, new int[] { 26 });
		performActionsOnSprite(applebtn1, "applebtn1");
		registerTouchArea(applebtn1);
		applebtn2 = activity.getAnimatedSprite(25, 4, 24, 14,mixtureScreenRegion);
		attachChild(applebtn2);
		applebtn2.animate(new long[] { 1 }, new int[] { 28 });
		performActionsOnSprite(applebtn2, "applebtn2");
		registerTouchArea(applebtn2);
		applebtn3 = activity.getAnimatedSprite(50, 4, 24, 14, mixtureScreenRegion);
		attachChild(applebtn3);
		applebtn3.animate(new long[] { 1 }, new int[] { 30 });
		performActionsOnSprite(applebtn3, "applebtn3");
		registerTouchArea(applebtn3);
		applebtn4 = activity.getAnimatedSprite(75, 4, 24, 14,mixtureScreenRegion);
		attachChild(applebtn4);
		applebtn4.animate(new long[] { 1 }, new int[] { 32 });
		performActionsOnSprite(applebtn4, "applebtn4");
		registerTouchArea(applebtn4);
		
	}
	/**
	 * The ingredients start at scale 0 and appear only after an apple button is tapped. Only candy
	 * is a touch area at first; moveParticularSprite registers milkjug and then sugar as each
	 * previous step is reached.
	 */
	private void Ingridents() {
		candy = activity.getAnimatedSprite(14, 25, 15, 12,mixtureScreenRegion);
		attachChild(candy);
		candy.animate(new long[] { 1 }, new int[] { 2 });
		performActionsOnSprite(candy, "candy");	
		registerTouchArea(candy);
		candy.setScale(0);
		milkjug = activity.getAnimatedSprite(37, 22, 25, 17,mixtureScreenRegion);
		attachChild(milkjug);
		milkjug.animate(new long[] { 1 }, new int[] { 12 });
		performActionsOnSprite(milkjug, "milkjug");
		milkjug.setScale(0);
		sugar = activity.getAnimatedSprite(65, 22, 20, 15,mixtureScreenRegion);
		attachChild(sugar);
		sugar.animate(new long[] { 1 }, new int[] { 34 });
		performActionsOnSprite(sugar, "sugar");
		sugar.setScale(0);
	}
	/**
	 * The in-plate sprites are plate children and stay invisible until their ingredient is
	 * dropped. Their bounds still count for collidesWith, which is what the drag code tests
	 * against.
	 */
	private void plate() {
		plate = activity.getAnimatedSprite(15,50, 70, 44 ,mixtureScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 14 });
		milkinplate = activity.getAnimatedSprite(12, 10, 48, 25,mixtureScreenRegion);
		milkinplate.animate(new long[] { 1 }, new int[] { 13 });
		plate.attachChild(milkinplate);
		milkinplate.setVisible(false);
		candyinplate = activity.getAnimatedSprite(15, 12, 20, 15,mixtureScreenRegion);
		plate.attachChild(candyinplate);
		candyinplate.setVisible(false);
		sugarinplate = activity.getAnimatedSprite(20, 16, 30, 18,mixtureScreenRegion);
		sugarinplate.animate(new long[] { 1 }, new int[] { 35 });
		plate.attachChild(sugarinplate);
		sugarinplate.setVisible(false);
		mixtureinplate = activity.getAnimatedSprite(10, 5, 50, 35,animregion);
		plate.attachChild(mixtureinplate);
		mixtureinplate.setVisible(false);
	}
	/**
	 * The spoon's touch area is registered now, but the spoon stays at scale 0 until sugar is
	 * dropped on the plate.
	 */
	private void spoon() {
		spoon = activity.getAnimatedSprite(70,50 , 18, 35, mixtureScreenRegion);
		attachChild(spoon);
		spoon.animate(new long[] { 1 }, new int[] { 36 });
		performActionsOnSprite(spoon, "spoon");

		registerTouchArea(spoon);
		spoon.setScale(0);
	}
	/**
	 * Three small stir checkpoints. transrent1 is invisible but in place at (30,65). transrent2
	 * and transrent3 start at x 145 and 165 and at scale 0, and GameAnimationListioner moves each
	 * to getSize("w",55) and getSize("w",60) when the previous stirring step finishes.
	 */
	private void transprents() {
		transrent1 = activity.getAnimatedSprite(30,65, 4, 4, mixtureScreenRegion);
		attachChild(transrent1);
		transrent1.animate(new long[] { 1 }, new int[] { 3 });
		transrent1.setVisible(false);
		transrent2 = activity.getAnimatedSprite(145,55, 4, 4,mixtureScreenRegion);
		attachChild(transrent2);
		transrent2.animate(new long[] { 1 }, new int[] { 3 });
		transrent2.setScale(0);
		transrent3 = activity.getAnimatedSprite(165, 65, 4, 4, mixtureScreenRegion);
		attachChild(transrent3);
		transrent3.animate(new long[] { 1 }, new int[] { 3 });
		transrent3.setScale(0);
	}

	/**
	 * Created hidden and not yet a touch area; visibleRightArrow enables it when the last stirring
	 * step ends.
	 */
	public void arrow() {
		rightArrow = activity.getAnimatedSprite(70,35, 15, 10, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 37 });
		rightArrow.setVisible(false);
	}
	/**
	 * The visibility guard makes repeated calls harmless, so the arrow is registered once and gets
	 * only one looping modifier.
	 */
	private void visibleRightArrow() {
		if (rightArrow.isVisible())
			return;
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}

	// function for AreaTouched
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returns false for every touch; the scene's own behaviour runs through the click-handler
		// callbacks below.
		return false;
	}

	/**
	 * Listener attached to the one-shot mixture animations; its id tells onAnimationFinished which
	 * stirring step just ended.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {
		private String spriteId;

		public GameAnimationListioner(String id) {
			spriteId = id;
		}
		@Override
		public void onAnimationStarted(
				final AnimatedSprite pAnimatedSprite,
				final int pInitialLoopCount) {
		}
		@Override
		public void onAnimationFrameChanged(
				final AnimatedSprite pAnimatedSprite,
				final int pOldFrameIndex, final int pNewFrameIndex) {

		}
		@Override
		public void onAnimationLoopFinished(
				final AnimatedSprite pAnimatedSprite,
				final int pRemainingLoopCount, final int pInitialLoopCount) {

		}
		@Override
		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
			// Step "trans1" moves the second checkpoint, "trans2" moves the third, and "end" locks
			// the spoon and reveals the arrow, so each step brings the next target into place.
			if (spriteId.equals("trans1")){
				transrent2.setX(activity.getSize("w",55));
			}
			if (spriteId.equals("trans2")) {
				transrent3.setX(activity.getSize("w",60));
			}
			if (spriteId.equals("end")) {
				unregisterTouchArea(spoon);
				visibleRightArrow();
			}
		}
	}

	@Override
	public void identifyClickButton(TouchEvent event, String distinguesh) {
		// Sound plays unless the "soundInfo" preference is exactly 1; with no stored preference
		// the default 0 means it plays.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// Tapping the overlay does nothing, but because it is a touch area it still receives the
		// tap.
		if (distinguesh.equals("newTransImg")) {
			
		} else if (distinguesh.equals("yesButton")) {
			// System.exit ends the whole process at once rather than going back to another scene.
			System.exit(0);
		} else if (distinguesh.equals("noButton")) {
			// Hides the dialog by scaling the overlay and the dialog to 0. Their touch areas stay
			// registered, which is why appearDialog can simply scale them back up.
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else {
			// Each apple button sets value and the candy tile (2, 4, 6 or 8 for apples 1 to 4) and
			// reveals the three ingredients. Later taps overwrite value, so the last apple tapped
			// decides the tiles used during stirring.
			if (distinguesh.equals("applebtn1")) {
				value = 1;
				applebtn1.animate(new long[] { 1 }, new int[] { 27 });
	
				candy.animate(new long[] {1}, new int[] {2});
				candy.setScale(1);
				milkjug.setScale(1);
				sugar.setScale(1);
			} 
			if (distinguesh.equals("applebtn2")) {
				value = 2;
				applebtn2.animate(new long[] { 1 }, new int[] { 29 });
				candy.setScale(1);
				candy.animate(new long[] {1}, new int[] {4});
				milkjug.setScale(1);
				sugar.setScale(1);
			} 
			if (distinguesh.equals("applebtn3")) {
				value = 3;
				applebtn3.animate(new long[] { 1 }, new int[] { 31 });
				candy.setScale(1);
				candy.animate(new long[] {1}, new int[] {6});
				milkjug.setScale(1);
				sugar.setScale(1);
			} 
			if (distinguesh.equals("applebtn4")) {
				value = 4;
				applebtn4.animate(new long[] { 1 }, new int[] { 33 });
				candy.setScale(1);
				candy.animate(new long[] {1}, new int[] {8});
				milkjug.setScale(1);
				sugar.setScale(1);
			} 
			if (distinguesh.equals("rightArrow")) {
				// The next scene is built first and only then handed to SceneManager, so it is
				// complete before it is shown.
				activity.getMixtureScene2().createScene();
				SceneManager.getInstance().setScene(activity.getMixtureScene2());
			}

		}
	}
	
	public int getSelectedShake() {
		return selectedShake;
	}

	@Override
	public void stopDesireFunction(String distinguesh) {
		// isIceCollided is only ever assigned false in this class, so this branch is skipped.
		if (isIceCollided) {
			ingredient[1].setPosition(activity.getSize("w",35),
					activity.getSize("h",45));
		}
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite,
			String distinguesh) {
		// Each dragged sprite is centred under the finger. On overlap, candyinplate shows the tile
		// after the candy's own tile: candy tile 4 (apple 2) gives candyinplate tile 5.
		if (distinguesh.equals("candy")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
					- sprite.getHeight() / 2);
			if (candy.collidesWith(candyinplate)) {
				candy.setScale(0);
				candyinplate.setVisible(true);
				if (candy.getCurrentTileIndex() == 2) {
					candyinplate.animate(new long[] {1}, new int[] {3});
				}
				if (candy.getCurrentTileIndex() == 4) {
					candyinplate.animate(new long[] {1}, new int[] {5});
				} 
				if (candy.getCurrentTileIndex() == 6) {
					candyinplate.animate(new long[] {1}, new int[] {7});
				} 
				if (candy.getCurrentTileIndex() == 8) {
					candyinplate.animate(new long[] {1}, new int[] {9});
				}
			}
			// Runs on every candy move event, whether or not the candy has reached the plate, so
			// the milk jug becomes draggable as soon as the candy is first moved.
			registerTouchArea(milkjug);
		}	
		if (distinguesh.equals("milkjug")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
					- sprite.getHeight() / 2);
			if (milkjug.collidesWith(milkinplate)) {
				milkjug.setScale(0);
				milkinplate.setVisible(true);
				registerTouchArea(sugar);
			}
		}
		if (distinguesh.equals("sugar")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
					- sprite.getHeight() / 2);
			if (sugar.collidesWith(sugarinplate)) {
				sugar.setScale(0);
				sugarinplate.setVisible(true);
				spoon.setScale(1);
			}
		}
		if (distinguesh.equals("spoon")){
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
					- sprite.getHeight() / 2);
			// The mixture tiles for apple v start at base 5*(v-1): touching the sugar shows the
			// base, and checkpoints 1, 2 and 3 show base+1, base+2 and base+3. For value 3 that
			// gives 10, then 11, 12 and 13.
			if (spoon.collidesWith(sugarinplate)) {
				mixtureinplate.setVisible(true);
				if (value == 1) 
					mixtureinplate.animate(new long[] {1}, new int[] {0});
				if (value == 2) 
					mixtureinplate.animate(new long[] {1}, new int[] {5});
				if (value == 3) 
					mixtureinplate.animate(new long[] {1}, new int[] {10});
				if (value == 4) 
					mixtureinplate.animate(new long[] {1}, new int[] {15});
			}
			// Each checkpoint plays its single frame without looping, so the animation finishes at
			// once and the listener fires; it fires again on every move event that still overlaps.
			if (spoon.collidesWith(transrent1)) {
				if (value == 1)
					mixtureinplate.animate(new long[] {1}, new int[] {1}, false, new GameAnimationListioner("trans1"));
				if (value == 2)
					mixtureinplate.animate(new long[] {1}, new int[] {6}, false, new GameAnimationListioner("trans1"));
				if (value == 3)
					mixtureinplate.animate(new long[] {1}, new int[] {11}, false, new GameAnimationListioner("trans1"));
				if (value == 4)
					mixtureinplate.animate(new long[] {1}, new int[] {16}, false, new GameAnimationListioner("trans1"));
			}
			if (spoon.collidesWith(transrent2)) {
				if (value == 1)
					mixtureinplate.animate(new long[] {1}, new int[] {2}, false, new GameAnimationListioner("trans2"));
				if (value == 2)
					mixtureinplate.animate(new long[] {1}, new int[] {7}, false, new GameAnimationListioner("trans2"));
				if (value == 3)
					mixtureinplate.animate(new long[] {1}, new int[] {12}, false, new GameAnimationListioner("trans2"));
				if (value == 4)
					mixtureinplate.animate(new long[] {1}, new int[] {17}, false, new GameAnimationListioner("trans2"));
			}
			if (spoon.collidesWith(transrent3)) {
				if (value == 1)
					mixtureinplate.animate(new long[] {1}, new int[] {3}, false, new GameAnimationListioner("end"));
				if (value == 2)
					mixtureinplate.animate(new long[] {1}, new int[] {8}, false, new GameAnimationListioner("end"));
				if (value == 3)
					mixtureinplate.animate(new long[] {1}, new int[] {13}, false, new GameAnimationListioner("end"));
				if (value == 4)
					mixtureinplate.animate(new long[] {1}, new int[] {18}, false, new GameAnimationListioner("end"));
			}
		}
	}

	/**
	 * Only the GameAnimatedSprite overload carries drag behaviour; this GameSprite overload does
	 * nothing.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String distinguesh) {
		
	}
}
