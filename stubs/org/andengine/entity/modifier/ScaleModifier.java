/* Stand-in for AndEngine's ScaleModifier, written from this project's calls alone. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;

	public ScaleModifier(float duration, float from, float to) {
		this(duration, from, to, from, to, null);
	}

	public ScaleModifier(float duration, float from, float to, IEaseFunction ease) {
		this(duration, from, to, from, to, ease);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
		super(duration, ease, null);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onValue(IEntity item, float percentage) {
		item.setScale(between(fromX, toX, percentage), between(fromY, toY, percentage));
	}
}
