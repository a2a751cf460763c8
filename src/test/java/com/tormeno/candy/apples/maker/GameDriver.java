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
	private static final float[] APPLE_BUTTON_X = { 12, 37, 62, 87 };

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

	/** From the menu, once the start button has grown in, to mixing step 1. */
	public void toStepOne() {
		idle(2.5);
		tap(48, 49);
		idle(0.3);
	}

	/** Picks the apple variant, drags candy, milk and sugar onto the plate, then stirs. */
	public void mix(int variant) {
		tap(APPLE_BUTTON_X[variant - 1], 11);
		drag(21.5f, 31, 40, 69.5f);
		drag(49.5f, 30.5f, 51, 72.5f);
		drag(75, 29.5f, 50, 75);
		drag(79, 67.5f, 50, 75, 32, 67, 57, 57, 62, 67);
	}

	/** Steps 1 and 2, with variant 2, to step 3. */
	public void toStepThree() {
		toStepOne();
		mix(2);
		tap(78, 40);
		idle(11.1);
		tap(78, 46.5f);
	}

	/** All four steps, the first apple dipped, to the decoration scene. */
	public void toDecoration() {
		toStepThree();
		tap(29, 22.5f);
		tap(78, 47);
		drag(49.5f, 27, 47.5f, 77.5f);
		tap(78, 40);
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
