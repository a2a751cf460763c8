/*
 * Builds the cooking step, in which the chosen mixture animates in a pan while a timer counts down
 * and the player can then move on. createResource must run before createScene, because it stores
 * the static instance, the Game activity and the texture regions that every builder reads.
 * createScene resets the scene, then attaches the background, timer, stove with pan and mixture,
 * the hidden arrow and the hidden quit dialog in that order, which is also their draw order. When
 * the timer's frame animation ends, its listener stops the mixture and reveals the arrow.
 * identifyClickButton then handles taps on the arrow and the dialog buttons.
 */
package com.tormeno.candy.apples.maker.scene;

import com.tormeno.candy.apples.maker.Game;
import com.tormeno.candy.apples.maker.interfaces.SpriteClickHandler;
import com.tormeno.candy.apples.maker.manager.ResourcesManager;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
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
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene2 extends Scene implements SpriteClickHandler {

	/**
	 * Set by createResource; getMixtureSceneInstance returns null until that has run.
	 */
	private static MixingScene2 instance;
	private Game activity;
	private TiledTextureRegion mixtureScreenRegion,animregion,newTransImgRegion,dialogRegion;
	private GameAnimatedSprite bg,timer,stove,pan,mixtureinpan,rightArrow, pancover,newTransImg, dialog,yesButton, noButton;
	private int selectedShake;
	/**
	 * Public and static, so other classes can read it; createScene sets it back to 0 each time the
	 * scene is built.
	 */
	public static int value = 0;
	MixingScene1 mixingScene1;

	
	public static MixingScene2 getMixtureSceneInstance() {
		return instance;
	}
	
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		getResourceManager().getTiledRegion(32, 28,"gfx/splash_screen/black_img.png", 1, 1);
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/","makingscene.xml", new int[] { 0 }, 40);
		animregion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "animations.xml", new int[] { 0 }, 44);

		
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}
	
	/**
	 * Call only after createResource. Each builder attaches on top of the earlier ones, so the
	 * dialog, built last, is drawn over the arrow and everything else when it is shown.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		timer();
		stove();
		arrow();
		activity.admobInterstial();
		dialog();

	}
	
	/**
	 * Shows the quit dialog. It registers the three touch areas, sets the overlay to full size,
	 * then grows the dialog from scale 0 to 1 while spinning it 720 degrees (two turns), both over
	 * 0.4 s in parallel. Clearing modifiers first stops an earlier, unfinished pop-in from running
	 * alongside the new one.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		newTransImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0f, 720f)));

	}

	/**
	 * Builds the dialog hidden: the overlay and the dialog both start at scale 0. The buttons are
	 * children of the dialog, so they shrink with it. The noButton branch of identifyClickButton
	 * returns the dialog to this state.
	 */
	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0f);
		
		dialog = activity.getAnimatedSprite(0f, 10f, 100f, 50f, dialogRegion);
		newTransImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);
		
		yesButton = activity.getAnimatedSprite(10f, 34f, 35f, 11f, dialogRegion);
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
	private void arrow() {
		rightArrow = activity.getAnimatedSprite(70f, 42f, 14f, 9f, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 37 });
		rightArrow.setVisible(false);
		
	}
	/**
	 * Called from the timer's animation listener to show the arrow, make it tappable and start its
	 * bounce.
	 */
	private void visibleRightArrow() {
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}

	/**
	 * Loops forever: a 1 s bounce-eased move right by getSize("w", 6), then a 1 s linear move
	 * back. Both ends use the x read when the modifier is built, so each loop returns to the same
	 * start.
	 */
	private void animateRightArrow(final GameAnimatedSprite sprite) {
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(1, sprite.getX(), sprite.getX() + activity.getSize("w", 6), EaseBounceOut.getInstance()),
						new MoveXModifier(1, sprite.getX() + activity.getSize("w", 6), sprite.getX()))));
	}
	/**
	 * Tags the sprite with the name that identifyClickButton compares against and routes its
	 * clicks here. The sprite is attached to the scene only if it has no parent yet, so the dialog
	 * buttons stay children of the dialog.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}
	
	private void initilazeVariable() {
		value = 0;		
	}

	/**
	 * Front-to-back traversal checks the topmost touch area first. The binding flags keep move and
	 * later events going to the area that received ACTION_DOWN.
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
		bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 38 });

	}

	private void timer() {
		// The timer starts at x -60 and slides in over 1 s to getSize("w", 34f). Its countdown
		// frames start only when that slide finishes.
		timer = activity.getAnimatedSprite(-60f, 15f, 30f, 20f, mixtureScreenRegion);
		attachChild(timer);
		timer.animate(new long[] { 1 }, new int[] { 19 });
		timer.registerEntityModifier(new MoveXModifier(1.0f, timer.getX(), activity.getSize("w", 34f),
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
						// Ten frames of 1000 ms each with looping off, so the countdown lasts 10 s
						// and then calls onAnimationFinished with the id "timer".
						timer.animate(new long[] { 1000, 1000,1000,1000,1000,1000,1000,1000,1000,1000 }, new int[] { 19,20,21,22,23,23,22,21,22,23 },false,new GameAnimationListioner("timer"));
			
					}
				}));
	}
	private void stove() {
		stove = activity.getAnimatedSprite(20f, 65f, 60f, 30f, mixtureScreenRegion);
		attachChild(stove);
		stove.animate(new long[] { 1 }, new int[] { 18 });
		pan = activity.getAnimatedSprite(15f, 48f, 70f, 30f, mixtureScreenRegion);
		attachChild(pan);
		pan.animate(new long[] { 1 }, new int[] { 1 });

		// Attached between pan and pancover, so the cover frame is drawn over the mixture.
		mixtureinpan = activity.getAnimatedSprite(27f, 48.80f, 45.4f, 20f, animregion);
		attachChild(mixtureinpan);
		// MixingScene1.value picks the mixture's frame set: 1 uses frames 20 to 23, 2 uses 24 to
		// 27, 3 uses 28 to 31 and 4 uses 32 to 35. Each set is five 500 ms frames, a 2.5 s cycle
		// that repeats until the timer listener stops it. Any other value starts no animation.
		if (MixingScene1.value==1) {
			mixtureinpan.animate(new long[] { 500, 500,500,500,500}, new int[] { 20,21,22,23,21 });
		}
		if (MixingScene1.value==2) {
			mixtureinpan.animate(new long[] { 500, 500, 500, 500,500}, new int[] { 24,25,26,27,26  });
		}
		if (MixingScene1.value==3) {
			mixtureinpan.animate(new long[] { 500, 500, 500, 500,500}, new int[] { 28,29,30,31,30  });
		}
		if (MixingScene1.value==4) {
			mixtureinpan.animate(new long[] { 500, 500, 500, 500,500}, new int[] {32,33,34,35,34 });
		}

		pancover = activity.getAnimatedSprite(15f, 48f, 70f, 30f, mixtureScreenRegion);
		attachChild(pancover);
		pancover.animate(new long[] { 1 }, new int[] { 39 });
	
	}

	/**
	 * Animation listener keyed by a string id; only the id "timer" triggers an action, and only
	 * when the animation finishes.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {

		private String spriteId;

		public GameAnimationListioner(String id) {
			this.spriteId = id;
		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			if (spriteId.equals("timer")) {
				// Freezes the mixture on its current frame, then reveals the arrow, which ends the
				// cooking step.
				mixtureinpan.stopAnimation();
				visibleRightArrow();
			}

		}
	}
	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The click sound plays at volume 0.3 unless the stored soundInfo preference equals 1. It
		// plays for every button name, including the overlay.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// Taps on the overlay itself produce only the sound.
		if (!buttonName.equals("newTransImg")) {
			if (buttonName.equals("yesButton")) {
				// Ends the whole process immediately.
				System.exit(0);
			} 
			else if (buttonName.equals("noButton")) {
				// Hides the dialog by returning the overlay and the dialog to scale 0. The pop-in
				// modifier is cleared first so it cannot scale the dialog back up.
				newTransImg.setScale(0f);
				dialog.clearEntityModifiers();
				dialog.setScale(0f);
			} 
			else if (buttonName.equals("rightArrow")) {
				// The next scene is built before it is made current, so it is complete when
				// SceneManager shows it.
				activity.getMixtureScene3().createScene();
				SceneManager.getInstance().setScene(activity.getMixtureScene3());
			}
			
		}
	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject) {
		
	}

	

	@Override
	public void stopDesireFunction(String desire) {
		
	}

	public int getSelectedShake()
	{
		return selectedShake;
	}


}
