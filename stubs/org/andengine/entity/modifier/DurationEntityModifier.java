/*
 * Part of the AndEngine stand-in, written from this project's calls alone: a modifier that runs
 * for a fixed time and hands each step's eased share of it to onValue; without an ease it is linear.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float duration;
	private final IEaseFunction ease;
	private float elapsed;

	protected DurationEntityModifier(float duration, IEaseFunction ease, IEntityModifierListener listener) {
		super(listener);
		this.duration = duration;
		this.ease = ease;
	}

	@Override
	protected float step(float secondsElapsed, IEntity item) {
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		float share = duration == 0 ? 1 : elapsed / duration;
		onValue(item, ease == null || elapsed == duration ? share : ease.getPercentage(elapsed, duration));
		return used;
	}

	@Override
	protected boolean isDone() {
		return elapsed >= duration;
	}

	@Override
	protected void restart() {
		elapsed = 0;
	}

	protected void onValue(IEntity item, float percentage) {
	}

	protected static float between(float from, float to, float percentage) {
		return from + (to - from) * percentage;
	}
}
