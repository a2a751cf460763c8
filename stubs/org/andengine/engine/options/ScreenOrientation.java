/* Stand-in for AndEngine's ScreenOrientation, written from this project's calls alone. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
