/*
 * Lets the player pick one of two apple icons, shows the chosen apple on a plate, and then offers
 * an arrow to the next scene, with an exit-confirmation dialog layered on top. createResource must
 * run before createScene, because it stores the static instance and loads the texture regions that
 * the builder methods use. createScene resets the scene and then attaches the background, plate,
 * icons, arrow and dialog in that order, so each later group draws above the earlier ones. Taps
 * reach identifyClickButton through the click handler set in performActionsOnSprite, keyed by the
 * string tag each sprite is given there. The choice is kept in the static applevalue so that other
 * code can read it after the scene is gone.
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

public class Mixingscene3 extends Scene implements SpriteClickHandler {
	private static Mixingscene3 instance;
	/**
	 * Holds 0 until an icon is tapped, then 1 for appleicon1 or 2 for appleicon2. createScene sets
	 * it back to 0.
	 */
	public static int applevalue = 0;
	private GameAnimatedSprite onbtn, bg, plate, appleicon1, appleicon2,
			rightArrow, dialog, yesButton, noButton,appleinplate;
	private GameAnimatedSprite fallingjugmix, animjug, glass;
	private TiledTextureRegion mixtureScreenRegion, dialogRegion,
			appleregion;
	private Game activity;
	private TiledTextureRegion newTransImgRegion;
	private GameAnimatedSprite newTransImg, backarrow;
	MixingScene1 mixtureScene;
	MixingScene2 mixtureScene2;

	/**
	 * Returns the object last set by createResource, or null if createResource has not run yet.
	 */
	static Mixingscene3 getMixtureSceneInstance() {
		return instance;
	}
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();

		getResourceManager().getTiledRegion(32, 28,
				"gfx/splash_screen/black_img.png", 1, 1);
		// The animate calls below pick frames from this region by index: 38 for the background, 15
		// for the plate and 37 for the arrow.
		mixtureScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/mixture_screen/", "makingscene.xml", new int[1], 40);
		appleregion = getResourceManager().getAnimatedRegion(
				"gfx/mixture_screen/", "apples.xml", new int[1], 15);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
							
		bg();
		plate();
		appleicons();
		arrow();
		activity.admobInterstial();
		dialog();
	}
	

	/**
	 * Shows the overlay at full scale and pops the dialog in by scaling it from 0 to 1 while
	 * rotating it 720 degrees (two turns) over 0.4 s. Old modifiers are cleared first so an
	 * unfinished pop cannot run against the new one.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0,
				1), new RotationModifier(0.4f, 0, 720)));
	}

	/**
	 * Builds the dialog hidden at scale 0, to be shown later by appearDialog. It goes on last, so
	 * it draws above every other sprite.
	 */
	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0f, 0f, 100f, 100f,
				newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0);

		dialog = activity.getAnimatedSprite(0f, 20f, 100f, 50f, dialogRegion);
		// The dialog is a child of the overlay and both buttons are children of the dialog, so
		// scaling a parent to 0 also hides everything inside it.
		newTransImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(10f, 34f, 35f, 11f,
				dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50f, 34f, 35f, 11f, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	private void initilazeVariable() {

		applevalue = 0;
	}

	/**
	 * reset clears the scene's earlier entity state before it is rebuilt. Front-to-back traversal
	 * offers a touch to the sprite attached last, which is the topmost one, before the sprites
	 * under it.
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
		bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f,
				mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 38 });


	}

	private void plate() {
		plate = activity.getAnimatedSprite(15f, 65f, 70f, 25f,
				mixtureScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 15 });
		
		// The plate apple stays invisible at scale 0 until an icon is picked. Its frame (0 or 1)
		// is then chosen to match that icon.
		appleinplate = activity.getAnimatedSprite(30f, 55f, 35f, 28f,
				appleregion);
		attachChild(appleinplate);
		appleinplate.setScale(0);
		
	}

	private void appleicons() {
		appleicon1 = activity.getAnimatedSprite(20f, 15f, 18f, 15f,
				appleregion);
		attachChild(appleicon1);
		appleicon1.animate(new long[] { 1 }, new int[] { 6 });
		performActionsOnSprite(appleicon1, "appleicon1");
		registerTouchArea(appleicon1);
		// Each icon pulses from 1 to 1.3 and back again, 2 s per cycle, until a choice clears the
		// loop.
		appleicon1.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(1, 1, 1.3f),
						new ScaleModifier(1, 1.3f, 1))));
		appleicon2 = activity.getAnimatedSprite(60f, 15f, 18f, 15f,
				appleregion);
		attachChild(appleicon2);
		appleicon2.animate(new long[] { 1 }, new int[] { 7 });
		performActionsOnSprite(appleicon2, "appleicon2");
		registerTouchArea(appleicon2);
		appleicon2.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(1, 1, 1.3f),
						new ScaleModifier(1, 1.3f, 1))));
	}

	/**
	 * The arrow is attached through performActionsOnSprite because it has no parent yet. It starts
	 * hidden and is not a touch area, so it cannot be tapped before a choice is made.
	 */
	private void arrow() {
		rightArrow = activity.getAnimatedSprite(70f, 42f, 15f, 10f,
				mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 37 });
		rightArrow.setVisible(false);
	}
	

	private void visibleRightArrow() {
		// This guard lets the method be called more than once. Without it, a repeat call would
		// register the touch area again and stack a second looping movement.
		if (rightArrow.isVisible())
			return;
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	
	
	private void animateRightArrow(GameAnimatedSprite sprite) {
		// The arrow bounces right by getSize("w", 6) over 1 s and slides back over 1 s, looping.
		// The start x is read once, when the modifier is built.
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1,
						sprite.getX(), sprite.getX()
								+ activity.getSize("w", 6),
								EaseBounceOut.getInstance()),
						new MoveXModifier(1,
								sprite.getX() + activity.getSize("w", 6),
								sprite.getX()))));
	}

	/**
	 * The tag becomes the currentObject that identifyClickButton compares against. Only sprites
	 * without a parent are attached, so the yes and no buttons stay inside the dialog.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	/**
	 * Sends animation events to actions chosen by the id string given at construction. A finished
	 * "end" animation shows the arrow, and a finished "mixer" animation hides the jug sprites and
	 * makes the glass touchable. Every other id and callback does nothing.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {

		private String spriteId;

		public GameAnimationListioner(String pSpriteId) {
			spriteId = pSpriteId;
		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
			if (spriteId.equals("animjug")) {
			}
			if (spriteId.equals("animglass")) {

			}
			if (spriteId.equals("animsugar")) {

			}
			if (spriteId.equals("fallingjug")) {
			}
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {
			

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			if (spriteId.equals("end")) {

				visibleRightArrow();
			}
			if (spriteId.equals("mixer")) {

				fallingjugmix.setScale(0);
				animjug.setScale(0);
				
				registerTouchArea(glass);

			}
			if (spriteId.equals("fallingglass")) {
				
			}
			if (spriteId.equals("fallingsugar")) {

			}
		}
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,
			String currentObject) {
		// Any stored value other than 1, including 0 when the key is missing, plays the click
		// sound at 30% volume.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// A tap on the overlay itself does nothing beyond the sound.
		if (!(currentObject.equals("newTransImg"))) {
			if (currentObject.equals("yesButton")) {
				// Ends the whole process at once. No further scene code runs.
				System.exit(0);
			} else if (currentObject.equals("noButton")) {
				// Hides the overlay and dialog by scale only. Their touch areas stay registered,
				// and appearDialog registers them again.
				newTransImg.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			} else {
				if (currentObject.equals("nextarrow")) {
					backarrow.setScale(1);

				}
				if (currentObject.equals("rightArrow")) {
					// Builds the next scene before switching to it, so its sprites exist by the
					// time it is shown.
					activity.getMixtureScene4().createScene();
					SceneManager.getInstance().setScene(
							activity.getMixtureScene4());
				}
				if (currentObject.equals("appleicon1")) {
					applevalue=1;
					appleinplate.setScale(1);
					// Picking one icon stops both pulses and unregisters the other icon, so the
					// choice cannot switch. Tapping the same icon again runs this branch once
					// more, but visibleRightArrow's guard stops the arrow being set up twice.
					appleicon1.clearEntityModifiers();
					appleicon2.clearEntityModifiers();
					unregisterTouchArea(appleicon2);
					appleinplate.animate(new long[] { 1 }, new int[] { 0 });
					visibleRightArrow();
				}
				
				if (currentObject.equals("appleicon2")) {
					applevalue=2;
					appleinplate.setScale(1);
					unregisterTouchArea(appleicon1);
					appleicon2.clearEntityModifiers();
					appleicon1.clearEntityModifiers();
					appleinplate.animate(new long[] { 1 }, new int[] { 1 });
					visibleRightArrow();
				}

			}
		}
	}

	@Override
	public void stopDesireFunction(String distinguesh) {

	}
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite sprite, String currentObject) {

	}
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite sprite, String currentObject) {
	}


}
