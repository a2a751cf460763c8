/*
 * Part of the AndEngine stand-in, written from this project's calls alone: the base of the entity
 * modifiers, which tells its listener when it starts and when it finishes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener listener;
	private boolean started;
	private boolean finished;

	protected EntityModifier(IEntityModifierListener listener) {
		this.listener = listener;
	}

	@Override
	public final float onUpdate(float secondsElapsed, IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, item);
			}
		}
		float used = step(secondsElapsed, item);
		if (isDone()) {
			finished = true;
			if (listener != null) {
				listener.onModifierFinished(this, item);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		started = false;
		finished = false;
		restart();
	}

	protected abstract float step(float secondsElapsed, IEntity item);

	protected abstract boolean isDone();

	protected abstract void restart();
}
