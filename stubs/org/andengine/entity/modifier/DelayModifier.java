/* Stand-in for AndEngine's DelayModifier, written from this project's calls alone: it only waits. */
package org.andengine.entity.modifier;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float duration) {
		this(duration, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, null, listener);
	}
}
