/* Stand-in for AndEngine's RatioResolutionPolicy, written from this project's calls alone. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float ratio;

	public RatioResolutionPolicy(float width, float height) {
		ratio = width / height;
	}
}
