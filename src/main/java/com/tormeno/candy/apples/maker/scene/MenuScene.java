/*
 * Builds and runs the main menu scene: a background, settings and "more" buttons, a start button
 * that pops in and then pulses, a hidden settings panel, and a hidden exit dialog.
 * `createResource` must run before `createScene`, because it stores the static instance, the
 * activity and the texture regions that every builder method reads. Each clickable sprite is
 * tagged with a name string and given this scene as its click handler. `identifyClickButton` then
 * branches on that string to play the click sound, toggle music and sound settings, show or hide
 * panels, exit, or switch to the mixture scene. Panels are hidden by scaling a parent sprite to 0,
 * which hides its attached children with it.
 */
package com.tormeno.candy.apples.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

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
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene implements SpriteClickHandler {
	private Game activity;

	/**
	 * Stays null until `createResource` runs, so `getMenuSceneInstance` returns null before then.
	 */
	private static MenuScene instance;

	private TiledTextureRegion dialogRegion, menuScreenRegion, transImgRegion;
	private GameAnimatedSprite menuBg, transImg, yesButton, noButton, dialog,
			startButton, bgdialog, musicbtn, soundbtn, crossbtn, settingbtn,
			morebtn, soundButton;

	public static MenuScene getMenuSceneInstance() {
		return instance;
	}

	/**
	 * Must precede `createScene`, since the builder methods call `activity.getAnimatedSprite` with
	 * these regions and read the activity field set here.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

		transImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		menuScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/menu_screen/", "menuscene.xml", new int[] { 0 }, 8);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMenuResource() {
		return menuScreenRegion;
	}

	public void createScene() {
		actionsOnScene();
		menuBg();
		settingAndMoreButtons();
		startButton();
		settingsPanel();
		dialog();
	}

	/**
	 * `reset()` clears earlier scene state so `createScene` can be run again. Binding on action
	 * down keeps move events going to the area that received the press.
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
	 * Clearing the dialog's modifiers first stops repeated calls from stacking animations. The
	 * dialog then grows from scale 0 to 1 while turning 720 degrees (two full spins), both over
	 * 0.4 s.
	 */
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
	}

	/**
	 * Builds a parent chain of overlay, dialog, then yes and no buttons. Only `transImg` starts at
	 * scale 0, so setting it to 1 still leaves the dialog invisible until `appearDialog` scales
	 * the dialog too.
	 */
	private void dialog() {
		transImg = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegion);
		attachChild(transImg);
		// `transImg` was attached just above, so `performActionsOnSprite` only tags it and sets
		// the handler. The same holds for the yes and no buttons, which therefore stay children of
		// the dialog.
		performActionsOnSprite(transImg, "transImg");
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 0 });
		transImg.setScale(0);

		dialog = activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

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
	 * After the delay, this loops forever: over 1.4 s x goes 1.1→1 while y goes 1→1.1, then over
	 * another 1.4 s it goes back. One squash-and-stretch cycle therefore takes 2.8 s.
	 */
	private void animateSprite(GameAnimatedSprite icon, float delay) {
		icon.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay), new LoopEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(1.4f,
								1.1f, 1, 1, 1.1f, EaseBounceOut.getInstance()),
								new ScaleModifier(1.4f, 1, 1.1f, 1.1f, 1,
										EaseBounceOut.getInstance())))));
	}

	/**
	 * Scales from 0 to 1 over 1 s with a bounce ease. The sprite should already be at scale 0, or
	 * it jumps to 0 when the modifier starts.
	 */
	private void appearSprite(GameAnimatedSprite sprite, float delay) {
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay), new ScaleModifier(1, 0, 1,
						EaseBounceOut.getInstance())));
	}

	/**
	 * The tag string becomes the `buttonName` passed to `identifyClickButton`. The sprite is
	 * attached to the scene only when it has no parent, so sprites already placed inside a panel
	 * keep that parent.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void settingAndMoreButtons() {
		settingbtn = activity.getAnimatedSprite(75, 12, 16, 13, menuScreenRegion);
		settingbtn.animate(new long[] { 1 }, new int[] { 3 });	
		performActionsOnSprite(settingbtn, "settingbtn");
		registerTouchArea(settingbtn);
		
		morebtn = activity.getAnimatedSprite(50, 12, 16, 13,menuScreenRegion);
		morebtn.animate(new long[] { 1 }, new int[] { 2 });	
		performActionsOnSprite(morebtn, "morebtn");
		registerTouchArea(morebtn);	
	}

	/**
	 * The panel starts at scale 0 and hides its three children with it. The settings button scales
	 * it to 1 and the cross scales it back to 0.
	 */
	private void settingsPanel() {
		bgdialog = activity.getAnimatedSprite(15, 30, 70, 32, menuScreenRegion);
		bgdialog.animate(new long[] { 1 }, new int[] { 4 });	
		attachChild(bgdialog);
		bgdialog.setScale(0);
		
		// Tile 6 is the state in which `identifyClickButton` treats audio as on, and tile 5 as
		// off, so both toggles start on tile 6.
		musicbtn = activity.getAnimatedSprite(29, 12.5f, 28, 5, menuScreenRegion);
		musicbtn.animate(new long[] { 1 }, new int[] { 6 });	
		bgdialog.attachChild(musicbtn);
		performActionsOnSprite(musicbtn, "musicbtn");
		registerTouchArea(musicbtn);
		
		soundbtn = activity.getAnimatedSprite(29, 18.5f, 28, 5, menuScreenRegion);
		soundbtn.animate(new long[] { 1 }, new int[] { 6 });	
		bgdialog.attachChild(soundbtn);
		performActionsOnSprite(soundbtn, "soundbtn");
		registerTouchArea(soundbtn);
		
		crossbtn = activity.getAnimatedSprite(58, 0, 10, 10, menuScreenRegion);
		crossbtn.animate(new long[] { 1 }, new int[] { 7});	
		bgdialog.attachChild(crossbtn);
		performActionsOnSprite(crossbtn, "crossbtn");
		registerTouchArea(crossbtn);
	}

	private void startButton() {
		startButton = activity.getAnimatedSprite(28, 38, 40, 22, menuScreenRegion);
		startButton.animate(new long[] { 1 }, new int[] { 1 });
		performActionsOnSprite(startButton, "startButton");
		registerTouchArea(startButton);
		startButton.setScale(0);
		// Pops in from 1.5 s to 2.5 s. The pulse loop starts when it ends.
		appearSprite(startButton, 1.5f);
		animateSprite(startButton, 2.5f);
	}

	/**
	 * Attached before every other sprite, so it is drawn behind them.
	 */
	private void menuBg() {
		menuBg = activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		attachChild(menuBg);
		menuBg.animate(new long[] { 1 }, new int[] { 0 });

	}

	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// A missing key reads as 0, so the click sound plays by default and is muted only when
		// `soundInfo` is 1.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}

		// A tap on the overlay produces only the click sound.
		if (!buttonName.equals("transImg")) {
			if (buttonName.equals("yesButton")) {
				System.exit(0);
			} else if (buttonName.equals("noButton")) {
				// Clearing modifiers stops an unfinished appear animation that would otherwise
				// scale the dialog back up after it is hidden.
				transImg.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			} else if (buttonName.equals("soundButton")) {
				// Stores 1 (muted) or 2 (on) and commits once after either branch.
				if (soundButton.getCurrentTileIndex() == 2) {
					soundButton.animate(new long[] { 1 }, new int[] { 3 });
					
					activity.getEditor().putInt("soundInfo", 1);
					activity.getMusic()[0].pause();
					
				} else {
					soundButton.animate(new long[] { 1 }, new int[] { 2 });
					
					activity.getEditor().putInt("soundInfo", 2);
					activity.getMusic()[0].play();	
				}
				activity.getEditor().commit();
			} else if (buttonName.equals("startButton")) {
				startButton.animate(new long[] { 1 }, new int[] { 1 });
				moveToNextScreen();
			}  else {
				// bg
				if(buttonName.equals("settingbtn")){
					bgdialog.setScale(1);
				}
				// cross
				if(buttonName.equals("crossbtn")){
					bgdialog.setScale(0);
				}
				//music
				if(buttonName.equals("musicbtn")){
					// Toggles only the music and persists nothing. Any tile index other than 5 or
					// 6 leaves it unchanged.
					if (musicbtn.getCurrentTileIndex() == 6) {
						musicbtn.animate(new long[] { 1 }, new int[] { 5 });
						activity.getMusic()[0].pause();
					} else if (musicbtn.getCurrentTileIndex() == 5) {
						musicbtn.animate(new long[] { 1 }, new int[] { 6 });
						activity.getMusic()[0].play();
					}
				}
				//sound
				if(buttonName.equals("soundbtn")){
					// Unlike the music toggle, this also persists `soundInfo`, so setting it to 1
					// silences the click sound checked at the top of this method.
					if (soundbtn.getCurrentTileIndex() == 6) {
						activity.getMusic()[0].pause();
						activity.getEditor().putInt("soundInfo", 1).commit();
						soundbtn.animate(new long[] { 1 }, new int[] { 5 });
					} else if (soundbtn.getCurrentTileIndex() == 5) {
						activity.getMusic()[0].play();
						activity.getEditor().putInt("soundInfo", 2).commit();
						soundbtn.animate(new long[] { 1 }, new int[] { 6 });
					}
				}
				//more
				if(buttonName.equals("morebtn")){
					// Opens a store listing through a `market:` URI. If no activity can handle
					// that scheme, the same listing is opened over https instead.
					try{
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Studio")));
					}
					catch(ActivityNotFoundException anfe){
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
					}
				}
			}
		}
	}

	/**
	 * The scene switch runs from a 0.2 s modifier on this scene instead of directly in the touch
	 * handler. The mixture scene's `createScene` runs before it is set as current, so it is built
	 * before it is shown.
	 */
	private void moveToNextScreen() {
		registerEntityModifier(new DelayModifier(0.2f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						activity.getMixtureScene().createScene();
						SceneManager.getInstance().setScene(
								activity.getMixtureScene());
					}
				}));
	}

	@Override
	public void stopDesireFunction(String buttonName) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite sprite, String buttonName) {

		if (buttonName.equals("rightArrow")) {

		} else if (buttonName.equals("leftArrow")) {

		}
	}

	/**
	 * Always returns false, reporting the touch as not handled.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
