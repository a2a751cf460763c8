/*
 * Stand-in for AndEngine's EngineOptions, written from this project's calls alone: it keeps the
 * options that the game sets; the stand-in engine reads only the camera.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final ZoomCamera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private WakeLockOptions wakeLockOptions;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			RatioResolutionPolicy resolutionPolicy, ZoomCamera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public ZoomCamera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
		return this;
	}
}
