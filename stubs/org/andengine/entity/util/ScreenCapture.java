/*
 * Stand-in for AndEngine's ScreenCapture, written from this project's calls alone. Once attached,
 * it captures on the next tick: as the renderer's stand-in draws nothing, the PNG it writes is one
 * opaque plain fill of the size asked.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.entity.Entity;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String filePath);

		void onScreenCaptureFailed(String filePath, Exception exception);
	}

	private String filePath;
	private IScreenCaptureCallback callback;

	public void capture(int x, int y, int width, int height, String filePath, IScreenCaptureCallback callback) {
		this.width = width;
		this.height = height;
		this.filePath = filePath;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (filePath == null) {
			return;
		}
		String path = filePath;
		filePath = null;
		Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 60, 60));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			callback.onScreenCaptureFailed(path, e);
			return;
		}
		callback.onScreenCaptured(path);
	}
}
