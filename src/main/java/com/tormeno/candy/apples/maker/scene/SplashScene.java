/*
 * Shows a full-screen splash image for three seconds, then swaps in the menu scene. createResource
 * must run before createScene, because createScene uses the activity reference that createResource
 * stores. createScene resets the scene, attaches the image and starts the timer that performs the
 * switch.
 */
package com.tormeno.candy.apples.maker.scene;

import com.tormeno.candy.apples.maker.Game;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

public class SplashScene extends Scene {
	private static SplashScene instance;
	private GameSprite splashBg;
	private Game activity;
	
	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

	}

	public void createScene() {
		reset();
		setCullingEnabled(true);
		splashBg();
		moveToMenuScreen();
	}

	private void moveToMenuScreen() {
		// The handler fires once, 3 s after it is registered, and removes itself from the scene.
		// The splash scene is cleared and the menu scene is built before it is set as current.
		registerUpdateHandler(new TimerHandler(3f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(
							TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						getSceneManager().clearCurrentScene(
								SplashScene.this);
						activity.getMenuScene().createScene();
						getSceneManager().setScene(
								activity.getMenuScene());
					}
				}));
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	private void splashBg() {
		splashBg = activity.getSimpleSprite(
				0f, 0f, 100f, 100f,
				activity.getSplashResourceRegion()[0]);
		attachChild(splashBg);
	}

	

}
