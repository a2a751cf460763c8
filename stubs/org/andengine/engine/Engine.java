/*
 * Stand-in for AndEngine's Engine, written from this project's calls alone. It renders nothing:
 * while started it ticks on the main looper, so that Robolectric's clock drives it, and each tick
 * runs the queued update-thread work, the update handlers, the scene and the camera's HUD.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {
	private static final long TICK_MS = 16;

	private final EngineOptions options;
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> updateThreadWork = new ArrayList<Runnable>();
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler looper = new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastTick) / 1000f);
			lastTick = now;
			if (running) {
				looper.postDelayed(this, TICK_MS);
			}
		}
	};

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			looper.postDelayed(tick, TICK_MS);
		}
	}

	public void stop() {
		running = false;
		looper.removeCallbacks(tick);
	}

	private void onUpdate(float seconds) {
		List<Runnable> work;
		List<IUpdateHandler> handlers;
		synchronized (this) {
			work = new ArrayList<Runnable>(updateThreadWork);
			updateThreadWork.clear();
			handlers = new ArrayList<IUpdateHandler>(updateHandlers);
		}
		for (Runnable runnable : work) {
			runnable.run();
		}
		for (IUpdateHandler handler : handlers) {
			handler.onUpdate(seconds);
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		getCamera().getHUD().onUpdate(seconds);
	}

	/** A touch on the surface, in the surface's pixels; the camera spans the whole surface. */
	public void onTouch(MotionEvent event, int surfaceWidth, int surfaceHeight) {
		// AndEngine's Engine takes the view and the motion event and passes touches through its
		// touch controller; this stub takes the surface size instead and hands the scaled touch
		// straight to the scene, returning nothing.
		float x = event.getX() * getCamera().getWidth() / surfaceWidth;
		float y = event.getY() * getCamera().getHeight() / surfaceHeight;
		if (scene != null) {
			scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		}
	}

	public synchronized void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public synchronized void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public synchronized void runOnUpdateThread(Runnable runnable) {
		updateThreadWork.add(runnable);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public ZoomCamera getCamera() {
		return options.getCamera();
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
