/* Stand-in for AndEngine's WakeLockOptions, written from this project's calls alone. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
