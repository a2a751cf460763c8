/* Stand-in for AndEngine's MusicFactory, written from this project's calls alone: the asset must exist. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
			throws IOException {
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
