/*
 * Builds the step in which the player drags an apple onto a small hidden target. The apple then
 * switches to the frame matching the mixture chosen earlier, and an arrow appears that leads to
 * the decoration scene. createResource must run first to store the instance, activity and regions.
 * createScene then attaches the background, pot, text sprite, apple, mixture, hidden target,
 * hidden arrow and hidden quit dialog in that order. Choices from earlier scenes arrive through
 * the statics MixingScene1.value and Mixingscene3.applevalue. Drags reach this class through
 * moveParticularSprite and taps through identifyClickButton.
 */
package com.tormeno.candy.apples.maker.scene;

import com.tormeno.candy.apples.maker.Game;
import com.tormeno.candy.apples.maker.interfaces.SpriteClickHandler;
import com.tormeno.candy.apples.maker.manager.ResourcesManager;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene4 extends Scene implements SpriteClickHandler {

	/**
	 * Set by createResource; getMixtureSceneInstance returns null until that has run.
	 */
	private static MixingScene4 instance;
	private Game activity;
	private TiledTextureRegion menuScreenRegion,mixtureScreenRegion,transImgRegion,dialogRegion,appleregion,animregion;
	private GameAnimatedSprite menuBg,transImg, dialog, yesButton, noButton,soundbtn,musicbtn,startButton,settingbtn,bgdialog,crossbtn,morebtn,soundButton,text,pot,mixtureinpot,transprnt,apple,animapple,rightArrow;
	public GameAnimatedSprite bg;
	public TextureRegion region;
	Mixingscene3 mixingscene3;

	public static MixingScene4 getMixtureSceneInstance() {
		return instance;
	}

	
	public void createResource() {
		// A new Mixingscene3 is created on each call and kept in a field. The apple choice,
		// however, is read from the static Mixingscene3.applevalue, not from this object.
		mixingscene3= new Mixingscene3();
		instance = this;
		activity = Game.getGameInstance();
		transImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/","menuscene.xml", new int[] { 0 }, 8);
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/","makingscene.xml", new int[] { 0 }, 40);
		appleregion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/","apples.xml", new int[] { 0 }, 15);
		animregion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "animations.xml", new int[] { 0 }, 44);

	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMenuResource() {
		return menuScreenRegion;
	}

	/**
	 * Call only after createResource. Each builder attaches on top of the earlier ones. The
	 * mixture, attached after the apple, is drawn over it where they overlap, and the dialog,
	 * built last, covers everything.
	 */
	public void createScene() {
		actionsOnScene();
		bg();
		pot();
		text();
		apple();
		mixture();
		transpernt();
		arrow();
		dialog();
	}

	/**
	 * Front-to-back traversal lets the topmost touch area answer first. Binding on ACTION_DOWN and
	 * ACTION_MOVE keeps a drag delivered to the apple even if the finger moves off it between
	 * events.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	
	/**
	 * Pops in the quit dialog. The overlay goes to full size, and the dialog is scaled from 0 to 1
	 * and spun 720 degrees in parallel over 0.4 s, after any earlier modifier is cleared.
	 */
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0f, 720f)));

	}

	/**
	 * Everything starts at scale 0, and the buttons shrink with their dialog parent. The noButton
	 * branch of identifyClickButton returns the dialog to this state.
	 */
	private void dialog() {
		transImg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, transImgRegion);
		attachChild(transImg);
		performActionsOnSprite(transImg, "transImg");
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 0 });
		transImg.setScale(0f);
		
		dialog = activity.getAnimatedSprite(0f, 25f, 100f, 50f, dialogRegion);
		transImg.attachChild(dialog);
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

	private void bg() {
		bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, mixtureScreenRegion);
		bg.animate(new long[] { 1 }, new int[] { 38 });
		attachChild(bg);
	}	
	private void pot() {
		pot = activity.getAnimatedSprite(15f, 60f, 70f, 28f, mixtureScreenRegion);
		pot.animate(new long[] { 1 }, new int[] { 17 });
		attachChild(pot);
	}
	
	/**
	 * MixingScene1.value picks one still frame: values 1, 2, 3 and 4 give frames 36, 38, 40 and
	 * 42. Any other value starts no animation.
	 */
	private void mixture() {
		mixtureinpot = activity.getAnimatedSprite(15f,60f, 70f, 28f, animregion);
		if (MixingScene1.value== 1) {
			mixtureinpot.animate(new long[] { 1 }, new int[] { 36 });
		}
		if (MixingScene1.value== 2) {
			mixtureinpot.animate(new long[] { 1 }, new int[] { 38 });
		}
		if (MixingScene1.value== 3) {
			mixtureinpot.animate(new long[] { 1 }, new int[] { 40 });
		}
		if (MixingScene1.value== 4) {
			mixtureinpot.animate(new long[] { 1 }, new int[] { 42 });
		}
		attachChild(mixtureinpot);
	}	
	/**
	 * A 5 by 5 sprite at (45, 75) that stays hidden. moveParticularSprite uses it only as the
	 * collision target for the apple.
	 */
	private void transpernt() {
		transprnt = activity.getAnimatedSprite(45f,75f , 5f, 5f, animregion);
		transprnt.animate(new long[] { 1 }, new int[] { 22 });
		attachChild(transprnt);
		transprnt.setVisible(false);
	}
	private void text() {
		text = activity.getAnimatedSprite(15f,30f, 70f,20f, appleregion);
		text.animate(new long[] { 1 }, new int[] {14 });
	    attachChild(text);
	    
	    // Holds the text in place for 2 s, then slides it over 1 s to the x returned by
	    // getSize("w", 120f).
	    text.registerEntityModifier(new SequenceEntityModifier(
	    		new DelayModifier(2f),
	    		new MoveXModifier(1.0f, text.getX(), activity.getSize("w", 120f))
	    		));
	}	
	private void apple() {
		apple = activity.getAnimatedSprite(32f, 12f, 35F,30f, appleregion);
		// Mixingscene3.applevalue 1 or 2 picks frame 0 or 1. The apple is then tagged "apple" and
		// made touchable so that drags reach moveParticularSprite.
		if (Mixingscene3.applevalue== 1) {
			apple.animate(new long[] { 1 }, new int[] { 0 });
		} 
		if (Mixingscene3.applevalue== 2) {
			apple.animate(new long[] { 1 }, new int[] { 1 });
		}
		attachChild(apple);
		performActionsOnSprite(apple, "apple");
		registerTouchArea(apple);
	}
	
	public void arrow() {
		rightArrow = activity.getAnimatedSprite(70f, 35f, 15f,10f, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 37 });
		rightArrow.setVisible(false);
	}
	private void visibleRightArrow() {
		// Guards against a second call, which would stack another looping modifier and register
		// the arrow's touch area again.
		if (rightArrow.isVisible())
			return;
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}

	/**
	 * Loops forever: a 1 s bounce-eased move right by getSize("w", 6), then a 1 s linear move
	 * back, both measured from the x read when the modifier is built.
	 */
	private void animateRightArrow(final GameAnimatedSprite sprite) {
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(1, sprite.getX(), sprite.getX() + activity.getSize("w", 6), EaseBounceOut.getInstance()),
						new MoveXModifier(1, sprite.getX() + activity.getSize("w", 6), sprite.getX()))));
	}
	
	/**
	 * Tags the sprite with the name used in the click callbacks and routes its clicks here. The
	 * sprite is attached to the scene only if it has no parent, so the dialog buttons stay
	 * children of the dialog.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}




	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The click sound plays at volume 0.2 unless the stored soundInfo preference equals 1. It
		// plays for every button name, including the overlay.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		if (!buttonName.equals("transImg")) {
			if (buttonName.equals("yesButton")) {
				// Ends the whole process immediately.
				System.exit(0);
			}
			else if (buttonName.equals("noButton")) {
				// Hides the dialog by returning the overlay and the dialog to scale 0. The pop-in
				// modifier is cleared first so it cannot scale the dialog back up.
				transImg.setScale(0f);
				dialog.clearEntityModifiers();
				dialog.setScale(0f);
			}
			else if (buttonName.equals("rightArrow")) {
				// The decoration scene is built before it is made current, so it is complete when
				// SceneManager shows it.
				activity.getDecorationScene().createScene();
				SceneManager.getInstance().setScene(activity.getDecorationScene());
			}
			
		}
		
	}
	
	private void moveToNextScreen() {
		 // Waits 0.2 s using a modifier on the scene itself, then builds and shows the decoration
		 // scene, the same transition the arrow tap makes directly.
		 registerEntityModifier(new DelayModifier(.2f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				activity.getDecorationScene().createScene();
				SceneManager.getInstance().setScene(activity.getDecorationScene());
			}
		}));
			
	}


	@Override
	public void stopDesireFunction(String desire) {
		
	}


	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject) {
		
	}


	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		// Only the apple is dragged. Its top-left corner is set so the touch point lands at its
		// centre: a 200 by 160 apple touched at (500, 300) moves to (400, 220).
		if (currentObject.equals("apple")) {
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);

			// The check runs on each move event. Once the apple overlaps the hidden target,
			// MixingScene1.value 1 to 4 selects apple frame 2 to 5.
			if (apple.collidesWith(transprnt)) {

				if (MixingScene1.value == 1) {
					apple.animate(new long[] { 100 }, new int[] { 2 });
					
				}if (MixingScene1.value == 2) {
					apple.animate(new long[] { 100 }, new int[] { 3 });
					
				}
				if (MixingScene1.value == 3) {
					apple.animate(new long[] { 100 }, new int[] { 4 });
					
				}if (MixingScene1.value == 4) {
					apple.animate(new long[] { 100 }, new int[] { 5 });
					
				}
				
				// Unregistering the apple's touch area stops any new drag of the apple after the
				// frame swap, and the arrow is then revealed.
				unregisterTouchArea(apple);
				visibleRightArrow();
				
						
			}
		}

		
	}

	
}
