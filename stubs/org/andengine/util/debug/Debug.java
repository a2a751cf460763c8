/* Stand-in for AndEngine's Debug, written from this project's calls alone: it logs. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(String message) {
		Log.e("AndEngine", message);
	}
}
