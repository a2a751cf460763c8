/* Stand-in for AndEngine's ParallelEntityModifier, written from this project's calls alone: all at once. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		super(null);
		this.modifiers = modifiers;
	}

	@Override
	protected float step(float secondsElapsed, IEntity item) {
		float used = 0;
		for (IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(secondsElapsed, item));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (IEntityModifier modifier : modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void restart() {
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
