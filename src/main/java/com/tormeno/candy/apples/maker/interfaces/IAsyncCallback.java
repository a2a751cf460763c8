package com.tormeno.candy.apples.maker.interfaces;

/**
 * Work handed to AsyncTaskLoader: workToDo runs in the background, onComplete on the UI thread after.
 */
public interface IAsyncCallback {
	void workToDo();

	void onComplete();
}
