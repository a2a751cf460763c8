/* Stand-in for AndEngine's IModifier, written from this project's calls alone. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to the given seconds and returns the seconds used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	void reset();
}
