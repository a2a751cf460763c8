/* Stand-in for AndEngine's SequenceEntityModifier, written from this project's calls alone: one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		super(null);
		this.modifiers = modifiers;
	}

	@Override
	protected float step(float secondsElapsed, IEntity item) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].onUpdate(secondsElapsed - used, item);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return current == modifiers.length;
	}

	@Override
	protected void restart() {
		current = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
