/* Stand-in for AndEngine's RotationModifier, written from this project's calls alone; degrees, clockwise. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
	private final float from;
	private final float to;

	public RotationModifier(float duration, float from, float to) {
		super(duration, null, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void onValue(IEntity item, float percentage) {
		item.setRotation(between(from, to, percentage));
	}
}
