package com.tormeno.candy.apples.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tormeno.candy.apples.maker.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game the way Android does and plays it: time on the main looper, touches on the
 * render surface in percentages of the screen, as the scenes place their sprites.
 */
public class GameDriver {
	public final ActivityController<Game> controller;
	public final Game game;

	public GameDriver() {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		waitForLoader();
	}

	/** AsyncTaskLoader runs on AsyncTask's serial executor: a task queued after it ends after it. */
	private static void waitForLoader() {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		try {
			if (!done.await(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the loader did not finish");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** From the start to the menu: the splash shows for 3 s. */
	public GameDriver toMenu() {
		idle(3.1);
		return this;
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.5);
	}

	/** A scene's own sprite, for what only the (not drawn) picture would show. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public void tap(float xPercent, float yPercent) {
		touch(MotionEvent.ACTION_DOWN, xPercent, yPercent);
		touch(MotionEvent.ACTION_UP, xPercent, yPercent);
		idle(0.05);
	}

	/** A finger put down at the first point and moved through the others in small steps. */
	public void drag(float... percents) {
		touch(MotionEvent.ACTION_DOWN, percents[0], percents[1]);
		for (int i = 2; i < percents.length; i += 2) {
			for (int step = 1; step <= 10; step++) {
				touch(MotionEvent.ACTION_MOVE, percents[i - 2] + (percents[i] - percents[i - 2]) * step / 10,
						percents[i - 1] + (percents[i + 1] - percents[i - 1]) * step / 10);
				idle(0.02);
			}
		}
		touch(MotionEvent.ACTION_UP, percents[percents.length - 2], percents[percents.length - 1]);
		idle(0.05);
	}

	private void touch(int action, float xPercent, float yPercent) {
		View surface = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, surface.getWidth() * xPercent / 100,
				surface.getHeight() * yPercent / 100, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}
}
