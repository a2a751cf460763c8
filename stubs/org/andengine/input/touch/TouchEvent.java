/* Stand-in for AndEngine's TouchEvent, written from this project's calls alone: a touch in scene units. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int action;
	private final float x;
	private final float y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}
}
