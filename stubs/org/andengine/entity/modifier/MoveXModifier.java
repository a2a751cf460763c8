/* Stand-in for AndEngine's MoveXModifier, written from this project's calls alone. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationEntityModifier {
	private final float fromX;
	private final float toX;

	public MoveXModifier(float duration, float fromX, float toX) {
		this(duration, fromX, toX, (IEaseFunction) null);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEaseFunction ease) {
		super(duration, ease, null);
		this.fromX = fromX;
		this.toX = toX;
	}

	public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
		super(duration, null, listener);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void onValue(IEntity item, float percentage) {
		item.setX(between(fromX, toX, percentage));
	}
}
