/*
 * Stand-in for AndEngine's TimerHandler, written from this project's calls alone: it calls its
 * callback once its delay has passed.
 */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float delay;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean fired;

	public TimerHandler(float delay, ITimerCallback callback) {
		this.delay = delay;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		elapsed += secondsElapsed;
		if (!fired && elapsed >= delay) {
			fired = true;
			callback.onTimePassed(this);
		}
	}
}
