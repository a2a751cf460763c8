/* Stand-in for AndEngine's IUpdateHandler, written from this project's calls alone. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);
}
