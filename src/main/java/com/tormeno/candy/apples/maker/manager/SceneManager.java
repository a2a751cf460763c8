package com.tormeno.candy.apples.maker.manager;

import com.tormeno.candy.apples.maker.Game;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

/**
 * Switches the scene that the engine shows.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void setScene(Scene scene) {
		getEngine().setScene(scene);
	}

	public Scene getCurrentScene() {
		return getEngine().getScene();
	}

	/**
	 * Empties the scene being left: its sprites and its touch areas go.
	 */
	public void clearCurrentScene(Scene scene) {
		scene.clearTouchAreas();
		scene.detachChildren();
	}

	private Engine getEngine() {
		return Game.getGameInstance().getEngine();
	}
}
