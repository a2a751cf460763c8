/* Stand-in for AndEngine's HUD, written from this project's calls alone: a scene over the scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
