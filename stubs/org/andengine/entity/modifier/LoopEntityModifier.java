/* Stand-in for AndEngine's LoopEntityModifier, written from this project's calls alone: it repeats without end. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		super(null);
		this.modifier = modifier;
	}

	@Override
	protected float step(float secondsElapsed, IEntity item) {
		float used = 0;
		while (used < secondsElapsed) {
			float step = modifier.onUpdate(secondsElapsed - used, item);
			used += step;
			if (!modifier.isFinished()) {
				break;
			}
			modifier.reset();
			if (step == 0) {
				break;
			}
		}
		return secondsElapsed;
	}

	@Override
	protected boolean isDone() {
		return false;
	}

	@Override
	protected void restart() {
		modifier.reset();
	}
}
