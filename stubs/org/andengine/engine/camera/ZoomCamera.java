/*
 * Stand-in for AndEngine's ZoomCamera, written from this project's calls alone: it spans a
 * rectangle of the scene and holds the HUD; it never zooms or moves.
 */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class ZoomCamera {
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private HUD hud;
	private boolean boundsEnabled;

	public ZoomCamera(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setBoundsEnabled(boolean boundsEnabled) {
		this.boundsEnabled = boundsEnabled;
	}
}
